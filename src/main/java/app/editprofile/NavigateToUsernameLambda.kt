/*
 * Navigates to EditUsernameDirections with the given username, sharing the binding's footerLayout
 * under the transition name username_view; with a null binding the call does nothing.
 */
package app.editprofile

import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.ui.navigateToDirectionsWithExtras
import jp.co.oblato.fenleno.editprofile.EditProfileFragment
import kotlin.jvm.internal.Lambda

class NavigateToUsernameLambda(private val fragment: EditProfileFragment) :
    Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(username: String) {
        fragment.binding?.footerLayout?.apply {
            fragment.findNavController().navigateToDirectionsWithExtras(
                EditUsernameDirections(username),
                FragmentNavigatorExtras(this to "username_view")
            )
        }
    }
}
