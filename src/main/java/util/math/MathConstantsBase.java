package util.math;

/** Common base of the classes that hold math constants. */
public class MathConstantsBase {
}
