/*
 * Dialog fragment that explains matching with a single OK button and does follow-up work when it
 * closes. Its arguments pick the message text and an optional request code. On dismiss it launches
 * a save of the visual effects setting in the application scope and, for request code 4, asks the
 * listener resolved in onAttach to request audio permissions. applicationScope must be set before
 * the dialog is dismissed.
 */
package audience.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import app.coroutine.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.di2.ExceptionLogger;
import androidx.appcompat.app.AlertDialog;
import app.dialog.followmessage.DialogResultListener;
import app.preferences.PreferencesRepository;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppHelper;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.live.audience.AudienceFragment;

@StabilityInferred(parameters = 0)
public final class MatchDescriptionDialog extends BaseHiltDialogFragment {
    public static final int STABLE = 0;
    public PreferencesRepository repository;
    public CoroutineScope applicationScope;
    public DialogResultListener listener;

    static {
        new AppHelper();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The for_live_available_users argument, false when absent, picks the message;
        // requireArguments throws if the dialog was created without arguments. The OK button has
        // no listener, so it only dismisses.
        return new AlertDialog.Builder(requireContext()).setIcon(R.drawable.ic_match_24dp).setTitle(R.string.dialog_title_match_description).setMessage(requireArguments().getBoolean("for_live_available_users", false) ? R.string.dialog_message_match_description_for_live_available_users : R.string.dialog_message_match_description).setPositiveButton(android.R.string.ok, (DialogInterface.OnClickListener) null).create();
    }

    // Shown over this dialog when the effects assets could not be downloaded.
    public final void showVisualEffectsDownloadingErrorDialog() {
        new AlertDialog.Builder(requireContext()).setMessage(R.string.error_visual_effects_downloading).setPositiveButton(android.R.string.ok, (DialogInterface.OnClickListener) null).show();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        DialogResultListener exportConvertingState;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        CoroutineScope coroutineScope = this.applicationScope;
        Integer num = null;
        // When applicationScope is unset this throws before any saving or listener callback.
        if (coroutineScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationScope");
            throw null;
        }
        // The save is launched in applicationScope, not in a scope of this fragment, and runs on
        // every dismiss whatever the request code.
        CoroutineLauncher.launch(coroutineScope, new ExceptionLogger(25), null, (kotlin.jvm.functions.Function2) (scope, continuation) -> new SaveVisualEffectsSetting(this).run((kotlin.coroutines.Continuation) continuation), 2);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // A missing request_code reads as -1, the same outcome as having no arguments at all,
            // and the early return below treats any negative code as nothing to report.
            num = Integer.valueOf(arguments.getInt("request_code", -1));
        }
        if (num == null || num.intValue() < 0 || (exportConvertingState = this.listener) == null) {
            return;
        }
        int iIntValue = num.intValue();
        // The listener is used as an AudienceFragment; only request code 4 triggers a call, other
        // non-negative codes do nothing.
        AudienceFragment audienceFragment = (AudienceFragment) exportConvertingState;
        if (iIntValue == 4) {
            audienceFragment.requestAudioPermissions();
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The parent fragment takes precedence over the host context. If neither implements
        // DialogResultListener, listener stays null.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DialogResultListener) {
            this.listener = (DialogResultListener) parentFragment;
        } else if (context instanceof DialogResultListener) {
            this.listener = (DialogResultListener) context;
        }
    }
}
