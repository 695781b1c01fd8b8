/*
 * Handles clicks on the account settings screen for one fragment, with index choosing the action.
 * Index 0 opens a dialog asking the user to register a phone number, with register and cancel
 * buttons. Every other index opens the register-email dialog through
 * AccountSettingsFragment.showRegisterEmailDialog.
 */
package app.accountsettings;

import android.view.View;

import app.ui.AndroidExtensionsKt;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AccountSettingsClickListener implements View.OnClickListener {
    public final int index;
    public final AccountSettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        int index = this.index;
        AccountSettingsFragment accountSettingsFragment = this.fragment;
        switch (index) {
            case 0:
                // checkNotNullParameter throws NullPointerException if the listener was built with
                // a null fragment.
                Intrinsics.checkNotNullParameter(accountSettingsFragment, "this$0");
                AndroidExtensionsKt.showDialogFragment(accountSettingsFragment, 3, null, R.string.dialog_message_register_phone_number, R.string.action_register, android.R.string.cancel, null, 98);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(accountSettingsFragment, "this$0");
                AccountSettingsFragment.showRegisterEmailDialog(accountSettingsFragment);
                return;
            // Indexes 1, 2 and any other value behave the same, so which of them a caller passes
            // makes no difference.
            case 2:
                Intrinsics.checkNotNullParameter(accountSettingsFragment, "this$0");
                AccountSettingsFragment.showRegisterEmailDialog(accountSettingsFragment);
                return;
            default:
                Intrinsics.checkNotNullParameter(accountSettingsFragment, "this$0");
                AccountSettingsFragment.showRegisterEmailDialog(accountSettingsFragment);
                return;
        }
    }

    /**
     * Only stores the fragment and the action index; no check runs until a click.
     */
    public AccountSettingsClickListener(AccountSettingsFragment accountSettingsFragment, int index) {
        this.index = index;
        this.fragment = accountSettingsFragment;
    }
}
