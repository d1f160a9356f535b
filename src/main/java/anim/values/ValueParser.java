/*
 * Contract for reading a value from the reader into a T, with scale passed to parsers that apply
 * it.
 */
package anim.values;

import java.io.IOException;

import json.JsonReader;

public interface ValueParser<T> {
   T parse(JsonReader reader, float scale) throws IOException;
}
