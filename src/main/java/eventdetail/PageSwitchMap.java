/*
 * Ordinal lookup for a switch over EventTab: MOVIES maps to 1, DETAIL to 2, any other tab to 0,
 * and a missing constant leaves its slot 0.
 */
package eventdetail;

import app.event.ui2.EventTab;

// Maps EventTab ordinals to the case indices of a switch.
public abstract class PageSwitchMap {
    public static final int[] $SwitchMap$app$event$ui2$EventTab;

    static {
        int[] map = new int[EventTab.values().length];
        try {
            map[EventTab.MOVIES.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EventTab.DETAIL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$event$ui2$EventTab = map;
    }
}
