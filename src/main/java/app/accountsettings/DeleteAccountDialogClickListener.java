/*
 * Positive-button handler shared by two confirmation dialogs. Index 0 treats dialog as a
 * DeleteAccountDialogFragment, and any other index treats it as a CheerLoginDialogFragment. In
 * both cases it dismisses the dialog and then, if a DialogResultListener is set, reports a
 * positive click with the stored request code and no data.
 */
package app.accountsettings;

import android.content.DialogInterface;

import app.dialog.followmessage.AlertDialogFragment;
import app.dialog.followmessage.DialogResultListener;
import app.gift.CheerLoginDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final AlertDialogFragment dialog;
    /**
     * Captured when the dialog is built and forwarded unchanged to onPositiveClick; the which
     * argument of onClick is ignored.
     */
    public final int requestCode;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int index = this.index;
        int requestCode = this.requestCode;
        switch (index) {
            case 0:
                // If index is 0 but dialog is another subclass, this cast throws
                // ClassCastException.
                DeleteAccountDialogFragment deleteAccountDialogFragment = (DeleteAccountDialogFragment) this.dialog;
                int defaultRequestCode = DeleteAccountDialogFragment.defaultRequestCode;
                Intrinsics.checkNotNullParameter(deleteAccountDialogFragment, "this$0");
                // The dialog is dismissed before the listener runs; with no listener set, the
                // click only closes it.
                deleteAccountDialogFragment.dismiss();
                DialogResultListener dialogResultListener = deleteAccountDialogFragment.listener;
                if (dialogResultListener != null) {
                    dialogResultListener.onPositiveClick(requestCode, null);
                    return;
                }
                return;
            default:
                CheerLoginDialogFragment cheerLoginDialogFragment = (CheerLoginDialogFragment) this.dialog;
                int stabilityParams = CheerLoginDialogFragment.STABILITY_PARAMS;
                Intrinsics.checkNotNullParameter(cheerLoginDialogFragment, "this$0");
                cheerLoginDialogFragment.dismiss();
                DialogResultListener cheerResultListener = cheerLoginDialogFragment.listener;
                if (cheerResultListener != null) {
                    cheerResultListener.onPositiveClick(requestCode, null);
                    return;
                }
                return;
        }
    }

    public DeleteAccountDialogClickListener(AlertDialogFragment alertDialogFragment, int requestCode, int index) {
        this.index = index;
        this.dialog = alertDialogFragment;
        this.requestCode = requestCode;
    }
}
