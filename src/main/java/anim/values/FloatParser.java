package anim.values;

import com.jd.ad.sdk.jad_ud.jad_bo;

import json.JsonReader;

public class FloatParser implements ValueParser {

  public static final FloatParser INSTANCE = new FloatParser();

  @Override
  public Object parse(JsonReader reader, float scale) throws jad_bo {
    // Returns the read float times scale, so 2 with scale 3 gives 6.
    return FloatParsers.readFloat(reader) * scale;
  }
}
