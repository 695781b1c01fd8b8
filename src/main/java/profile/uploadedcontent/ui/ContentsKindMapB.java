/*
 * Holds a second, separate ContentsKind table with the same mapping: MOVIE to 1 and LIVE_ARCHIVE
 * to 2.
 */
package profile.uploadedcontent.ui;

// Ordinal lookup table used by switches over ContentsKind.
public abstract class ContentsKindMapB {
    public static final int[] $SwitchMap$uploadedcontent$ContentsKind;

    static {
        int[] map = new int[ContentsKind.values().length];
        try {
            // The guard leaves this slot at 0 if the constant is missing at runtime.
            map[ContentsKind.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ContentsKind.LIVE_ARCHIVE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$uploadedcontent$ContentsKind = map;
    }
}
