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

    /** toMutableList of a collection, as an ArrayList */
    public static java.util.ArrayList V0(java.util.Collection collection) {
        return new java.util.ArrayList(collection);
    }

    /** joinToString; a set bit of mask means the default for prefix (2), postfix (4) and transform (32) */
    public static String E0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return collections.CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }
}
