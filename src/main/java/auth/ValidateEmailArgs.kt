package auth

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the e-mail code screen, in the form Safe Args generates. */
data class ValidateEmailArgs(
    val token: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValidateEmailArgs {
            bundle.classLoader = ValidateEmailArgs::class.java.classLoader
            return ValidateEmailArgs(requireNotNull(bundle.getString("token")) { "Required argument \"token\" is missing" })
        }
    }
}
