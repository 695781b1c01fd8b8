package app.agora;

import dalnobex.LiveRole;

/** Maps each LiveRole ordinal to its switch case number. */
public abstract class LiveRoleSwitchMap {
    public static final int[] $SwitchMap$dalnobex$LiveRole;

    static {
        int[] iArr = new int[LiveRole.values().length];
        // Each entry has its own try, so a constant missing at runtime leaves only its slot at 0,
        // the no-match case.
        try {
            iArr[LiveRole.BROADCASTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        try {
            iArr[LiveRole.AUDIENCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        $SwitchMap$dalnobex$LiveRole = iArr;
    }
}
