/*
 * Static table that turns a ShareApp ordinal into a case number from 1 to 5 for switch statements
 * over that enum.
 */
package app.export;

import app.share.ShareApp;

public abstract class ShareAppSwitchMap {
    // Maps each ShareApp ordinal to its case index in enum switches.
    public static final int[] $SwitchMap$app$share$ShareApp;

    static {
        int[] map = new int[ShareApp.values().length];
        // Each constant is guarded separately, so if one no longer exists at runtime the rest are
        // still mapped and its slot stays 0, which matches no case.
        try {
            map[ShareApp.YOU_TUBE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ShareApp.TIK_TOK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ShareApp.INSTAGRAM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ShareApp.LINE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ShareApp.FACEBOOK.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$share$ShareApp = map;
    }
}
