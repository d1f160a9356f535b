/*
 * Holds five animatable transform values, set once and returned as the same references by the
 * getters. The constructor takes anchor first and position second, which is not the order the
 * fields are declared in, so callers must follow the parameter order.
 */
package anim.values;

import animatable.AnimatablePointValue;
import animatable.AnimatableValue;

public class TransformValues {
  public final AnimatableValue position;
  public final AnimatablePointValue anchor;
  public final AnimatableValue scale;
  public final AnimatableValue rotation;
  public final AnimatableValue opacity;

  public TransformValues(AnimatablePointValue anchor, AnimatableValue position, AnimatableValue scale,
                         AnimatableValue rotation, AnimatableValue opacity) {
    this.anchor = anchor;
    this.position = position;
    this.scale = scale;
    this.rotation = rotation;
    this.opacity = opacity;
  }

  public AnimatablePointValue getAnchor() {
    return anchor;
  }

  public AnimatableValue getScale() {
    return scale;
  }

  public AnimatableValue getRotation() {
    return rotation;
  }

  public AnimatableValue getPosition() {
    return position;
  }

  public AnimatableValue getOpacity() {
    return opacity;
  }
}
