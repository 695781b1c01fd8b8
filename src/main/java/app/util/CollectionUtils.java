package app.util;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** kotlin.collections functions as this tree calls them; each hands over to the library. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The elements followed by element. */
    public static List plus(Object element, Iterable elements) {
        return CollectionsKt.plus(elements, element);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    /**
     * joinToString; a set bit of mask means the default for prefix (bit 1), postfix (bit 2) and
     * transform (bit 5).
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix,
                -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
