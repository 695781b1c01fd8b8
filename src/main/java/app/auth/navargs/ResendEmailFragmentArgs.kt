package app.auth.navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the e-mail resend screen, in the form Safe Args generates. */
data class ResendEmailFragmentArgs(
    val emailToResend: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResendEmailFragmentArgs {
            bundle.classLoader = ResendEmailFragmentArgs::class.java.classLoader
            return ResendEmailFragmentArgs(requireNotNull(bundle.getString("email_to_resend")) { "Required argument \"email_to_resend\" is missing" })
        }
    }
}
