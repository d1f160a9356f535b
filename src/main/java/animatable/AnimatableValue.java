package animatable;

/** A value of an animation model that can change over the animation. */
public interface AnimatableValue {
}
