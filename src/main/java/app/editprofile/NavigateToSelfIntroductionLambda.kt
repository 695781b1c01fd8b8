/*
 * Navigates to EditSelfIntroductionDirections with the given text, sharing the binding's
 * birthdayLayout under the transition name self_introduction_view; with a null binding the call
 * does nothing at all.
 */
package app.editprofile

import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.ui.navigateToDirectionsWithExtras
import jp.co.oblato.fenleno.editprofile.EditProfileFragment
import kotlin.jvm.internal.Lambda

class NavigateToSelfIntroductionLambda(private val fragment: EditProfileFragment) :
    Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(selfIntroduction: String) {
        fragment.binding?.birthdayLayout?.apply {
            fragment.findNavController().navigateToDirectionsWithExtras(
                EditSelfIntroductionDirections(selfIntroduction),
                FragmentNavigatorExtras(this to "self_introduction_view")
            )
        }
    }
}
