/*
 * Mutable holder for a start and an end value of type T.
 */
package app.animation;

public class ValuePair<T> {
    public T startValue;
    public T endValue;

}
