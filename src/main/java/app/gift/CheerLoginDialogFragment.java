/*
 * Alert dialog that asks the user to log in or sign up before cheering. It blocks on
 * RefreshRepositoryAction to get a boolean, and that result picks both the message and the
 * positive button label. Positive clicks go to a DeleteAccountDialogClickListener along with the
 * request code.
 */
package app.gift;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import app.accountsettings.DeleteAccountDialogClickListener;

import app.coroutine.CoroutineLauncher;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.repository.AccountRepository;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.R;

@StabilityInferred(parameters = 0)
public final class CheerLoginDialogFragment extends InjectableFragment {
    public AccountRepository accountRepository;
    public static final int STABILITY_PARAMS = 0;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        boolean hasAccount;
        // requireArguments throws if the fragment was created without an arguments bundle.
        BaseBundle arguments = requireArguments();
        Intrinsics.checkNotNullExpressionValue(arguments, "requireArguments()");
        // Defaults to -1 when no request_code argument was supplied.
        int requestCode = arguments.getInt("request_code", -1);
        // runBlocking holds the calling thread until the action finishes, so the dialog is not
        // built until then. true selects the login texts and false selects the signup texts.
        hasAccount = ((Boolean) CoroutineLauncher.runBlocking(new RefreshRepositoryAction(this, null))).booleanValue();
        // The cancel button has a null listener, so tapping it only dismisses the dialog.
        return new MaterialAlertDialogBuilder(requireContext()).setMessage(hasAccount ? R.string.dialog_message_cheer_without_login : R.string.dialog_message_cheer_without_signup).setPositiveButton(hasAccount ? R.string.login : R.string.action_signup, new DeleteAccountDialogClickListener(this, requestCode, 1)).setNegativeButton(android.R.string.cancel, null).setView(getView()).create();
    }
}
