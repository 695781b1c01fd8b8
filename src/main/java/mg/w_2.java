package mg;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Obfuscated names of kotlin.collections.CollectionsKt functions; each hands over to the library. */
public final class w_2 {
    private w_2() {
    }

    /** first */
    public static Object A0(List list) {
        return CollectionsKt.first(list);
    }

    /** first */
    public static Object y0(List list) {
        return CollectionsKt.first(list);
    }

    /** getOrNull */
    public static Object B0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** filterNotNull */
    public static List w0(Iterable iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }

    /** toList */
    public static List U0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toMutableList */
    public static List G0(Iterable iterable) {
        return CollectionsKt.toMutableList(iterable);
    }
}
