/*
 * Maps the ContentsKind ordinals to case numbers, with MOVIE as 1 and LIVE_ARCHIVE as 2. Any slot
 * that is not filled stays 0.
 */
package profile.uploadedcontent.ui;

// Ordinal lookup table used by switches over ContentsKind.
public abstract class ContentsKindMap {
    public static final int[] $SwitchMap$uploadedcontent$ContentsKind;

    static {
        int[] map = new int[ContentsKind.values().length];
        try {
            // The guard leaves this slot at 0 if the constant is missing at runtime, and the other
            // entry is still filled.
            map[ContentsKind.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ContentsKind.LIVE_ARCHIVE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$uploadedcontent$ContentsKind = map;
    }
}
