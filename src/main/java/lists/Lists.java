package lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import rx.functions.Func1;

/**
 * Small list helpers: a list from an array, and a list mapped item by item, both in order.
 */
public final class Lists {

    private Lists() {
    }

    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T, R> List<R> map(Collection<? extends T> items, Func1<? super T, ? extends R> mapper) {
        List<R> result = new ArrayList<>(items.size());
        for (T item : items) {
            result.add(mapper.call(item));
        }
        return result;
    }
}
