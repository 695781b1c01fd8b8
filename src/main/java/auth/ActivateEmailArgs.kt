package auth

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the e-mail activation screen, in the form Safe Args generates. */
data class ActivateEmailArgs(
    val email: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivateEmailArgs {
            bundle.classLoader = ActivateEmailArgs::class.java.classLoader
            return ActivateEmailArgs(requireNotNull(bundle.getString("email")) { "Required argument \"email\" is missing" })
        }
    }
}
