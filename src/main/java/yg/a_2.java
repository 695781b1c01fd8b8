package yg;

import java.util.Map;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

/** Obfuscated names of kotlin.collections functions (maps and arrays); each hands over to the library. */
public final class a_2 {
    private a_2() {
    }

    /** toMap */
    public static Map S0(Map map) {
        return MapsKt.toMap(map);
    }

    /** indexOf */
    public static int E0(Object[] array, Object element) {
        return ArraysKt.indexOf(array, element);
    }
}
