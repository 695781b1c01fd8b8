/*
 * Builds a lookup array, indexed by UserPresenceStatus ordinal, that gives PRESENT,
 * ABSENT_RECENTLY and ABSENT_FORMERLY the case numbers 1, 2 and 3 for switch statements. Any other
 * constant maps to 0.
 */
package app.group;

import jp.co.oblato.fenleno.data.entity.UserPresenceStatus;

// Ordinal lookup table used by switches over UserPresenceStatus.
public abstract class PresenceSwitchMaps {
    public static final int[] $SwitchMap$jp$co$mixi$fenleno$data$entity$UserPresenceStatus;

    static {
        int[] statuses = new int[UserPresenceStatus.values().length];
        // NoSuchFieldError is caught for each assignment, so a constant missing at run time skips
        // only its own entry.
        try {
            statuses[UserPresenceStatus.PRESENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[UserPresenceStatus.ABSENT_RECENTLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[UserPresenceStatus.ABSENT_FORMERLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jp$co$mixi$fenleno$data$entity$UserPresenceStatus = statuses;
    }
}
