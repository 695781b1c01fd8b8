/*
 * Handles a registration result for RegisterAccountFragment: mode 0 sets RESULT_OK, shows a
 * completion toast and finishes the host activity; any other mode shows the received Throwable as
 * an error toast.
 */
package app.dispatch2

import android.app.Activity
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.signup.RegisterAccountFragment
import app.ui.showFragmentErrorToast
import app.ui.showToastRes

class SignupResultCallback(val owner: RegisterAccountFragment, val listener: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (listener) {
            0 -> {
                // Each step tolerates a detached fragment with no activity.
                owner.activity?.setResult(Activity.RESULT_OK)
                val activity = owner.activity
                if (activity != null) {
                    showToastRes(R.string.signup_completed, activity)
                }
                owner.activity?.finish()
                return
            }
            else -> {
                owner.showFragmentErrorToast(p1 as Throwable)
                return
            }
        }
    }
}
