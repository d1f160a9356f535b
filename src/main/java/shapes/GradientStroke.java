/*
 * An immutable model of a gradient-coloured stroke. It holds a name, start and end points,
 * gradient colour stops, gradient type, opacity, line cap, join, miter limit and a hidden flag.
 * toContent builds a GradientStrokeContent bound to the drawable and layer and passes this model
 * in, so the content reads these fields. Values are stored as given, without copying or checks.
 */
package shapes;

import androidx.annotation.Nullable;

import java.util.List;

import content.Content;
import content.GradientStrokeContent;
import animatable.AnimatableIntegerValue;
import animatable.AnimatablePointValue;
import animatable.AnimatableValue;
import core.LottieDrawable;
import layer.BaseLayer;

public class GradientStroke implements ContentModel {
  public final String name;
  public final @Nullable AnimatableValue startPoint;
  /**
   * Filled from the raw List constructor parameter, so element types are not checked when it is
   * assigned.
   */
  public final List<AnimatableValue> colors;
  public final AnimatablePointValue gradientType;
  public final AnimatableIntegerValue opacity;
  public final AnimatableValue endPoint;
  /**
   * capType and joinType are stored as plain ints, exactly as passed in.
   */
  public final int capType;
  public final int joinType;
  public final float miterLimit;
  public final boolean hidden;

  public GradientStroke(
          String name,
          @Nullable AnimatableValue startPoint,
          List gradientControlPoints,
          AnimatablePointValue gradientType,
          AnimatableIntegerValue opacity,
          AnimatableValue endPoint,
          int capType,
          int joinType,
          float miterLimit,
          boolean hidden) {
    this.name = name;
    this.startPoint = startPoint;
    this.colors = gradientControlPoints;
    this.gradientType = gradientType;
    this.opacity = opacity;
    this.endPoint = endPoint;
    this.capType = capType;
    this.joinType = joinType;
    this.miterLimit = miterLimit;
    this.hidden = hidden;
  }

  @Override
  public Content toContent(
      LottieDrawable drawable, BaseLayer layer) {
    // Each call creates a new content object that shares this model.
    return new GradientStrokeContent(drawable, layer, this);
  }

  public int getCapType() {
    return capType;
  }

  public AnimatablePointValue getGradientType() {
    return gradientType;
  }

  public AnimatableValue getStartPoint() {
    return startPoint;
  }

  public int getJoinType() {
    return joinType;
  }


  public List<AnimatableValue> getColors() {
    return colors;
  }

  public float getMiterLimit() {
    return miterLimit;
  }
  public AnimatableIntegerValue getOpacity() {
    return opacity;
  }

  public AnimatableValue getEndPoint() {
    return endPoint;
  }

  public String getName() {
    return name;
  }

  public boolean isHidden() {
    return hidden;
  }
}
