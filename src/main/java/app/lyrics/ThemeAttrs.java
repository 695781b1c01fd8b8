package app.lyrics;

/**
 * Holds a static array of two integer attribute resource ids.
 */
public abstract class ThemeAttrs {
    public static final int[] themeAttrIds = {2130969201, 2130969720};
}
