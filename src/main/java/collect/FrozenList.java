/*
 * Fixed-size list backed by an array captured when the list is created.
 */
package collect;

import java.util.AbstractList;
import java.util.Collection;

public final class FrozenList<E> extends AbstractList<E> {
    private final Object[] items;

    private FrozenList(Object[] items) {
        this.items = items;
    }

    public static <E> FrozenList<E> single(E element) {
        return new FrozenList<>(new Object[] {element});
    }

    public static <E> FrozenList<E> copyOf(Collection<? extends E> items) {
        // toArray returns a new array, so later changes to the source collection do not show here.
        return new FrozenList<>(items.toArray());
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        // An index outside 0 to size-1 throws ArrayIndexOutOfBoundsException. The add and set
        // methods are inherited from AbstractList and throw UnsupportedOperationException.
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
