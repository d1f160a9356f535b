/*
 * An immutable model of a trim-path modifier, holding a name, an int type, animatable start, end
 * and offset values, and a hidden flag. toContent turns it into a TrimPathContent built from the
 * layer and this model; the drawable argument is not passed on.
 */
package shapes;

import content.Content;
import content.TrimPathContent;
import animatable.AnimatableValue;
import core.LottieDrawable;
import core.Strings;
import layer.BaseLayer;

public class TrimPath implements ContentModel {
  public final String name;
  public final int type;
  public final AnimatableValue start;
  public final AnimatableValue end;
  public final AnimatableValue offset;
  public final boolean hidden;

  public TrimPath(
          String name, int type, AnimatableValue start, AnimatableValue end,
          AnimatableValue offset, boolean hidden) {
    this.name = name;
    this.type = type;
    this.start = start;
    this.end = end;
    this.offset = offset;
    this.hidden = hidden;
  }
  @Override public Content toContent(
      LottieDrawable drawable, BaseLayer layer) {
    // Only the layer and this model reach the content; the drawable parameter is left unused here.
    return new TrimPathContent(layer, this);
  }

  public AnimatableValue getEnd() {
    return end;
  }

  public String getName() {
    return name;
  }
  public AnimatableValue getOffset() {
    return offset;
  }

  public AnimatableValue getStart() {
    return start;
  }
  public int getType() {
    return type;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public String toString() {
    // Prints only start, end and offset through their own toString, as Trim Path: {start: S, end:
    // E, offset: O}. name, type and hidden are left out.
    return Strings.builder("Trim Path: {start: ")
        .append(start)
        .append(", end: ")
        .append(end)
        .append(", offset: ")
        .append(offset)
        .append("}")
        .toString();
  }
}
