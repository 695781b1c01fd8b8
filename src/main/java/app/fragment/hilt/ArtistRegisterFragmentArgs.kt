/*
 * Rebuilds the three required strings from a bundle whose keys are "token", "pin_code" and
 * "email".
 */
package app.fragment.hilt

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the artist choice after e-mail sign-up, in the form Safe Args generates. */
data class ArtistRegisterFragmentArgs(
    val token: String,
    val pinCode: String,
    val email: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArtistRegisterFragmentArgs {
            bundle.classLoader = ArtistRegisterFragmentArgs::class.java.classLoader
            // A missing or null value throws IllegalArgumentException naming its key; the PIN is
            // stored under "pin_code", not "pinCode".
            return ArtistRegisterFragmentArgs(requireNotNull(bundle.getString("token")) { "Required argument \"token\" is missing" }, requireNotNull(bundle.getString("pin_code")) { "Required argument \"pin_code\" is missing" }, requireNotNull(bundle.getString("email")) { "Required argument \"email\" is missing" })
        }
    }
}
