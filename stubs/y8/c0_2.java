package y8;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for an immutable list (a shrunk build's name); j makes one of the given items. */
public final class c0_2<E> extends AbstractList<E> {
    private final List<E> items;

    private c0_2(List<E> items) {
        this.items = items;
    }

    public static <E> c0_2<E> j(E[] items) {
        return new c0_2<>(Arrays.asList(items.clone()));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
