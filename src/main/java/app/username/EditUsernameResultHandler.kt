/*
 * Runs one of three UI reactions chosen by kind. The argument is used only in the error case.
 */
package app.username

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.ui.showErrorToast
import jp.co.oblato.fenleno.editprofile.username.EditUsernameFragment
import kotlin.jvm.internal.Lambda

class EditUsernameResultHandler(
    val fragment: EditUsernameFragment,
    val kind: Int
) : Lambda<Unit>(1),
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                fragment.viewModel.save()
            }

            1 -> {
                // Listeners on REQUEST_KEY_EDIT_PROFILE get RESULT_KEY_SUCCESS set to true before
                // navigateUp pops this screen.
                fragment.setFragmentResult(
                    "REQUEST_KEY_EDIT_PROFILE",
                    bundleOf(
                        "RESULT_KEY_SUCCESS" to true
                    )
                )
                fragment.findNavController().navigateUp()
            }

            else -> {
                val error = value as Throwable
                fragment.activity?.showErrorToast(error)
            }
        }
    }
}
