/*
 * Lookup table for a switch over EventSection: the array is indexed by ordinal and holds 1 to 7
 * for the seven listed constants in order, and 0 for every other constant, which falls to the
 * switch's default. Each store sits in its own try, so a constant missing at run time leaves its
 * slot 0 rather than failing class initialization.
 */
package eventdetail;

import sections.EventSection;

// Maps EventSection ordinals to the case indices of a switch.
public abstract class EventFieldSwitchMap {
    public static final int[] $SwitchMap$sections$EventSection;

    static {
        // Sized by values().length so every ordinal is a valid index.
        int[] map = new int[EventSection.values().length];
        try {
            map[EventSection.TITLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EventSection.HOLDING_PERIOD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EventSection.JUDGE_AT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EventSection.PRIZE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EventSection.PARTICIPATE_INFO.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EventSection.JUDGEMENT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EventSection.DESCRIPTION.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$sections$EventSection = map;
    }
}
