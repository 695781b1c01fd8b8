/*
 * A callback on the screen-name edit screen whose mode picks the work: 0 refreshes the changed
 * state, 1 reports success and navigates up, and any other mode shows the given error in a toast.
 */
package app.editprofile2

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.ui.showErrorToast
import jp.co.oblato.fenleno.editprofile.screenname.EditScreenNameFragment

class ScreenNameCallback(
    val fragment: EditScreenNameFragment,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                fragment.viewModel.updateChangedState()
            }
            1 -> {
                val pairs = arrayOf<Pair<String, Boolean>>("RESULT_KEY_SUCCESS" to true)
                // The success flag is set under the request key before navigating up, so the
                // requesting screen can read it.
                fragment.setFragmentResult("REQUEST_KEY_EDIT_PROFILE", bundleOf(*pairs))
                fragment.findNavController().navigateUp()
            }
            else -> {
                val throwable: Throwable = p1 as Throwable
                val activity: FragmentActivity? = fragment.activity
                if (activity != null) {
                    activity.showErrorToast(throwable)
                }
            }
        }
    }
}
