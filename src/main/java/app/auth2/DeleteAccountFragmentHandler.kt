/*
 * Runs one fragment callback chosen by index. Index 0 asks the view model to delete the account.
 * Index 1 shows a completion toast and starts the login screen through the navigator. Any other
 * index treats the value as an error and toasts it.
 */
package app.auth2

import app.login.LoginIntents
import app.ui.showErrorToast
import app.ui.showToastRes
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.deleteaccount.DeleteAccountFragment

/**
 * Callbacks of [DeleteAccountFragment]; [index] selects the callback:
 * 0 reloads, 1 handles a completed deletion, anything else shows an error.
 */
class DeleteAccountFragmentHandler(
    val fragment: DeleteAccountFragment,
    val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                fragment.getViewModel().deleteAccount()
            }
            1 -> {
                val activity = fragment.activity
                // The toast is skipped if the fragment is no longer attached, but the login
                // activity is still started.
                if (activity != null) {
                    showToastRes(R.string.delete_account_completed, activity)
                }
                val navigator = fragment.navigator
                fragment.startActivity(LoginIntents.startIntent(navigator))
            }
            else -> {
                // The cast throws if a non-error index receives something that isn't a Throwable.
                val error = value as Throwable
                val activity = fragment.activity
                if (activity != null) {
                    activity.showErrorToast(error)
                }
            }
        }
    }
}
