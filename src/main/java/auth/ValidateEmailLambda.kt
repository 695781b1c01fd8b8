/*
 * Callback selected by kind: kind 0 posts TaskRunner(24, view, fragment) onto the fragment's email
 * input view, while any other kind reads its argument as a ValidateResult and navigates with a
 * ValidateEmailAction built from the args token and the result's pinCode and email.
 */
package auth

import androidx.navigation.fragment.findNavController
import app.dispatch.TaskRunner
import app.ui.navigateToDirections
import jp.co.oblato.fenleno.auth.validate.ValidateEmailFragment

class ValidateEmailLambda(
    val fragment: ValidateEmailFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // When the binding or its emailInput is null, nothing is posted.
                fragment.binding?.emailInput?.let { view -> view.post(TaskRunner(24, view, fragment)) }
            }
            else -> {
                // Throws ClassCastException if anything other than a ValidateResult reaches a kind
                // other than 0.
                val pair = result as ValidateResult
                val args = fragment.args
                val token = args.token
                // token, pin code, e-mail
                val actionDirections = ValidateEmailAction(
                    token,
                    pair.pinCode,
                    pair.email,
                )
                fragment.findNavController().navigateToDirections(actionDirections)
            }
        }
    }
}
