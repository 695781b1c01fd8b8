package app.fragment.hilt

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.oblato.fenleno.R

/** The navigation action from the artist choice to the username of an SNS sign-up, in the form Safe Args generates. */
data class ActionArtistRegisterSnsFragmentToRegisterUsernameSns(
    val artistIds: String,
) : NavDirections {
    override val actionId: Int = R.id.action_artistRegisterSnsFragment_to_registerUsernameSns

    override val arguments: Bundle
        get() = Bundle().apply { putString("artistIds", artistIds) }
}
