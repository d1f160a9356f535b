/*
 * Turns a flat list of numbers into a GradientColor. The first colorCount*4 numbers are groups of
 * position, red, green and blue, each in 0–1. Any numbers after them are pairs of position and
 * opacity. Each color stop's alpha is interpolated from those pairs at the stop's position. A
 * colorCount of -1 is replaced by the inferred count, and the instance keeps that count for later
 * calls.
 */
package anim.values;

import android.graphics.Color;
import android.graphics.PointF;

import java.io.IOException;

import json.JsonReader;
import misc.MiscPoints;
import shapes.GradientColor;

import java.util.ArrayList;

public class GradientParser implements ValueParser {

  public int colorCount;

  public GradientParser(int colorCount) {
    this.colorCount = colorCount;
  }

  @Override
  public Object parse(JsonReader reader, float scale) throws IOException {
    ArrayList<Float> array = new ArrayList<>();
    // peek() reports 1 for the start of an array.
    boolean inArray = reader.peek() == 1;
    if (inArray) {
      reader.beginArray();
    }
    while (reader.hasNext()) {
      array.add((float) reader.nextDouble());
    }
    if (inArray) {
      reader.endArray();
    }

    if (colorCount == -1) {
      // For example, 10 numbers give 10/4 = 2 colors and leave 2 numbers, which form one opacity
      // pair.
      colorCount = array.size() / 4;
    }
    float[] positions = new float[colorCount];
    int[] colors = new int[colorCount];
    int r = 0;
    int g = 0;
    // Needs at least colorCount*4 numbers, because each index up to colorCount*4-1 is read.
    for (int i = 0; i < colorCount * 4; i++) {
      int colorIndex = i / 4;
      double value = array.get(i);
      switch (i % 4) {
        case 0:
          if (colorIndex > 0) {
            // A stop that does not come after the previous one is nudged forward by 0.01.
            if (positions[colorIndex - 1] >= value) {
              // For example, a previous stop at 0.5 and a value of 0.5 gives 0.51, so positions
              // keep increasing.
              positions[colorIndex] = (float) value + 0.01f;
            } else {
              positions[colorIndex] = (float) value;
            }
          } else {
            positions[colorIndex] = (float) value;
          }
          break;

        case 1:
          // r and g carry over between iterations until case 3 packs them with alpha 255. For
          // example, 0.5 gives 127.
          r = (int) (255 * value);
          break;

        case 2:
          g = (int) (255 * value);
          break;

        case 3:
          int b = (int) (255 * value);
          colors[colorIndex] = Color.argb(255, r, g, b);
          break;
      }
    }

    GradientColor gradientColor = new GradientColor(positions, colors);

    // Now that we have read all of the colors, look to see if there is any alpha. If there is then
    // create another array.
    if (array.size() > colorCount * 4) {
      int offset = colorCount * 4;
      // Integer division drops an odd trailing number.
      int opacityStops = (array.size() - offset) / 2;
      double[] positionsAlpha = new double[opacityStops];
      double[] opacities = new double[opacityStops];

      int opacityStopsIndex = 0;
      for (int i = offset; i < array.size(); i++) {
        // offset is a multiple of 4 and so even, which means an even absolute index is always a
        // position.
        if (i % 2 == 0) {
          positionsAlpha[opacityStopsIndex] = array.get(i);
        } else {
          opacities[opacityStopsIndex] = array.get(i);
          opacityStopsIndex++;
        }
      }

      for (int i = 0; i < gradientColor.colors.length; i++) {
        int color = gradientColor.colors[i];
        double position = gradientColor.positions[i];

        // For example, pairs (0, 1) and (1, 0.5) at stop position 0.5 give 0.75, so alpha is 191.
        int alpha = (int) (255 * getOpacityAtPosition(position, positionsAlpha, opacities));
        gradientColor.colors[i] = Color.argb(alpha, Color.red(color),
            Color.green(color), Color.blue(color));
      }
    }

    return gradientColor;
  }


  private static double lerp(double start, double end, double value) {
    return start + (end - start) * value;
  }

  /**
   * Finds the first alpha stop at or after position and interpolates from the stop before it, with
   * progress clamped to 0–1. A position before the first stop gets the first opacity. A position
   * past all stops, or a single stop, gets the last opacity.
   */
  private static double getOpacityAtPosition(double position, double[] positions, double[] opacities) {
    for (int i = 1; i < positions.length; i++) {
      double lastPosition = positions[i - 1];
      double thisPosition = positions[i];
      if (thisPosition >= position) {
        PointF point = MiscPoints.point;
        double progress = Math.max(0, Math.min(1,  (position - lastPosition) / (thisPosition - lastPosition)));
        return lerp(opacities[i - 1], opacities[i], progress);
      }
    }
    return opacities[opacities.length - 1];
  }
}
