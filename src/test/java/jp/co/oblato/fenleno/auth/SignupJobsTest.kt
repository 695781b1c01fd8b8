package jp.co.oblato.fenleno.auth

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import android.widget.EditText
import com.google.android.material.button.MaterialButton
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.artisit.ArtistRegisterFragment
import jp.co.oblato.fenleno.auth.signup.SignupActivity
import jp.co.oblato.fenleno.auth.signup.email.EmailSignupActivity
import jp.co.oblato.fenleno.auth.signup.email.EmailSignupFragment
import jp.co.oblato.fenleno.auth.validate.ValidateEmailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** Sign-up jobs (B1-B5) run from the screens the app opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignupJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("fenleno.api.url", BackendServer.baseUrl())
        }
    }

    /** B1: the sign-up screen's e-mail choice opens the e-mail sign-up flow. */
    @Test
    fun chooseEmailSignUp() {
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        signup.findViewById<View>(android.R.id.content).clickableWith(signup.getString(R.string.auth_signup_email)).performClick()
        assertEquals(EmailSignupActivity::class.java.name, shadowOf(signup).nextStartedActivity.component!!.className)
    }

    /** B2: the address gets a code, the code validates it, then a password makes an active account. */
    @Test
    fun signUpWithEmail() {
        // The intent that the sign-up screen's e-mail choice builds.
        val activity = Robolectric.buildActivity(EmailSignupActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), EmailSignupActivity::class.java)).setup().get()
        val email = "b2-${System.nanoTime()}@example.com"
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText(email)
        activity.screen()!!.requireView().tree().filterIsInstance<MaterialButton>().first().performClick()
        waitFor("the code screen") { activity.screen() is ValidateEmailFragment }
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText(BackendServer.codes(email).last())
        waitFor("the artist choice") { activity.screen() is ArtistRegisterFragment }
        (activity.screen() as ArtistRegisterFragment).binding!!.saveButton!!.performClick()
        waitFor("the sign-up form") { activity.screen() is EmailSignupFragment }

        val form = activity.screen()!!.requireView()
        form.tree().filterIsInstance<EditText>()[0].setText("しんじん")
        form.tree().filterIsInstance<EditText>()[1].setText("secret12")
        form.tree().filterIsInstance<EditText>()[2].setText("secret12")
        form.tree().filterIsInstance<MaterialButton>().first().performClick()
        waitFor("the flow to close") { activity.isFinishing }
        assertTrue(signedInAccount().isLoggedIn)
    }
}
