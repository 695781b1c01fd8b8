package app.fragment.hilt

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.oblato.fenleno.R

/** The navigation action from the artist choice to the username of an SMS sign-up, in the form Safe Args generates. */
data class ActionArtistRegisterSmsFragmentToRegisterUsername(
    val artistIds: String,
    val token: String,
    val pinCode: String,
) : NavDirections {
    override val actionId: Int = R.id.action_artistRegisterSmsFragment_to_registerUsername

    override val arguments: Bundle
        get() = Bundle().apply {
        putString("artistIds", artistIds)
        putString("token", token)
        putString("pin_code", pinCode)
        }
}
