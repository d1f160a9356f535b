/*
 * Reads one float through FloatParsers.readFloat, multiplies it by scale and returns it boxed.
 */
package anim.values;

import java.io.IOException;

import json.JsonReader;

public class FloatParser implements ValueParser {

  public static final FloatParser INSTANCE = new FloatParser();

  @Override
  public Object parse(JsonReader reader, float scale) throws IOException {
    return FloatParsers.readFloat(reader) * scale;
  }
}
