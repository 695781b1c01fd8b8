/*
 * Handles the outcome of the username signup step for RegisterUsernameFragment, choosing success
 * or error behaviour by the mode given at construction.
 */
package app.observers

import app.ui.showErrorToast
import app.ui.showToastRes
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.login.LoginActivity
import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameFragment
import kotlin.jvm.internal.Lambda

class SignupResultHandler(
    private val fragment: RegisterUsernameFragment,
    private val mode: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // mode 0: 登録完了時の処理
        // mode 1: エラー時の処理
        when (mode) {
            0 -> {
                // 登録完了後の処理
                val activity = fragment.activity
                // A LoginActivity host completes the login itself. Any other live host shows the
                // completion toast and closes, and a detached fragment does nothing.
                if (activity is LoginActivity) {
                    activity.completeLogin()
                } else {
                    activity?.let { showToastRes(R.string.signup_completed, it) }
                    activity?.finish()
                }
            }
            else -> {
                // エラー発生時の処理（Throwableとして受け取る）
                val error = result as Throwable
                // A null or non-Throwable result makes the cast above throw.
                val activity = fragment.activity
                if (activity != null) {
                    activity.showErrorToast(error)
                }
            }
        }
    }
}
