package n6;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the billing library's list helper (a shrunk build's name): s copies a list. */
public final class s_2 {
    public static <E> List<E> s(List<E> items) {
        return new ArrayList<>(items);
    }
}
