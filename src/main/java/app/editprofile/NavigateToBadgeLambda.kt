/*
 * Navigates to JalleZaDirections for the given id, passing the binding's rootLayout as a shared
 * element named badge_view; if the binding is null, no navigation happens.
 */
package app.editprofile

import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.ui.navigateToDirectionsWithExtras
import jp.co.oblato.fenleno.editprofile.EditProfileFragment
import kotlin.jvm.internal.Lambda

class NavigateToBadgeLambda(private val fragment: EditProfileFragment) :
    Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(jalleZaId: Int) {
        fragment.binding?.rootLayout?.apply {
            fragment.findNavController().navigateToDirectionsWithExtras(
                JalleZaDirections(jalleZaId),
                FragmentNavigatorExtras(this to "badge_view")
            )
        }
    }
}
