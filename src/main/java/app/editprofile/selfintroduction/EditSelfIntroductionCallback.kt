/*
 * Reacts to one callback result on the self-introduction screen, with mode choosing the reaction:
 * 0 refreshes the view model's changed state, 1 reports success and leaves the screen, and any
 * other value shows an error toast.
 */
package app.editprofile.selfintroduction

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.ui.showErrorToast
import jp.co.oblato.fenleno.editprofile.selfintroduction.EditSelfIntroductionFragment
import jp.co.oblato.fenleno.editprofile.selfintroduction.EditSelfIntroductionViewModel

class EditSelfIntroductionCallback(
    private val fragment: EditSelfIntroductionFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> viewModel.updateChangedState()
            1 -> {
                // The result is set before navigateUp, while this fragment is still attached, so
                // it is stored under the request key.
                fragment.setFragmentResult(
                    "REQUEST_KEY_EDIT_PROFILE",
                    bundleOf("RESULT_KEY_SUCCESS" to true)
                )
                fragment.findNavController().navigateUp()
            }
            else -> {
                // In this branch p1 must be a Throwable; any other value throws ClassCastException
                // here.
                val error = p1 as Throwable
                // If the fragment is detached, activity is null and no toast appears.
                fragment.activity?.showErrorToast(error)
            }
        }
    }
    private val viewModel: EditSelfIntroductionViewModel get() = fragment.viewModel
}
