/*
 * Handles the OK click of ChangeAudioSettingsDialog in three steps. If the check box is ticked, it
 * launches a PreferenceEditJob on the dialog's applicationScope. It then reports the click to the
 * dialog's listener with the request code and the nested "bundle" arguments. Finally it dismisses
 * the dialog.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.coroutine.CoroutineLauncher;
import app.di2.ExceptionLogger;
import app.dialog.followmessage.DialogResultListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DoNotShowAgainListener implements DialogInterface.OnClickListener {
    public final CheckBox $checkBox;
    public final ChangeAudioSettingsDialog $this_apply;
    public final int $requestCode;
    public final Bundle $arguments;

    public DoNotShowAgainListener(CheckBox checkBox, ChangeAudioSettingsDialog changeAudioSettingsDialog, int i, Bundle bundle) {
        $checkBox = checkBox;
        $this_apply = changeAudioSettingsDialog;
        $requestCode = i;
        $arguments = bundle;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int companion = ChangeAudioSettingsDialog.COMPANION;
        CompoundButton checkBox = $checkBox;
        Intrinsics.checkNotNullParameter(checkBox, "$checkBox");
        ChangeAudioSettingsDialog changeAudioSettingsDialog = $this_apply;
        Intrinsics.checkNotNullParameter(changeAudioSettingsDialog, "this$0");
        Bundle bundle = $arguments;
        Intrinsics.checkNotNullParameter(bundle, "$arguments");
        if (checkBox.isChecked()) {
            CoroutineScope applicationScope = changeAudioSettingsDialog.applicationScope;
            // If applicationScope was never injected, an UninitializedPropertyAccessException is
            // thrown here. In that case neither the listener call nor dismiss below runs.
            if (applicationScope == null) {
                Intrinsics.throwUninitializedPropertyAccessException("applicationScope");
                throw null;
            }
            // onClick is not a suspend function, so the launched preference edit is not awaited
            // before the result is reported and the dialog is dismissed.
            CoroutineLauncher.launch(applicationScope, new ExceptionLogger(14), null, (kotlin.jvm.functions.Function2) (scope, continuation) -> new PreferenceEditJob(changeAudioSettingsDialog).invoke((kotlin.coroutines.Continuation) continuation), 2);
        }
        DialogResultListener listener = changeAudioSettingsDialog.listener;
        // With no listener set, the click is not reported, but the preference edit above and the
        // dismiss below still happen.
        if (listener != null) {
            // getBundle returns null when the arguments hold no "bundle" entry, and that null is
            // passed to onPositiveClick as is.
            Bundle result = bundle.getBundle("bundle");
            listener.onPositiveClick($requestCode, result);
        }
        // Runs on every OK click, after the result has been delivered.
        changeAudioSettingsDialog.dismiss();
    }
}
