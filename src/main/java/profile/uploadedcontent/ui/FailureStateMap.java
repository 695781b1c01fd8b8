/*
 * Maps only the two failure states of ConvertStatus, CONVERT_FAILURE to 1 and UPLOAD_FAILURE to 2.
 * Every other status stays 0.
 */
package profile.uploadedcontent.ui;

import jp.co.oblato.fenleno.data.entity.ConvertStatus;

// Ordinal lookup table for the failure states of ConvertStatus.
public abstract class FailureStateMap {
    public static final int[] $SwitchMap$localmovie$ConvertStatus;

    static {
        // Sized to cover every constant, so looking up a non-failure status returns 0 instead of
        // throwing.
        int[] map = new int[ConvertStatus.values().length];
        try {
            map[ConvertStatus.CONVERT_FAILURE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ConvertStatus.UPLOAD_FAILURE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$localmovie$ConvertStatus = map;
    }
}
