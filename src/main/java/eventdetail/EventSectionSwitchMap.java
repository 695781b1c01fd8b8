/*
 * Same ordinal lookup scheme for another switch over EventSection: SONGS, GROUP and CAUTIONS map
 * to 1, 2 and 3, all other constants to 0, and a missing constant leaves its slot 0.
 */
package eventdetail;

import sections.EventSection;

// Maps EventSection ordinals to the case indices of a switch.
public abstract class EventSectionSwitchMap {
    public static final int[] $SwitchMap$sections$EventSection;

    static {
        int[] map = new int[EventSection.values().length];
        try {
            map[EventSection.SONGS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EventSection.GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EventSection.CAUTIONS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$sections$EventSection = map;
    }
}
