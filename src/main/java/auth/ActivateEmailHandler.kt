/*
 * Callback whose kind picks the action: kind 0 posts TaskRunner(23, view, fragment) onto the
 * fragment's email input view, kind 1 shows the modified toast and finishes the host activity, and
 * any other kind shows an error toast for its argument.
 */
package auth

import app.dispatch.TaskRunner
import app.ui.showErrorToast
import app.ui.showFragmentToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.validate.ActivateEmailFragment

class ActivateEmailHandler(
    val fragment: ActivateEmailFragment,
    val kind: Int,
) : (Any?) -> Unit {

    fun handleResult(result: Unit) {
        when (kind) {
            0 -> {
                // Nothing is posted when the binding or its emailInput is null.
                fragment.binding?.emailInput?.let { view -> view.post(TaskRunner(23, view, fragment)) }
            }
            else -> {
                fragment.showFragmentToast(R.string.modified)
                fragment.activity?.finish()
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> handleResult(p1 as Unit)
            1 -> handleResult(p1 as Unit)
            else -> {
                // Kinds other than 0 and 1 expect a Throwable; any other argument makes this cast
                // throw.
                val throwable = p1 as Throwable
                fragment.activity?.let { activity -> activity.showErrorToast(throwable) }
            }
        }
    }
}
