package jp.co.oblato.fenleno.auth

import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.nextFrame
import jp.co.oblato.fenleno.runAppEvents
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.tree
import jp.co.oblato.fenleno.composeTexts
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.clickable
import jp.co.oblato.fenleno.scrollIntoView
import jp.co.oblato.fenleno.screen
import jp.co.oblato.fenleno.HostJob
import jp.co.oblato.fenleno.background
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.tap
import jp.co.oblato.fenleno.clickableWith
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.test.core.app.ApplicationProvider
import app.di2.SingletonComponentImpl
import com.google.android.material.button.MaterialButton
import dagger.hilt.EntryPoints
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.activate.ActivateAccountActivity
import jp.co.oblato.fenleno.auth.artisit.ArtistRegisterSmsFragment
import jp.co.oblato.fenleno.auth.login.LoginActivity
import jp.co.oblato.fenleno.auth.login.LoginFragment
import jp.co.oblato.fenleno.auth.resend.ResendEmailFragment
import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameFragment
import jp.co.oblato.fenleno.auth.validate.ActivateEmailFragment
import jp.co.oblato.fenleno.data.api.client.AuthApiClient
import jp.co.oblato.fenleno.settings.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.BackendServer

/** Log in (B6), activate the account (B8) and log out (B10), against the backend stand-in. */
class LoginJobsTest : HostJob() {
    private val component = EntryPoints.get(ApplicationProvider.getApplicationContext(), SingletonComponentImpl::class.java)

    /** Signs up through the app's repository with an address whose code was never typed: the account waits for activation. */
    private fun signUpUnactivated(email: String) = runBlocking {
        val token = component.authApiClientProvider.get().sendEmail(AuthApiClient.SendEmailRequest(email)).token
        component.createAccountUseCase().signupWithEmail(email, "secret12", "かつどう", token)
    }

    /** B6: the e-mail and password of a seeded account log in, and the app moves on to its main screen. */
    @Test
    fun logInWithEmailAndPassword() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val login = activity.screen() as LoginFragment
        login.binding!!.emailInput.setText("mio@example.com")
        login.binding!!.passwordInput.setText("password3")
        val button = login.requireView().tree().filterIsInstance<MaterialButton>().first { it.text == activity.getString(R.string.auth_login) }
        waitFor("the login button") { button.isEnabled } // the form takes taps once the start's terms check has answered
        button.press()
        waitFor("the login") { component().accountProvider.get().isLoggedIn }
        waitFor("the main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(activity.getString(R.string.login_completed), ShadowToast.getTextOfLatestToast())
    }

    /** B6 error path: a wrong password leaves the user logged out on the form. */
    @Test
    fun wrongPasswordStaysLoggedOut() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val login = activity.screen() as LoginFragment
        waitFor("the form") { login.loginViewModel.formActive.value == true } // after the start's terms check
        login.binding!!.emailInput.setText("mio@example.com")
        login.binding!!.passwordInput.setText("wrong")
        nextFrame()
        val button = login.requireView().tree().filterIsInstance<MaterialButton>().first { it.text == activity.getString(R.string.auth_login) }
        assertFalse(button.isEnabled) // too short a password: the form takes no login
        login.binding!!.passwordInput.setText("wrongpass9")
        waitFor("the login button") { button.isEnabled }
        button.press()
        waitFor("the error") { ShadowToast.getLatestToast() != null }
        assertFalse(component().accountProvider.get().isLoggedIn)
        assertTrue(activity.screen() is LoginFragment)
    }

    /** B8 and B7: an account that must still confirm its address is sent to the activation screen, which sends the code again
     *  to that address; the new code activates the account. */
    @Test
    fun activateAccountWithMailedCode() {
        val email = "b8-${System.nanoTime()}@example.com"
        signUpUnactivated(email)
        assertFalse(runBlocking { component.createAccountUseCase().getAccountInfo() }.isActive)
        background { runCatching { component.songApiClientProvider.get().searchFavoriteSongs("", null, 20) } } // refused: activate first
        var opened: Intent? = null
        waitFor("the activation screen") { opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; opened?.component?.className == ActivateAccountActivity::class.java.name }
        val activity = Robolectric.buildActivity(ActivateAccountActivity::class.java, opened).setup().get()
        activity.screen()!!.requireView().tap(activity.getString(R.string.auth_resend_code))
        waitFor("the resend screen") { activity.screen() is ResendEmailFragment }
        activity.findViewById<View>(R.id.toolbar).tree().filterIsInstance<ImageButton>().single().press() // the toolbar's back arrow
        waitFor("the code screen again") { activity.screen() is ActivateEmailFragment }
        activity.screen()!!.requireView().tap(activity.getString(R.string.auth_resend_code))
        waitFor("the resend screen") { activity.screen() is ResendEmailFragment }
        val sent = BackendServer.codes(email).size
        activity.screen()!!.requireView().tap(activity.getString(R.string.auth_resend_email))
        waitFor("the code sent again") { BackendServer.codes(email).size > sent && activity.screen() is ActivateEmailFragment }
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText(BackendServer.codes(email).last())
        waitFor("the screen to close") { activity.isFinishing }
        assertTrue(runBlocking { component.createAccountUseCase().getAccountInfo() }.isActive)
    }

    /** B8 error paths: a wrong code shows the backend's message and the screen stays; the mailed code typed with more digits keeps
     *  its four and activates the account. */
    @Test
    fun wrongOrLongActivationCode() {
        val email = "b8-code-${System.nanoTime()}@example.com"
        signUpUnactivated(email)
        val activity = Robolectric.buildActivity(ActivateAccountActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), ActivateAccountActivity::class.java)).setup().get()
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText("%04d".format((BackendServer.codes(email).last().toInt() + 1) % 10000))
        waitFor("the error") { ShadowToast.getTextOfLatestToast() == "認証コードが正しくありません。" }
        assertFalse(activity.isFinishing)
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText(BackendServer.codes(email).last() + "56")
        waitFor("the screen to close") { activity.isFinishing }
        assertTrue(runBlocking { component.createAccountUseCase().getAccountInfo() }.isActive)
    }

    /** B6 by phone: a number with no account yet gets an SMS code; the code leads through the artist step to the username form,
     *  whose username and the artist picked before it become the new account's. */
    @Test
    fun logInWithNewPhoneNumber() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val phone = "070" + (System.nanoTime() % 100000000).toString().padStart(8, '0')
        (activity.screen() as LoginFragment).binding!!.phoneInput.setText(phone)
        // The form takes taps once the start's terms check has answered, as a user sees the button light up.
        waitFor("the SMS login button") { activity.screen()!!.requireView().clickableWith(activity.getString(R.string.action_sms_login)).isEnabled }
        activity.screen()!!.requireView().tap(activity.getString(R.string.action_sms_login))
        waitFor("the code screen") { activity.screen() is jp.co.oblato.fenleno.auth.validate.ValidateSmsFragment }
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText(BackendServer.codes(phone).last())
        waitFor("the artists") { activity.screen() is ArtistRegisterSmsFragment && runCatching { activity.screen()!!.requireView().clickableWith("ミナト") }.isSuccess }
        activity.screen()!!.requireView().clickableWith("ミナト").press()
        (activity.screen() as ArtistRegisterSmsFragment).binding!!.saveButton!!.press()
        waitFor("the username form") { activity.screen() is RegisterUsernameFragment }
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText("でんわログイン")
        nextFrame()
        activity.screen()!!.requireView().tree().filterIsInstance<MaterialButton>().first().press()
        val me = synchronized(BackendServer) { stubserver.db.users.values.first { it.phone == phone } }
        waitFor("the username") { me.username == "でんわログイン" }
        waitFor("the favourite artist") { me.favArtists == setOf(stubserver.db.artists.values.first { it.name == "ミナト" }.id) }
    }

    /** B10: "Log out" in the settings ends the session, the app settles logged out, and a new login stays. */
    @Test
    fun logOutFromSettings() {
        runBlocking { app.repository.AuthRepository(ApplicationProvider.getApplicationContext(), component().accountProvider.get(), component.preferencesProvider.get(),
            component.createDataStoreRepository(), component.authApiClientProvider.get()).loginWithEmail("ren@example.com", "password2") }
        assertTrue(component().accountProvider.get().isLoggedIn)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        waitFor("the settings list") { activity.composeTexts().contains(activity.getString(R.string.logout)) }
        activity.clickable(activity.getString(R.string.logout)).scrollIntoView()
        activity.click(activity.getString(R.string.logout))
        waitFor("the logout") { !component().accountProvider.get().isLoggedIn }
        login("ren@example.com", "password2")
        runAppEvents()
        assertTrue(component().accountProvider.get().isLoggedIn)
    }
    /** B9: terms published since the device last agreed show over the login form; "Agree" records the agreement, closes the sheet and frees the form. */
    @Test
    fun agreeToUpdatedTerms() {
        val agreed = synchronized(BackendServer) { stubserver.db.terms.keys.toSet() }
        BackendServer.publishTerms("<html><body>あたらしい利用規約</body></html>")
        org.robolectric.shadows.ShadowChoreographer.setPaused(true) // the terms dialog's progress runs endlessly
        try {
            val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            waitFor("the terms") { activity.composeTexts().contains(activity.getString(R.string.agree_terms)) }
            assertFalse((activity.screen() as? LoginFragment)?.loginViewModel?.formActive?.value == true)
            activity.click(activity.getString(R.string.agree_terms))
            waitFor("the login form") { (activity.screen() as? LoginFragment)?.loginViewModel?.formActive?.value == true }
            waitFor("the terms sheet to close") { activity.getString(R.string.agree_terms) !in activity.composeTexts() }
            assertTrue(runBlocking { component.groupRepositoryProvider.get().getTerms() }.results.isEmpty())
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false)
            // The other tests' devices have not seen the new terms: they are taken back.
            synchronized(BackendServer) { stubserver.db.terms.keys.retainAll(agreed) }
        }
    }
}
