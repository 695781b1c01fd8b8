/*
 * Maps each ConvertStatus ordinal to a fixed case number from 1 to 5, so a switch does not depend
 * on the enum's declared order.
 */
package elreria;

import jp.co.oblato.fenleno.data.entity.ConvertStatus;

// Ordinal lookup table used by switches over ConvertStatus.
public abstract class ConvertStatusMap {
    /**
     * Indexed by ordinal. For example, the slot at CONVERTING's ordinal holds 2. Constants not
     * listed below keep 0.
     */
    public static final int[] $SwitchMap$localmovie$ConvertStatus;

    static {
        int[] map = new int[ConvertStatus.values().length];
        // Each entry has its own guard, so if a constant is missing at runtime only that entry
        // stays 0 and the rest are still filled.
        try {
            map[ConvertStatus.CREATED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ConvertStatus.CONVERTING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ConvertStatus.CONVERT_FAILURE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ConvertStatus.UPLOADING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ConvertStatus.UPLOAD_FAILURE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$localmovie$ConvertStatus = map;
    }
}
