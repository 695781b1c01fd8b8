/*
 * Shows the account deletion agreement as an agree checkbox inside a Material alert dialog. Its
 * Next button stays disabled until the box is checked, and a Next click is handled by
 * DeleteAccountDialogClickListener with index 0.
 */
package app.accountsettings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.runtime.internal.StabilityInferred;

import app.dialog.followmessage.AlertDialogFragment;
import jp.co.oblato.fenleno.R;
import u4.EnableOnCheckedListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

@StabilityInferred(parameters = 0)
public final class DeleteAccountDialogFragment extends AlertDialogFragment {
    public static final int defaultRequestCode = 0;
    /**
     * Set in onCreateDialog and cleared in onDestroyView; every use checks it for null.
     */
    public CheckBox agreeCheckBox;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The request code comes from the request_code argument, or -1 if absent; requireArguments
        // throws IllegalStateException when the fragment has no arguments at all.
        int requestCode = requireArguments().getInt("request_code", -1);
        View inflate = View.inflate(getContext(), R.layout.content_check_box_dialog, null);
        CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.check_box);
        this.agreeCheckBox = checkBox;
        if (checkBox != null) {
            checkBox.setText(R.string.action_agree);
        }
        // Cancel has no listener, so it only closes the dialog without notifying anyone.
        return new MaterialAlertDialogBuilder(requireContext()).setMessage(R.string.dialog_message_delete_account_agreement).setPositiveButton(R.string.action_next, new DeleteAccountDialogClickListener(this, requestCode, 0)).setNegativeButton(android.R.string.cancel, null).setView(inflate).create();
    }

    @Override
    public final void onDestroyView() {
        this.agreeCheckBox = null;
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        AlertDialog alertDialog;
        // super.onStart shows the dialog, and only after that does getButton return the positive
        // button, so the lookup must follow this call.
        super.onStart();
        Dialog dialog = getDialog();
        Button positiveButton = null;
        if (dialog instanceof AlertDialog) {
            alertDialog = (AlertDialog) dialog;
        } else {
            alertDialog = null;
        }
        if (alertDialog != null) {
            positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        }
        if (positiveButton != null) {
            CheckBox checkBox = this.agreeCheckBox;
            boolean checked = false;
            if (checkBox != null && checkBox.isChecked()) {
                checked = true;
            }
            // The initial state mirrors the box: an unchecked box, or no box at all, leaves Next
            // disabled.
            positiveButton.setEnabled(checked);
        }
        CheckBox checkBox2 = this.agreeCheckBox;
        if (checkBox2 != null) {
            checkBox2.setOnCheckedChangeListener(new EnableOnCheckedListener(positiveButton, 1));
        }
    }
}
