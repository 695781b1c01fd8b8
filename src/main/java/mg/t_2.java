package mg;

/** Obfuscated name of kotlin.collections.CollectionsKt: b0 is collectionSizeOrDefault. */
public final class t_2 {
    public static int b0(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    private t_2() {
    }
}
