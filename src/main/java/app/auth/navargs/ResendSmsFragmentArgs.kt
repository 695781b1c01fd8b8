package app.auth.navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the SMS resend screen, in the form Safe Args generates. */
data class ResendSmsFragmentArgs(
    val phoneNumber: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResendSmsFragmentArgs {
            bundle.classLoader = ResendSmsFragmentArgs::class.java.classLoader
            return ResendSmsFragmentArgs(requireNotNull(bundle.getString("phone_number")) { "Required argument \"phone_number\" is missing" })
        }
    }
}
