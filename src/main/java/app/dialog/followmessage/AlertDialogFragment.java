/*
 * Shows a Material alert dialog built only from its arguments Bundle, and reports results to a
 * DialogResultListener found when the fragment is attached. onCreateDialog reads the title,
 * message, button texts, cancelability and a request code, and gives each button a
 * ButtonClickListener that sets resultSent, notifies the listener and dismisses. onDismiss then
 * tells the same listener whether a button result was sent, so any dismissal without a button
 * press arrives as false.
 */
package app.dialog.followmessage;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public class AlertDialogFragment extends DialogFragment {

    public static final int $stable;
    /**
     * Null when neither the parent fragment nor the host context implements DialogResultListener,
     * and every callback then does nothing.
     */
    public DialogResultListener listener;
    public boolean resultSent;

    static {
        $stable = 0;
    }

    public AlertDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // A parent fragment that implements the listener is chosen over the host context.
        if (parentFragment instanceof DialogResultListener) {
            this.listener = (DialogResultListener) parentFragment;
        } else if (context instanceof DialogResultListener) {
            this.listener = (DialogResultListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle arguments = requireArguments();
        Intrinsics.checkNotNullExpressionValue(arguments, "requireArguments()");
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        // This is -1 when absent. ButtonClickListener treats that as "no request code" and skips
        // the listener callback.
        int requestCode = arguments.getInt("request_code", -1);
        int titleResId = arguments.getInt("title_res_id");
        // getInt returns 0 for a missing key, so the > 0 checks skip resource ids that were not
        // passed.
        if (titleResId > 0) {
            builder.setTitle(titleResId);
        }
        int messageResId = arguments.getInt("message_res_id");
        if (messageResId > 0) {
            builder.setMessage(messageResId);
        }
        // The plain-string title and message are applied after the resource ids, so when both are
        // given the string wins.
        String title = arguments.getString("title");
        if (title != null) {
            builder.setTitle(title);
        }
        String message = arguments.getString("message");
        if (message != null) {
            builder.setMessage(message);
        }
        int positiveButtonTextResId = arguments.getInt("positive_button_text");
        if (positiveButtonTextResId > 0) {
            builder.setPositiveButton(positiveButtonTextResId, new ButtonClickListener(this, requestCode, arguments, 0));
        }
        int negativeButtonTextResId = arguments.getInt("negative_button_text");
        if (negativeButtonTextResId > 0) {
            builder.setNegativeButton(negativeButtonTextResId, new ButtonClickListener(this, requestCode, arguments, 1));
        }
        // A missing key gives false, so the dialog cannot be cancelled unless the caller allows
        // it.
        setCancelable(arguments.getBoolean("cancelable"));
        return builder.create();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        DialogResultListener dialogResultListener = this.listener;
        if (dialogResultListener != null) {
            dialogResultListener.onDialogDismissed(this.resultSent);
        }
    }
}
