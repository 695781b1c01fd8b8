/*
 * Navigates to EditScreenNameDirections with the given screen name, sharing the binding's
 * avatarLayout under the transition name screen_name_view; with a null binding the call does
 * nothing.
 */
package app.editprofile

import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.ui.navigateToDirectionsWithExtras
import jp.co.oblato.fenleno.editprofile.EditProfileFragment
import kotlin.jvm.internal.Lambda

class NavigateToScreenNameLambda(private val fragment: EditProfileFragment) :
    Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(screenName: String) {
        fragment.binding?.avatarLayout?.apply {
            fragment.findNavController().navigateToDirectionsWithExtras(
                EditScreenNameDirections(screenName),
                FragmentNavigatorExtras(this to "screen_name_view")
            )
        }
    }
}
