/*
 * Maps each TransferState ordinal to a fixed case number, so a switch can use those numbers
 * instead of the enum's own ordinals.
 */
package app.repository;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

/** The case numbers UploadTransferListener switches on: 1 completed, 2 failed, 3 cancelled. */
final class TransferStateOrdinals {
    /**
     * Sized to every enum value, so any ordinal is in range; states left unset read 0 and match no
     * case.
     */
    static final int[] $SwitchMap$com$amazonaws$mobileconnectors$s3$transferutility$TransferState =
            new int[TransferState.values().length];

    static {
        $SwitchMap$com$amazonaws$mobileconnectors$s3$transferutility$TransferState[TransferState.COMPLETED.ordinal()] = 1;
        $SwitchMap$com$amazonaws$mobileconnectors$s3$transferutility$TransferState[TransferState.FAILED.ordinal()] = 2;
        $SwitchMap$com$amazonaws$mobileconnectors$s3$transferutility$TransferState[TransferState.CANCELED.ordinal()] = 3;
    }

    private TransferStateOrdinals() {
    }
}
