package app.live2;

import dalnobex.LiveRole;

// Maps LiveRole ordinals to switch case labels.
public abstract class RoleSwitchMap {

    public static final int[] $SwitchMap$role$LiveRole;

    static {
        // Ordinals left unmapped stay 0, which no case label uses, so a switch on them takes its
        // default branch.
        int[] map = new int[LiveRole.values().length];
        try {
            map[LiveRole.BROADCASTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        try {
            map[LiveRole.AUDIENCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        $SwitchMap$role$LiveRole = map;
    }
}
