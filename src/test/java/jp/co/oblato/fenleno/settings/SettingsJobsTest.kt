/*
 * Tests the settings screens through the settings activity: each test starts from openSettings,
 * clicks rows by their string-resource text, and waits on Compose texts, AppCompat's night mode,
 * the data store or the backend's answers. Logged-in tests sign up a fresh account whose email
 * carries System.nanoTime, so no earlier account's settings leak in. The statistics test writes
 * movies and a live straight into stubserver.db before logging in, so the backend serves them.
 */
package jp.co.oblato.fenleno.settings

import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.signUpWithVerifiedEmail
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.HostJob
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.di2.SingletonComponentImpl
import dagger.hilt.EntryPoints
import jp.co.oblato.fenleno.BuildConfig
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.drag
import jp.co.oblato.fenleno.text
import jp.co.oblato.fenleno.scrollIntoView
import jp.co.oblato.fenleno.tree
import android.view.View
import jp.co.oblato.fenleno.nodes
import jp.co.oblato.fenleno.composeTexts
import jp.co.oblato.fenleno.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The settings screen (Q1), its push settings (Q4) and device settings (Q5, Q6), as the settings activity shows them. */
class SettingsJobsTest : HostJob() {
    /**
     * Every test calls this first, so each begins on the settings list with the default night
     * mode.
     */
    private fun openSettings(): SettingsActivity {
        // A night mode left set by an earlier test would recreate the activity as it starts.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The dark mode row marks the list as composed; the sub-screen waits later rely on that
        // row being gone once the list is left.
        waitFor("the settings list") { activity.composeTexts().contains(activity.getString(R.string.dark_mode)) }
        return activity
    }

    /** Q1: logged out, the list shows the device settings, the version and the links; a link opens its page. */
    @Test
    fun settingsListOpensTermsPage() {
        val activity = openSettings()
        val texts = activity.composeTexts()
        assertTrue(texts.containsAll(listOf(activity.getString(R.string.video_quality_settings), BuildConfig.VERSION_NAME, activity.getString(R.string.faq))))
        // The logout row appears only when logged in; this test never logs in.
        assertFalse(texts.contains(activity.getString(R.string.logout)))
        activity.click(activity.getString(R.string.terms))
        // Robolectric records the started intent without opening it, so the test checks the link's
        // data string instead of a page.
        assertEquals("https://service.example/info/terms", shadowOf(activity).nextStartedActivity.dataString)
    }

    /** Q5: the chosen video quality is stored and shown. */
    @Test
    fun chooseVideoQuality() {
        val activity = openSettings()
        activity.click(activity.getString(R.string.video_quality_settings))
        // The quality screen counts as open only when the list's dark mode row is gone and the
        // "auto" option shows, so the next click hits the quality screen's own row of the same
        // text.
        waitFor("the video quality screen") { !activity.composeTexts().contains(activity.getString(R.string.dark_mode)) && activity.composeTexts().contains(activity.getString(R.string.auto)) }
        activity.click(activity.getString(R.string.video_quality_settings))
        activity.click(activity.getString(R.string.video_quality_low))
        // Both checks are needed: low shown alone could still be the whole list of options.
        waitFor("the chosen quality") { activity.composeTexts().let { it.contains(activity.getString(R.string.video_quality_low)) && !it.contains(activity.getString(R.string.video_quality_high)) } }
        val preferences = EntryPoints.get(ApplicationProvider.getApplicationContext(), SingletonComponentImpl::class.java).createDataStoreRepository()
        // The first value of the preference flow is read as a number; after picking low it must be
        // 2.
        assertEquals(2, (runBlocking { preferences.createPreferenceFlow().first() } as Number).toInt())
    }

    /** Q6: dark mode "on" is stored and applied app-wide at once. */
    @Test
    fun turnDarkModeOn() {
        val activity = openSettings()
        activity.click(activity.getString(R.string.dark_mode))
        waitFor("the dark mode screen") { !activity.composeTexts().contains(activity.getString(R.string.video_quality_settings)) && activity.composeTexts().contains(activity.getString(R.string.auto)) }
        activity.click(activity.getString(R.string.dark_mode))
        activity.click(activity.getString(R.string.on))
        // The choice applies app-wide through AppCompatDelegate's default mode, so the test polls
        // that directly.
        waitFor("night mode") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        // Resets the mode so later tests in this JVM do not start with night mode on.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /** Q4: logged in, a push notification switch changes the setting the backend holds. */
    @Test
    fun switchPushNotificationSetting() {
        signUpWithVerifiedEmail("q4-${System.nanoTime()}@example.com", "secret12")
        val accountApi = EntryPoints.get(ApplicationProvider.getApplicationContext(), SingletonComponentImpl::class.java).accountApiClientProvider.get()
        // Taken before the screen opens, so any later difference comes from the switch press.
        val before = runBlocking { accountApi.getNotificationSettings() }
        val activity = openSettings()
        activity.click(activity.getString(R.string.notification_settings))
        val toggle = androidx.compose.ui.semantics.SemanticsProperties.ToggleableState
        waitFor("the push switches") { activity.nodes().any { it.config.contains(toggle) } }
        activity.nodes().first { it.config.contains(toggle) }.press()
        // Polls the backend until its settings differ from the snapshot, since the switch's
        // request runs asynchronously.
        waitFor("the changed setting") { runBlocking { accountApi.getNotificationSettings() } != before }
        val after = runBlocking { accountApi.getNotificationSettings() }
        // Exactly one key must change; for example, before {a=true, b=true} and after {a=false,
        // b=true} gives a count of 1.
        assertEquals(1, before.keys.count { before[it] != after[it] })
    }
    /** Q7: the keyboard switch stores that Enter no longer sends a comment. */
    @Test
    fun turnEnterToSendOff() {
        val activity = openSettings()
        activity.click(activity.getString(R.string.keyboard_settings))
        val toggle = androidx.compose.ui.semantics.SemanticsProperties.ToggleableState
        waitFor("the keyboard switch") { activity.composeTexts().contains(activity.getString(R.string.press_enter_to_send)) }
        // The first toggleable node on the keyboard screen is the Enter-to-send switch; the test
        // waits for its label before pressing.
        activity.nodes().first { it.config.contains(toggle) }.press()
        val preferences = EntryPoints.get(ApplicationProvider.getApplicationContext(), SingletonComponentImpl::class.java).createDataStoreRepository()
        // Passes only once the stored flow's first value reads false.
        waitFor("the stored choice") { !runBlocking { preferences.dataFlow().first() } }
    }

    /** Q3: logged in, "hide presence" makes the backend hold the presence as private. */
    @Test
    fun hidePresence() {
        signUpWithVerifiedEmail("q3-${System.nanoTime()}@example.com", "secret12")
        val accountApi = EntryPoints.get(ApplicationProvider.getApplicationContext(), SingletonComponentImpl::class.java).accountApiClientProvider.get()
        val activity = openSettings()
        activity.click(activity.getString(R.string.privacy_settings))
        val toggle = androidx.compose.ui.semantics.SemanticsProperties.ToggleableState
        // Waiting for all 4 switches keeps the press from landing on a list still being composed;
        // the last of them is taken as the presence switch.
        waitFor("the privacy switches") { activity.nodes().count { it.config.contains(toggle) } == 4 }
        activity.nodes().last { it.config.contains(toggle) }.press()
        // Passes once the backend's account info reports the presence as not public.
        waitFor("the private presence") { !runBlocking { accountApi.getAccountInfo() }.isPresencePublic }
    }

    /** Q2: logged in, the blocked users list shows a blocked user, and "Unblock" lifts the block at the backend. */
    @Test
    fun unblockBlockedUser() {
        signUpWithVerifiedEmail("q2-${System.nanoTime()}@example.com", "secret12")
        val component = EntryPoints.get(ApplicationProvider.getApplicationContext(), SingletonComponentImpl::class.java)
        val accountApi = component.accountApiClientProvider.get()
        val mio = stubserver.db.userBy("mio").id
        // The block is made through the API before the screen opens, so the list fetched on
        // opening already holds mio.
        runBlocking { accountApi.block(mio) }
        val activity = openSettings()
        activity.click(activity.getString(R.string.block_users))
        waitFor("the blocked user") { activity.composeTexts().contains("みお") }
        activity.click(activity.getString(R.string.action_unblock))
        // Both checks matter: the backend list is empty, and the row's button turns back to Block.
        waitFor("the lifted block") { runBlocking { accountApi.getBlockUsers() }.results.isEmpty() }
        waitFor("the block button") { activity.composeTexts().contains(activity.getString(R.string.action_block)) }
    }
    /**
     * Q8: logged in, "Statistics" opens the statistics screen, which shows the account's movies from the backend; the screen
     * scrolls down to the list, where, with more movies than fit, a finger's drag brings the last one's row into view.
     */
    @Test
    fun viewStatistics() {
        // Seeds 8 more movies for aoi; the later count of 10 means aoi's account already held 2.
        val aoi = stubserver.db.userBy("aoi").id
        val song = stubserver.db.movies.values.first { it.owner == aoi }.song
        repeat(8) { stubserver.db.nid().let { id -> stubserver.db.movies[id] = stubserver.Movie(id, aoi, song, "夕べのうた ${it + 1}", "") } }
        // a live of aoi's two days ago, with 4 cheers
        stubserver.db.nid().let { id -> stubserver.db.lives[id] = stubserver.Live(id, aoi, "朝のライブ", "", 0, 0, false, 0, null).apply { cheers = 4; created = created.minus(java.time.Duration.ofDays(2)) } }
        login("aoi@example.com", "password1")
        val settings = openSettings()
        settings.click(settings.getString(R.string.statistics))
        // The click only records an intent; the test then builds StatisticsActivity from that same
        // intent, so its extras reach the screen.
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(jp.co.oblato.fenleno.settings.statistics.StatisticsActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(jp.co.oblato.fenleno.settings.statistics.StatisticsActivity::class.java, started).setup().get()
        // The view model's state settles to 10 movies only after the backend's answer arrives.
        waitFor("the statistics") { activity.viewModel.state.value?.movieCount == 10 }
        waitFor("the Lives cheers") { activity.binding.liveCheerCountText.let { it.isShown && it.text.toString() == "4" } }
        waitFor("the movie list") { activity.composeTexts().any { "夜明けのうた" in it } }
        // a 40-day period is refused with its message: the header's picker, its dates typed in its text mode
        (activity.findViewById<View>(R.id.date_period_label).parent as View).press()
        waitFor("the period picker") { (activity.supportFragmentManager.findFragmentByTag("statistics_period") as? androidx.fragment.app.DialogFragment)?.dialog?.isShowing == true }
        val picker = (activity.supportFragmentManager.findFragmentByTag("statistics_period") as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView
        // The header toggle switches the date picker to text entry, so the dates can be typed.
        picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).press()
        val day = java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US)
        val end = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DATE, -1) }
        val fields = picker.tree().filterIsInstance<android.widget.EditText>()
        // The end date is set first because the next line's apply moves end back 40 days; with
        // today as day D, the end is D-1 and the start is D-41.
        fields[1].setText(day.format(end.time))
        // Fields are taken in tree order: index 0 is the start and index 1 is the end.
        fields[0].setText(day.format(end.apply { add(java.util.Calendar.DATE, -40) }.time))
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button).press()
        // The refusal is a toast, so the latest toast's text is compared with the error string.
        waitFor("the refusal") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == activity.getString(R.string.error_statistics_invalid_date_period) }
        // Brings the list onto the screen first, so the drags land on the list rather than on the
        // header.
        activity.binding.contentList.scrollIntoView()
        // A row counts as shown only when it is placed and its visible height is at least its full
        // height, so a row cut at the edge does not pass.
        fun lastRowShown() = activity.nodes().any { "夕べのうた 8" in it.text() && it.layoutInfo.isPlaced && it.boundsInWindow.height >= it.size.height }
        // At most 8 drags of 300 pixels upward, each made only while the last row is still not
        // fully in view.
        repeat(8) { if (!lastRowShown()) activity.binding.contentList.drag(-300f) }
        assertTrue("the last movie's row never came into view", lastRowShown())
        activity.click("夕べのうた 8")
        // Tapping a statistics row starts MovieActivity, checked through the recorded intent's
        // class name.
        assertEquals(jp.co.oblato.fenleno.movie.MovieActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
