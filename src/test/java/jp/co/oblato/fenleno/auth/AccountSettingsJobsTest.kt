package jp.co.oblato.fenleno.auth

import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.nextFrame
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.signUpWithVerifiedEmail
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.tree
import jp.co.oblato.fenleno.composeTexts
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.clickableWith
import jp.co.oblato.fenleno.screen
import jp.co.oblato.fenleno.confirmDialog
import jp.co.oblato.fenleno.completeTwitterPage
import jp.co.oblato.fenleno.HostJob
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.SingletonComponentImpl
import dagger.hilt.EntryPoints
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsActivity
import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsFragment
import jp.co.oblato.fenleno.auth.deleteaccount.DeleteAccountFragment
import jp.co.oblato.fenleno.auth.validate.ActivateEmailFragment
import jp.co.oblato.fenleno.settings.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.BackendServer

/** Account settings (C1-C4, C7) opened from the settings list, against the backend stand-in. */
class AccountSettingsJobsTest : HostJob() {
    /**
     * The app's Hilt singleton graph, reached without a screen, gives the tests use cases and API
     * clients that check results at the backend. Lines that call component() go through the shared
     * helper instead.
     */
    private val component = EntryPoints.get(ApplicationProvider.getApplicationContext(), SingletonComponentImpl::class.java)

    /** C1: the settings list opens the account settings, which show the account's e-mail address. */
    private fun openAccountSettings(email: String): AccountSettingsActivity {
        // "secret12" is the current password that changePassword and deleteAccount rely on later.
        signUpWithVerifiedEmail(email, "secret12")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The settings list is drawn by Compose, so the wait reads composeTexts, and click finds
        // the row by its string.
        waitFor("the settings list") { settings.composeTexts().contains(settings.getString(R.string.account_settings)) }
        settings.click(settings.getString(R.string.account_settings))
        // Robolectric only records the started intent; the test builds AccountSettingsActivity
        // from it.
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(AccountSettingsActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(AccountSettingsActivity::class.java, started).setup().get()
        // The label holds the address only once the account info has loaded. Because of this wait,
        // later form() calls find a binding.
        waitFor("the account's address") { ((activity.screen() as AccountSettingsFragment).binding as app.databinding2.AccountSettingsBinding2).labelView.text.toString() == email }
        return activity
    }

    /**
     * The !! throws if the current fragment has no binding, so call it only after the screen has
     * loaded.
     */
    private fun AccountSettingsActivity.form() = (screen() as AccountSettingsFragment).binding!!

    /** C1 and C2: a new address gets a code; the code typed on the next screen makes it the account's address. */
    @Test
    fun changeEmailAddress() {
        val activity = openAccountSettings("c2-${System.nanoTime()}@example.com")
        val newEmail = "c2-new-${System.nanoTime()}@example.com"
        activity.form().emailInput.setText(newEmail)
        // Lets the typed text reach the form before the change button is pressed.
        nextFrame()
        activity.window.decorView.clickableWith(activity.getString(R.string.auth_change_email)).press()
        waitFor("the code screen") { activity.screen() is ActivateEmailFragment }
        // last() is the newest code issued for the address. No submit button is pressed: the next
        // wait expects the screen to close once the code is entered.
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText(BackendServer.codes(newEmail).last())
        waitFor("the screen to close") { activity.isFinishing }
        // Asks the backend, not the screen, which address the account now has.
        assertEquals(newEmail, runBlocking { component.createAccountUseCase().getAccountInfo() }.email)
    }

    /** C3: the current and a new password change the password; the new one logs in. */
    @Test
    fun changePassword() {
        val email = "c3-${System.nanoTime()}@example.com"
        val activity = openAccountSettings(email)
        // The field names stand as they are: passwordInput takes the current password and
        // nameInput takes the new one.
        activity.form().passwordInput.setText("secret12")
        activity.form().nameInput.setText("newsecret34")
        nextFrame()
        activity.window.decorView.clickableWith(activity.getString(R.string.auth_change_password)).press()
        waitFor("the screen to close") { activity.isFinishing }
        // The success toast carries the app's "modified" string.
        assertEquals(activity.getString(R.string.modified), ShadowToast.getTextOfLatestToast())
        // Nothing is asserted here: the test fails only if this login with the new password
        // throws.
        runBlocking { component.authApiClientProvider.get().emailLogin(jp.co.oblato.fenleno.data.api.client.AuthApiClient.EmailLoginRequest(email, "newsecret34")) }
    }

    /** C7: the delete link, its confirmation, a reason and the final confirmation delete the account and end the session. */
    @Test
    fun deleteAccount() {
        val email = "c7-${System.nanoTime()}@example.com"
        val activity = openAccountSettings(email)
        activity.window.decorView.clickableWith(activity.getString(R.string.auth_delete_account)).press()
        // Confirms the first dialog, which leads to the reasons screen.
        confirmDialog("the confirmation")
        // The spinner has no entries until the view model's reasons arrive, so setSelection waits
        // for them.
        waitFor("the reasons") { activity.screen() is DeleteAccountFragment && (activity.screen() as DeleteAccountFragment).getViewModel().reasons.value != null }
        activity.screen()!!.requireView().tree().filterIsInstance<android.widget.Spinner>().first().setSelection(0)
        // Pressing is gated on the delete button being both present and enabled after the
        // selection.
        waitFor("a reason") { activity.screen()!!.requireView().tree().filterIsInstance<com.google.android.material.button.MaterialButton>().any { it.text == activity.getString(R.string.action_delete) && it.isEnabled } }
        activity.screen()!!.requireView().tree().filterIsInstance<com.google.android.material.button.MaterialButton>().first { it.text == activity.getString(R.string.action_delete) }.press()
        confirmDialog("the final confirmation")
        // The account provider's login state is the sign that the session ended locally.
        waitFor("the logout") { !component().accountProvider.get().isLoggedIn }
        // runCatching turns the expected failure of the old credentials into a Result, which must
        // be a failure.
        val login = runCatching { runBlocking { component.authApiClientProvider.get().emailLogin(jp.co.oblato.fenleno.data.api.client.AuthApiClient.EmailLoginRequest(email, "secret12")) } }
        assertTrue(login.isFailure)
    }

    /** C4: an account with no phone number offers one on its phone field; the number gets an SMS code, and the code typed on the
     *  next screen links the number to the account. */
    @Test
    fun registerPhoneNumber() {
        val activity = openAccountSettings("c4-${System.nanoTime()}@example.com")
        // Eight digits come from nanoTime mod 10^8, padded with zeros. For example, a remainder of
        // 1234 gives "09000001234", always 11 digits.
        val phone = "090" + (System.nanoTime() % 100000000).toString().padStart(8, '0')
        // The phone field gets a click listener only when it offers registration; the wait keys on
        // that.
        waitFor("the phone offer") { activity.form().confirmInput.hasOnClickListeners() }
        activity.form().confirmInput.press()
        confirmDialog("the offer to register a phone number")
        waitFor("the phone form") { activity.screen() is jp.co.oblato.fenleno.auth.accountsettings.SmsConnectFragment }
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText(phone)
        nextFrame()
        // The first MaterialButton in the phone form is the one that sends the SMS.
        activity.screen()!!.requireView().tree().filterIsInstance<com.google.android.material.button.MaterialButton>().first().press()
        waitFor("the code screen") { activity.screen() is jp.co.oblato.fenleno.auth.validate.ValidateSmsFragment }
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText(BackendServer.codes(phone).last())
        waitFor("the screen to close") { activity.isFinishing }
        assertEquals(phone, runBlocking { component.createAccountUseCase().getAccountInfo() }.phone)
    }
    /** B7: on the code screen of a new address, "resend" mails a new code, and that code changes the address. */
    @Test
    fun resendEmailCode() {
        val activity = openAccountSettings("b7-${System.nanoTime()}@example.com")
        val newEmail = "b7-new-${System.nanoTime()}@example.com"
        activity.form().emailInput.setText(newEmail)
        nextFrame()
        activity.window.decorView.clickableWith(activity.getString(R.string.auth_change_email)).press()
        waitFor("the code screen") { activity.screen() is ActivateEmailFragment }
        // "Resend" leads first to a resend screen, whose own button mails the new code.
        activity.screen()!!.requireView().clickableWith(activity.getString(R.string.auth_resend_code)).press()
        waitFor("the resend screen") { activity.screen() is jp.co.oblato.fenleno.auth.resend.ResendEmailFragment }
        activity.screen()!!.requireView().clickableWith(activity.getString(R.string.auth_resend_email)).press()
        // Two codes for the address mean the first change's and the resent one. last() then picks
        // the resent one, which the test uses to prove resend worked.
        waitFor("the new code's screen") { activity.screen() is ActivateEmailFragment && BackendServer.codes(newEmail).size == 2 }
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText(BackendServer.codes(newEmail).last())
        waitFor("the screen to close") { activity.isFinishing }
        assertEquals(newEmail, runBlocking { component.createAccountUseCase().getAccountInfo() }.email)
    }
    /** C5: an account made by phone has no e-mail login; the e-mail field offers one, and an address, a password and the mailed code add it. */
    @Test
    fun addEmailLogin() {
        // Same scheme as registerPhoneNumber but with "070", so this account's number differs from
        // that test's.
        val phone = "070" + (System.nanoTime() % 100000000).toString().padStart(8, '0')
        runBlocking {
            val auth = component.authApiClientProvider.get()
            // sendSms returns the token that ties the later SMS login and the phone signup to this
            // number.
            val token = auth.sendSms(jp.co.oblato.fenleno.data.api.client.AuthApiClient.SendSmsRequest(phone)).token
            auth.smsLogin(jp.co.oblato.fenleno.data.api.client.AuthApiClient.SmsAuthRequest(token, BackendServer.codes(phone).last(), false))
            // The same code and token register the account under the name "でんわ", giving an account
            // with no e-mail login.
            component.createAccountUseCase().signupWithSms(BackendServer.codes(phone).last(), token, "でんわ")
        }
        // Opens the account settings directly through createIntent rather than from the settings
        // list.
        val activity = Robolectric.buildActivity(AccountSettingsActivity::class.java,
            AccountSettingsActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        waitFor("the e-mail offer") { activity.form().emailInput.hasOnClickListeners() }
        activity.form().emailInput.press()
        confirmDialog("the offer to register an address")
        waitFor("the e-mail form") { activity.screen() is jp.co.oblato.fenleno.auth.accountsettings.EmailConnectFragment }
        val email = "c5-${System.nanoTime()}@example.com"
        // The fields are taken in view-tree order: the first holds the address, the second the
        // password.
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>()[0].setText(email)
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>()[1].setText("secret12")
        nextFrame()
        activity.screen()!!.requireView().tree().filterIsInstance<com.google.android.material.button.MaterialButton>().first().press()
        waitFor("the code screen") { activity.screen() is ActivateEmailFragment }
        activity.screen()!!.requireView().tree().filterIsInstance<EditText>().first().setText(BackendServer.codes(email).last())
        waitFor("the screen to close") { activity.isFinishing }
        // Nothing is asserted here: a login with the added address and password that throws fails
        // the test.
        runBlocking { component.authApiClientProvider.get().emailLogin(jp.co.oblato.fenleno.data.api.client.AuthApiClient.EmailLoginRequest(email, "secret12")) }
    }

    /** C6: on the edit screen, the Google link gets an ID token for the account picked in Google's picker and the Twitter link
     *  opens Twitter's page in connect mode, which sends the app back with a code; the account then shows both links. */
    @Test
    fun linkGoogleOrTwitter() {
        signUpWithVerifiedEmail("c6-${System.nanoTime()}@example.com", "secret12")
        // The edit screen needs the account's profile as EXTRA_PROFILE, so it is fetched from the
        // backend first.
        val profile = runBlocking { component.accountApiClientProvider.get().getAccountInfo() }
        val edit = Robolectric.buildActivity(jp.co.oblato.fenleno.editprofile.EditProfileActivity::class.java,
            android.content.Intent(ApplicationProvider.getApplicationContext(), jp.co.oblato.fenleno.editprofile.EditProfileActivity::class.java)
                .putExtra(jp.co.oblato.fenleno.editprofile.EditProfileActivity.EXTRA_PROFILE, profile)).setup().get()
        // A lambda, so each call reads the binding of whichever fragment is current at that
        // moment.
        val form = { ((edit.screen() as jp.co.oblato.fenleno.editprofile.EditProfileFragment).binding as app.binding.EditProfileBinding2) }
        // The address the Google picker hands back when the link asks for an account.
        GoogleAccountPicker.account = "c6-${System.nanoTime()}@gmail.com"
        form().buttonUpdateAccount.press()
        waitFor("the Google link") { form().textSnsStatus.text == edit.getString(R.string.sns_connected) }

        form().buttonConnectTwitter.press()
        // The Twitter link starts an activity for its page; the test builds that page from the
        // recorded intent.
        val twitter = shadowOf(edit).nextStartedActivity
        val page = Robolectric.buildActivity(jp.co.oblato.fenleno.auth.TwitterWebViewActivity::class.java, twitter).setup().get()
        completeTwitterPage(page, "c6tw${System.nanoTime()}")
        waitFor("the page to close") { page.isFinishing }
        // Robolectric does not route the page's result back, so it is passed to the edit screen by
        // hand.
        shadowOf(edit).receiveResult(twitter, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        waitFor("the Twitter link") { form().textTwitterStatus.text == edit.getString(R.string.sns_connected) }
        // The backend's record for the signed-in user must list exactly the two linked services.
        assertTrue(stubserver.db.users[component().accountProvider.get().userId]!!.sns.keys == setOf("google", "twitter"))
    }
}
