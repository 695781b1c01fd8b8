package app.fragment.hilt

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the artist choice after SMS sign-up, in the form Safe Args generates. */
data class ArtistRegisterSmsFragmentArgs(
    val token: String,
    val pinCode: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArtistRegisterSmsFragmentArgs {
            bundle.classLoader = ArtistRegisterSmsFragmentArgs::class.java.classLoader
            return ArtistRegisterSmsFragmentArgs(requireNotNull(bundle.getString("token")) { "Required argument \"token\" is missing" }, requireNotNull(bundle.getString("pin_code")) { "Required argument \"pin_code\" is missing" })
        }
    }
}
