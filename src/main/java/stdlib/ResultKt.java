package stdlib;

import kotlin.collections.MapsKt;

/** kotlin.ResultKt and MapsKt.mapCapacity as this tree calls them. */
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
