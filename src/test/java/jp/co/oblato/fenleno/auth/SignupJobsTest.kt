package jp.co.oblato.fenleno.auth

import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.nextFrame
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.tree
import jp.co.oblato.fenleno.clickableWith
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.screen
import jp.co.oblato.fenleno.completeTwitterPage
import jp.co.oblato.fenleno.HostJob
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.BackendServer

/** Sign-up jobs (B1-B5) run from the screens the app opens, against the backend stand-in. */
class SignupJobsTest : HostJob() {
    /** B1: the sign-up screen's e-mail choice opens the e-mail sign-up flow. */
    @Test
    fun chooseEmailSignUp() {
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        signup.findViewById<View>(android.R.id.content).clickableWith(signup.getString(R.string.auth_signup_email)).press()
        assertEquals(EmailSignupActivity::class.java.name, shadowOf(signup).nextStartedActivity.component!!.className)
    }

    /** Opens the e-mail sign-up flow as the sign-up screen's e-mail choice does and sends a new address ([prefix]-…) for its code. */
    private fun codeScreen(prefix: String): Pair<EmailSignupActivity, String> {
        val activity = Robolectric.buildActivity(EmailSignupActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), EmailSignupActivity::class.java)).setup().get()
        val email = "$prefix-${System.nanoTime()}@example.com"
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText(email)
        nextFrame()
        activity.screen()!!.requireView().tree().filterIsInstance<MaterialButton>().first().press()
        waitFor("the code screen") { activity.screen() is ValidateEmailFragment }
        return activity to email
    }

    /** B2 and B5: the address gets a code, the code validates it, two favourite artists are picked, then the password typed makes an active account. */
    @Test
    fun signUpWithEmail() {
        val (activity, email) = codeScreen("b2")
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText(BackendServer.codes(email).last())
        waitFor("the artist choice") { activity.screen() is ArtistRegisterFragment }
        waitFor("the artists") { runCatching { activity.screen()!!.requireView().clickableWith("ミナト") }.isSuccess }
        activity.screen()!!.requireView().clickableWith("ミナト").press()
        // A second artist, picked under a search that replaces the list: both are saved.
        val picker = (activity.screen() as ArtistRegisterFragment).binding!!
        picker.searchEditText!!.setText("Sora")
        waitFor("the search's artists") { picker.artistRecyclerView!!.texts().let { "Sora Lines" in it && "ミナト" !in it } }
        picker.artistRecyclerView!!.clickableWith("Sora Lines").press()
        picker.saveButton!!.press()
        waitFor("the sign-up form") { activity.screen() is EmailSignupFragment }

        val form = activity.screen()!!.requireView()
        form.tree().filterIsInstance<EditText>()[0].setText("しんじん")
        form.tree().filterIsInstance<EditText>().single { it.hint == activity.getString(R.string.auth_hint_password) }.setText("secret12")
        nextFrame()
        form.tree().filterIsInstance<MaterialButton>().first().press()
        waitFor("the flow to close") { activity.isFinishing }
        assertTrue(component().accountProvider.get().isLoggedIn)
        assertEquals("secret12", stubserver.db.users.values.first { it.email == email }.password)
        waitFor("the favourite artist") { stubserver.db.users.values.first { it.email == email }.favArtists == listOf("ミナト", "Sora Lines").map { a -> stubserver.db.artists.values.first { it.name == a }.id }.toSet() }
    }
    /** B2 and B7 error paths: a wrong code shows the backend's message; "Send the code again" goes back to the address, which gets
     *  a new code; a longer entry keeps the code's four digits, so the new code typed with more digits validates the address. */
    @Test
    fun wrongOrResentEmailCode() {
        val (activity, email) = codeScreen("b2-code")
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText("%04d".format((BackendServer.codes(email).last().toInt() + 1) % 10000))
        waitFor("the error") { ShadowToast.getTextOfLatestToast() == "認証コードが正しくありません。" }
        activity.screen()!!.requireView().clickableWith(activity.getString(R.string.auth_resend_code)).press()
        waitFor("the address") { activity.screen() is jp.co.oblato.fenleno.auth.signup.email.SendEmailFragment }
        activity.screen()!!.requireView().tree().filterIsInstance<MaterialButton>().first().press()
        waitFor("the new code's screen") { activity.screen() is ValidateEmailFragment && BackendServer.codes(email).size == 2 }
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText(BackendServer.codes(email).last() + "56")
        waitFor("the artist choice") { activity.screen() is ArtistRegisterFragment }
    }

    /** B3 error paths: a wrong SMS code shows the backend's message; "Send the code again" opens the resend screen, and back
     *  returns to the code; a longer entry keeps the code's four digits and goes on. */
    @Test
    fun wrongOrLongSmsCode() {
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        val phone = "080" + (System.nanoTime() % 100000000).toString().padStart(8, '0')
        signup.binding.phoneNumberInput.setText(phone)
        nextFrame()
        signup.binding.nextButton.press()
        waitFor("the code screen") { shadowOf(signup).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(jp.co.oblato.fenleno.auth.signup.sms.SmsSignupActivity::class.java, shadowOf(signup).nextStartedActivity).setup().get()
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText("%04d".format((BackendServer.codes(phone).last().toInt() + 1) % 10000))
        waitFor("the error") { ShadowToast.getTextOfLatestToast() == "認証コードが正しくありません。" }
        activity.screen()!!.requireView().clickableWith(activity.getString(R.string.auth_resend_code)).press()
        waitFor("the resend screen") { activity.screen() is jp.co.oblato.fenleno.auth.resend.ResendSmsFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the code screen") { activity.screen() is jp.co.oblato.fenleno.auth.validate.ValidateSmsFragment }
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText(BackendServer.codes(phone).last() + "56")
        waitFor("the artist choice") { activity.screen() is jp.co.oblato.fenleno.auth.artisit.ArtistRegisterSmsFragment }
    }

    /** B3: a phone number gets an SMS code; the code, the artist step and a nickname make an active account for that number. */
    @Test
    fun signUpWithPhoneNumber() {
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        val phone = "080" + (System.nanoTime() % 100000000).toString().padStart(8, '0')
        signup.binding.phoneNumberInput.setText(phone)
        nextFrame()
        signup.binding.nextButton.press()
        waitFor("the code screen") { shadowOf(signup).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(jp.co.oblato.fenleno.auth.signup.sms.SmsSignupActivity::class.java, shadowOf(signup).nextStartedActivity).setup().get()
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText(BackendServer.codes(phone).last())
        waitFor("the artist choice") { activity.screen() is jp.co.oblato.fenleno.auth.artisit.ArtistRegisterSmsFragment }
        (activity.screen() as jp.co.oblato.fenleno.auth.artisit.ArtistRegisterSmsFragment).binding!!.saveButton!!.press()
        waitFor("the account form") { activity.screen() is jp.co.oblato.fenleno.auth.signup.RegisterAccountFragment }
        // with no nickname yet, the register button is off
        assertFalse(activity.screen()!!.requireView().tree().filterIsInstance<MaterialButton>().first().isEnabled)
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText("でんわの人")
        nextFrame()
        activity.screen()!!.requireView().tree().filterIsInstance<MaterialButton>().first().press()
        waitFor("the flow to close") { activity.isFinishing }
        assertTrue(component().accountProvider.get().isLoggedIn)
        val me = stubserver.db.users.values.first { it.phone == phone }
        assertTrue(me.active && me.username == "でんわの人")
    }
    /** B4: Google's picker hands the app an ID token for the account picked, and Twitter's page sends it back with a code;
     *  after the artist step each new account gets a nickname, is signed up and logged in. */
    @Test
    fun signUpWithGoogleOrTwitter() {
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        GoogleAccountPicker.account = "b4-${System.nanoTime()}@gmail.com"
        signup.window.decorView.clickableWith(signup.getString(R.string.auth_login_google)).press()
        waitFor("the Google sign-up") { shadowOf(signup).peekNextStartedActivity() != null }
        signUpAs(shadowOf(signup).nextStartedActivity, "ぐーぐる")
        assertEquals(stubserver.db.users.values.single { it.sns["google"] == GoogleAccountPicker.account }.id, component().accountProvider.get().userId)

        signup.window.decorView.clickableWith(signup.getString(R.string.auth_login_twitter)).press()
        val twitter = shadowOf(signup).nextStartedActivity
        val page = Robolectric.buildActivity(TwitterWebViewActivity::class.java, twitter).setup().get()
        completeTwitterPage(page, "b4tw${System.nanoTime()}")
        shadowOf(signup).receiveResult(twitter, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        waitFor("the Twitter sign-up") { shadowOf(signup).peekNextStartedActivity() != null }
        signUpAs(shadowOf(signup).nextStartedActivity, "ついった")
        assertEquals("ついった", stubserver.db.users[component().accountProvider.get().userId]!!.username)
    }

    /** The SNS sign-up that the sign-up screen opens: the artist step, then the nickname signs the account up. */
    private fun signUpAs(intent: Intent, nickname: String) {
        val sns = Robolectric.buildActivity(jp.co.oblato.fenleno.auth.signup.sns.SnsSignUpActivity::class.java, intent).setup().get()
        waitFor("the artist choice") { sns.screen() is jp.co.oblato.fenleno.auth.artisit.ArtistRegisterSnsFragment }
        (sns.screen() as jp.co.oblato.fenleno.auth.artisit.ArtistRegisterSnsFragment).binding!!.saveButton!!.press()
        waitFor("the nickname form") { sns.screen() is jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameForSnsFlowFragment }
        sns.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText(nickname)
        sns.screen()!!.requireView().tree().filterIsInstance<MaterialButton>().first().press()
        waitFor("the sign-up to close") { sns.isFinishing }
    }
}
