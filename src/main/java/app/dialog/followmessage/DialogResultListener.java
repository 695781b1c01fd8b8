/*
 * Receives AlertDialogFragment button results by request code and, on dismissal, whether a result
 * was sent.
 */
package app.dialog.followmessage;

import android.os.Bundle;

public interface DialogResultListener {
    void onDialogDismissed(boolean resultSent);

    void onNegativeClick(int requestCode);

    void onPositiveClick(int requestCode, Bundle bundle);
}
