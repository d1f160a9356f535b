package animatable;

/** An animatable point (x, y). */
public interface AnimatablePointValue extends AnimatableValue {
}
