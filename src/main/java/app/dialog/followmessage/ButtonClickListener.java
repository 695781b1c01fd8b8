/*
 * Handles one button of AlertDialogFragment: id 0 is the positive button and any other id is the
 * negative one. Both set the fragment's resultSent, call the matching DialogResultListener method
 * when the request code is not negative, and then dismiss, so onDismiss sees resultSent as true.
 */
package app.dialog.followmessage;

import android.content.DialogInterface;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed by AlertDialogFragment: 0 for the positive button and 1 for the negative one.
     */
    public final int $id;
    public final AlertDialogFragment owner;
    public final int requestCode;
    public final Bundle arguments;

    public ButtonClickListener(AlertDialogFragment dialogFragment, int requestCode, Bundle bundle, int id) {
        this.$id = id;
        this.owner = dialogFragment;
        this.requestCode = requestCode;
        this.arguments = bundle;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int id = this.$id;
        int requestCode = this.requestCode;
        Bundle arguments = this.arguments;
        AlertDialogFragment owner = this.owner;
        switch (id) {
            case 0:
                int stable = AlertDialogFragment.$stable;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(arguments, "$arguments");
                // Set before dismiss() because onDismiss reads it to report a button result.
                owner.resultSent = true;
                // A request code of -1, the default when none was passed, still dismisses the
                // dialog but skips the listener.
                if (requestCode >= 0) {
                    // The nested Bundle stored under "bundle" in the arguments, or null when the
                    // caller passed none.
                    Bundle bundle = arguments.getBundle("bundle");
                    DialogResultListener listener = owner.listener;
                    if (listener != null) {
                        listener.onPositiveClick(requestCode, bundle);
                    }
                }
                owner.dismiss();
                return;
            default:
                int stable2 = AlertDialogFragment.$stable;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(arguments, "$arguments");
                owner.resultSent = true;
                if (requestCode >= 0) {
                    arguments.getBundle("bundle");
                    DialogResultListener listener = owner.listener;
                    if (listener != null) {
                        listener.onNegativeClick(requestCode);
                    }
                }
                owner.dismiss();
                return;
        }
    }
}
