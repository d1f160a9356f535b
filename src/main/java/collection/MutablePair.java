/*
 * Equality and hash both use the two parts. Changing a part of a pair already stored as a map key
 * changes its hash, so the map no longer finds it.
 */
package collection;

import java.util.Objects;

/** A pair whose parts can be set again, so one instance can serve as a lookup key. */
public class MutablePair<T> {
    public T first;
    public T second;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MutablePair)) {
            return false;
        }
        MutablePair<?> other = (MutablePair<?>) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
