/*
 * Maps an S3 TransferState ordinal to 1 for COMPLETED, 2 for FAILED, 3 for CANCELED and 0 for any
 * other state.
 */
package app.repository;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

public abstract class TransferStateMapping {

    public static final int[] $SwitchMap$com$amazonaws$mobileconnectors$s3$transferutility$TransferState;

    static {
        // Sized from the loaded enum; each catch skips a constant that the enum lacks, which
        // leaves 0 in that slot.
        int[] mapping = new int[TransferState.values().length];
        try {
            mapping[TransferState.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransferState.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransferState.CANCELED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amazonaws$mobileconnectors$s3$transferutility$TransferState = mapping;
    }
}
