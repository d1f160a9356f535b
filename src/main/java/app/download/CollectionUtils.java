/*
 * Two list helpers that share one small predicate interface. filter copies matching elements into
 * a new ArrayList and leaves the input unchanged. removeMatching deletes matches in place.
 */
package app.download;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CollectionUtils {

    public interface Filter<T> {
        boolean test(T t);
    }

    public static <T> List<T> filter(List<T> list, Filter<T> filter) {
        List<T> result = new ArrayList<>();
        for (T t : list) {
            if (filter.test(t)) {
                result.add(t);
            }
        }
        return result;
    }

    /**
     * Removing through the iterator is what lets elements be dropped during the walk. The
     * collection's iterator must support remove().
     */
    public static <T> void removeMatching(Collection<T> collection, Filter<? super T> filter) {
        Iterator<T> it = collection.iterator();
        while (it.hasNext()) {
            if (filter.test(it.next())) {
                it.remove();
            }
        }
    }
}
