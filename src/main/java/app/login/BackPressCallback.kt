/*
 * Handles back on the login screen by cancelling any active autofill session and then finishing
 * the hosting activity, so back leaves login entirely.
 */
package app.login

import android.view.autofill.AutofillManager
import androidx.activity.OnBackPressedCallback
import jp.co.oblato.fenleno.auth.login.LoginFragment

internal class BackPressCallback(private val fragment: LoginFragment) :
    (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.requireContext().getSystemService(AutofillManager::class.java)?.cancel()
        fragment.activity?.finish()
    }
}
