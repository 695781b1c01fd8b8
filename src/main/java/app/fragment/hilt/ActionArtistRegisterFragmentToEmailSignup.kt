package app.fragment.hilt

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.oblato.fenleno.R

/** The navigation action from the artist choice to the e-mail sign-up form, in the form Safe Args generates. */
data class ActionArtistRegisterFragmentToEmailSignup(
    val token: String,
    val pinCode: String,
    val email: String,
    val artistIds: String,
) : NavDirections {
    override val actionId: Int = R.id.action_artistRegisterFragment_to_emailSignup

    override val arguments: Bundle
        get() = Bundle().apply {
        putString("token", token)
        putString("pin_code", pinCode)
        putString("email", email)
        putString("artistIds", artistIds)
        }
}
