/*
 * Handles an outcome for JalleZaFragment by mode: mode 0 ignores the argument and sets the
 * edit-profile fragment result with success true, while any other mode casts the argument to
 * Throwable and shows it as an error toast when an activity is attached.
 */
package app.jalleza

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.showErrorToast
import jp.co.oblato.fenleno.editprofile.jalleza.JalleZaFragment
import kotlin.jvm.internal.Lambda

class JalleZaResultCallback(
    val fragment: JalleZaFragment,
    val mode: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> fragment.setFragmentResult("REQUEST_KEY_EDIT_PROFILE", bundleOf("RESULT_KEY_SUCCESS" to true))
            else -> {
                val error = result as Throwable
                fragment.activity?.showErrorToast(error)
            }
        }
    }
}
