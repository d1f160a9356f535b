/*
 * Reads a color as three or four numbers, either bare or wrapped in an array, and packs them with
 * Color.argb.
 */
package anim.values;

import android.graphics.Color;

import java.io.IOException;

import json.JsonReader;

public class ArgbParser implements ValueParser {

  public static final ArgbParser INSTANCE = new ArgbParser();

  @Override
  public Object parse(JsonReader reader, float scale) throws IOException {
    // peek() reports 1 for the start of an array and 7 for a number.
    boolean multiDimensional = reader.peek() == 1;
    if (multiDimensional) {
      reader.beginArray();
    }
    double r = reader.nextDouble();
    double g = reader.nextDouble();
    double b = reader.nextDouble();

    // If r, g and b are all at most 1 they are treated as 0–1 fractions, and the default alpha 1
    // later scales to 255.
    double a = (r <= 1 && g <= 1 && b <= 1) ? 1 : 255;
    if (reader.peek() == 7) {
      a = reader.nextDouble();
    }

    if (multiDimensional) {
      reader.endArray();
    }

    // For example, [0.5, 1, 0] gives r=127 (127.5 truncated), g=255, b=0 and a=255. Alpha is
    // scaled only in this fractional case.
    if (r <= 1 && g <= 1 && b <= 1) {
      r *= 255;
      g *= 255;
      b *= 255;
      if (a <= 1) {
        a *= 255;
      }
    }

    return Color.argb((int) a, (int) r, (int) g, (int) b);
  }
}
