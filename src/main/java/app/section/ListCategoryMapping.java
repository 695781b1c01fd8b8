/*
 * Builds a lookup from each SectionCategory ordinal to a case number from 1 to 7, for switch
 * statements over that enum.
 */
package app.section;

public abstract class ListCategoryMapping {
    public static final int[] $SwitchMap$ec$SectionCategory;

    static {
        // The array is sized by values().length, so any slot left unfilled stays 0. For example,
        // RANKING has ordinal 2, so is[2] becomes 3.
        int[] is = new int[SectionCategory.values().length];
        // Each write is guarded on its own. If a constant named here is absent at run time, only
        // its slot stays 0 and the rest are still filled.
        try {
            is[SectionCategory.OFFICIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SectionCategory.FEATURED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SectionCategory.RANKING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SectionCategory.LATEST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[SectionCategory.FIRST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[SectionCategory.CLIPPED_LIVE_ARCHIVES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[SectionCategory.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ec$SectionCategory = is;
    }
}
