/*
 * Maps each HeadphoneState ordinal to a case number for use in a switch: 1 for a connected wired
 * headphone and 2 for disconnected.
 */
package app.live.broadcaster;

import audio.HeadphoneState;

/** {@link HeadphoneState} を switch で扱うための対応表。 */
public abstract class AudioRouteSwitchMap {

    public static final int[] $SwitchMap$audio$HeadphoneState;

    static {
        // Other states stay 0, and each try skips a constant that is missing from HeadphoneState
        // at runtime.
        int[] ordinals = new int[HeadphoneState.values().length];
        try {
            ordinals[HeadphoneState.WIRED_HEADPHONE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HeadphoneState.DISCONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$audio$HeadphoneState = ordinals;
    }
}
