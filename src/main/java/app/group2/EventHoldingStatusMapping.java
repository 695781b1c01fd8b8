/*
 * Builds once, at class load, a table from EventHoldingStatus ordinals to switch indices: BEFORE
 * maps to 1, HELD to 2 and END to 3. Any other constant stays 0.
 */
package app.group2;

import jp.co.oblato.fenleno.data.entity.EventHoldingStatus;

public abstract class EventHoldingStatusMapping {
    public static final int[] $SwitchMap$jp$co$mixi$fenleno$data$entity$EventHoldingStatus;

    // Maps each status ordinal to its switch case index
    static {
        int[] mapping = new int[EventHoldingStatus.values().length];
        try {
            mapping[EventHoldingStatus.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[EventHoldingStatus.HELD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[EventHoldingStatus.END.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$jp$co$mixi$fenleno$data$entity$EventHoldingStatus = mapping;
    }
}
