package jp.co.oblato.fenleno.profile

import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.asUser
import jp.co.oblato.fenleno.pauseFrames
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.waitForText
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.HostJob
import jp.co.oblato.fenleno.tree
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import jp.co.oblato.fenleno.core.ui.common.FollowButton
import jp.co.oblato.fenleno.data.api.client.MovieApiClient
import jp.co.oblato.fenleno.profile.badge.BadgesActivity
import jp.co.oblato.fenleno.profile.coinhistory.CoinHistoriesActivity
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersActivity
import jp.co.oblato.fenleno.profile.followuser.FollowUsersActivity
import jp.co.oblato.fenleno.profile.giftpointhistory.BrireToHistoriesActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Before
import androidx.datastore.preferences.core.edit
import app.dialog.followmessage.ReviewDialogFragment
import app.epoxy.ProfileFragment
import app.preferences.PreferencesRepository
import app.profile.ProfileMenuDialog
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.openLink
import jp.co.oblato.fenleno.search.mainScreen
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import jp.co.oblato.fenleno.clickableWith
import jp.co.oblato.fenleno.tap
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import profile.followuser.coroutine.NotificationSettingsDialogFragment
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import stubserver.BackendServer

private val app get() = org.robolectric.RuntimeEnvironment.getApplication()

/** Group J: people and profiles, from the screens the app opens, against stubs/server. */
class ProfileJobsTest : HostJob() {
    @Before
    fun framesByClock() = pauseFrames()

    private fun userId(screenName: String) = runBlocking { component().userApiClientProvider.get().getUserId(screenName) }.id

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /** J7: the follow button on a user's profile follows the user. */
    @Test
    fun followFromTheProfile() {
        login("mio@example.com", "password3")
        val activity = open(ProfileActivity::class.java, ProfileActivity.createIntent(userId("ren"), app))
        waitForText({ activity.window.decorView }, "れん")
        fun button() = activity.window.decorView.tree().filterIsInstance<FollowButton>().first()
        // J2: logged in, another user's profile offers the follow button, not the login buttons.
        waitFor("follow button shown") { button().isShown }
        button().press()
        waitFor("ren followed") {
            runBlocking { component().userApiClientProvider.get().getFollowUsers(userId("mio")) }.results.any { it.username == "れん" }
        }
    }

    /**
     * J7: a user who takes follows only with a message (mio): the profile's follow asks for one, its Send stays off while
     * the message is empty, and Send follows with the message.
     */
    @Test
    fun followWithAMessage() {
        val mio = stubserver.db.users.values.first { it.screenName == "mio" }.apply { requiresMessage = true }
        login("aoi@example.com", "password1")
        val activity = open(ProfileActivity::class.java, ProfileActivity.createIntent(mio.id, app))
        waitForText({ activity.window.decorView }, "みお")
        val follow = activity.window.decorView.tree().filterIsInstance<FollowButton>().first()
        waitFor("follow button shown") { follow.isShown }
        follow.press()
        waitFor("the follow-message dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(app.getString(R.string.dialog_message_follow_message_dialog) in dialog.texts())
        val send = dialog.clickableWith(app.getString(R.string.action_send))
        assertFalse(send.isEnabled)
        dialog.tree().filterIsInstance<android.widget.EditText>().single().setText("いつも歌を聴いています")
        waitFor("Send on") { send.isEnabled }
        send.press()
        waitFor("mio followed with the message") { stubserver.db.notices.any { it.user == mio.id && it.body == "いつも歌を聴いています" } }
    }

    /** J2: a guest sees another user's profile: name, introduction and posted movies. */
    @Test
    fun profileOfAnotherUser() {
        val activity = open(ProfileActivity::class.java, ProfileActivity.createIntent(userId("aoi"), app))
        waitForText({ activity.window.decorView }, "あおい")
        waitForText({ activity.window.decorView }, "毎週歌っています")
    }

    /** J8: the users someone follows, opened as the profile opens them. */
    @Test
    fun followsOfAUser() {
        val activity = open(FollowUsersActivity::class.java, Intent(app, FollowUsersActivity::class.java).putExtra("user_id", userId("ren")))
        waitForText({ activity.window.decorView }, "2 users")
        waitForText({ activity.window.decorView }, "みお")
    }

    /**
     * J8: the bell on a user I follow opens their push settings; a tap on a row's label turns that row's switch and its
     * push kind on the backend off (the live row first, then the movie row).
     */
    @Test
    fun pushSettingsOfAFollowedUser() {
        login("ren@example.com", "password2")
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val activity = open(FollowUsersActivity::class.java, Intent(app, FollowUsersActivity::class.java).putExtra("user_id", userId("ren")))
        waitForText({ activity.window.decorView }, "みお")
        var row: View = activity.window.decorView.tree().first { it is TextView && it.text == "みお" }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.tree().first { it is ImageView && it !is CircleImageView && it.hasOnClickListeners() }.press()
        val tag = NotificationSettingsDialogFragment::class.java.name
        waitFor("push settings") { (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.isShowing == true }
        val dialog = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
        val ren = stubserver.db.users.values.first { it.email == "ren@example.com" }
        fun push(kind: String) = ren.settings["push:$kind:${userId("mio")}"]?.jsonPrimitive?.boolean ?: true
        fun switch(label: Int) = dialog.clickableWith(app.getString(label)).tree().filterIsInstance<CompoundButton>().single()
        dialog.tap(app.getString(R.string.notification_live_label))
        waitFor("live pushes off") { !push("live") }
        assertEquals(listOf(false, true, true), listOf(switch(R.string.notification_live_label).isChecked, switch(R.string.notification_movie_label).isChecked, push("movie")))
        dialog.tap(app.getString(R.string.notification_movie_label))
        waitFor("movie pushes off") { !push("movie") }
        assertFalse(switch(R.string.notification_movie_label).isChecked)
    }

    /** J9: a user's followers. */
    @Test
    fun followersOfAUser() {
        val activity = open(FollowerUsersActivity::class.java, FollowerUsersActivity.createIntent(userId("ren"), app))
        waitForText({ activity.window.decorView }, "あおい")
    }

    /** J10: a user's badges. */
    @Test
    fun badgesOfAUser() {
        val activity = open(BadgesActivity::class.java, BadgesActivity.createIntent(userId("aoi"), app))
        waitForText({ activity.window.decorView }, "初投稿")
    }

    /** J12: a gift I sent shows in my coin history with whom and how many coins; the row opens that user's profile. */
    @Test
    fun coinHistoryShowsTheGift() {
        login("ren@example.com", "password2")
        runBlocking {
            val movie = component().userApiClientProvider.get().getUploadedMovies(userId("aoi")).results.first()
            val gift = component().siteApiClientProvider.get().getGifts(BackendServer.baseUrl() + "gifts").first { it.name == "ケーキ" }
            component().movieApiClientProvider.get().postGift(movie.id, MovieApiClient.PostGiftRequest(0, gift.id))
        }
        val coins = open(CoinHistoriesActivity::class.java, CoinHistoriesActivity.createIntent(app))
        waitForText({ coins.window.decorView }, "あおい")
        waitForText({ coins.window.decorView }, "  50")
        // a tap on the row opens the profile of the user whom the coins went to
        coins.window.decorView.tap("あおい")
        val next = org.robolectric.Shadows.shadowOf(coins).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name to userId("aoi"), next.component!!.className to next.getIntExtra("EXTRA_USER_ID", 0))
    }

    /** J13: a gift received shows in my gift points with its sender. */
    @Test
    fun giftPointsShowTheSender() {
        val aoi = asUser("aoi@example.com", "password1", MovieApiClient::class.java)
        runBlocking {
            val movie = component().userApiClientProvider.get().getUploadedMovies(userId("ren")).results.first()
            val gift = component().siteApiClientProvider.get().getGifts(BackendServer.baseUrl() + "gifts").first { it.name == "花束" }
            aoi.postGift(movie.id, MovieApiClient.PostGiftRequest(0, gift.id))
        }
        login("ren@example.com", "password2")
        val points = open(BrireToHistoriesActivity::class.java, BrireToHistoriesActivity.createIntent(app))
        waitForText({ points.window.decorView }, "あおい")
    }

    private fun profileFragment(activity: ProfileActivity) = activity.supportFragmentManager.fragments.first { it is ProfileFragment } as ProfileFragment

    /** J4: my feed (the link fenleno://account/feeds, which opens My page on its Feeds tab) shows a comment another user left on my movie. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun feedShowsCommentOnMyMovie() {
        val aoi = asUser("aoi@example.com", "password1", MovieApiClient::class.java)
        runBlocking {
            val movie = component().userApiClientProvider.get().getUploadedMovies(userId("mio")).results.first()
            aoi.postComments(movie.id, MovieApiClient.PostCommentRequest(0, "すてきな歌声"))
        }
        login("mio@example.com", "password3")
        val activity = openLink("fenleno://account/feeds")
        waitForText({ activity.window.decorView }, "すてきな歌声")
        assertEquals("the Feeds tab shows", 1, profileFragment(activity as ProfileActivity).binding!!.pager.currentItem)
    }

    /** J5: the Groups tab of a user's profile lists the groups the user belongs to. */
    @Test
    fun groupsOfAUser() {
        login("mio@example.com", "password3")
        val activity = open(ProfileActivity::class.java, ProfileActivity.createIntent(userId("ren"), app))
        waitForText({ activity.window.decorView }, "れん")
        profileFragment(activity).binding!!.tabLayout.getTabAt(1)!!.select()
        waitForText({ activity.window.decorView }, "朝うた部")
        // M2: a join from the tab shows the group's cautions, and leaving asks first
        waitFor("the Groups page at rest") { profileFragment(activity).binding!!.pager.scrollState == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE }
        activity.window.decorView.tap(app.getString(R.string.action_join))
        waitFor("the cautions") { ShadowDialog.getLatestDialog()?.window?.decorView?.texts()?.contains(app.getString(R.string.dialog_title_group_cautions)) == true }
        jp.co.oblato.fenleno.confirmDialog("the cautions")
        waitForText({ activity.window.decorView }, app.getString(R.string.already_member))
        activity.window.decorView.tap(app.getString(R.string.already_member))
        waitFor("the leave question") { ShadowDialog.getLatestDialog()?.window?.decorView?.texts()?.contains(app.getString(R.string.dialog_message_leave_group)) == true }
        jp.co.oblato.fenleno.confirmDialog("the leave question")
        waitFor("the group left, its row reading Join", activity) {
            app.getString(R.string.action_join) in activity.window.decorView.texts() &&
                runBlocking { component().groupApiClientProvider.get().getViewGroup("asauta") }.me.groupRequestStatus == jp.co.oblato.fenleno.data.entity.GroupRequestStatus.NO_REQUEST
        }
    }

    /** J11: the profile menu blocks the user. */
    @Test
    fun blockFromTheProfileMenu() {
        login("aoi@example.com", "password1")
        val activity = open(ProfileActivity::class.java, ProfileActivity.createIntent(userId("mio"), app))
        waitForText({ activity.window.decorView }, "みお")
        val fragment = profileFragment(activity)
        fragment.binding!!.toolbar.menu.performIdentifierAction(R.id.share, 0)
        waitFor("profile menu") { fragment.childFragmentManager.findFragmentByTag(ProfileMenuDialog::class.java.name)?.view != null }
        val menu = fragment.childFragmentManager.findFragmentByTag(ProfileMenuDialog::class.java.name)!!.requireView()
        val block = ArrayList<View>().also { menu.findViewsWithText(it, app.getString(R.string.action_block), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        block.press()
        waitFor("mio blocked") {
            runBlocking { component().accountApiClientProvider.get().lookupBlockUserIds(userId("mio").toString()) }.results == listOf(userId("mio"))
        }
    }

    /** J14: after the app's fifth start, my page asks for a review. */
    @Test
    fun reviewPromptOnMyPage() {
        // The count is set once the app's start has counted this launch, which would else write over it.
        val prefs = component().createDataStoreRepository().dataStore
        waitFor("the start's launch count") { runBlocking { prefs.data.first()[PreferencesRepository.launchedCountForReviewDialogKey] } != null }
        runBlocking { prefs.edit { it[PreferencesRepository.launchedCountForReviewDialogKey] = 5 } }
        val (activity, main) = mainScreen()
        main.binding!!.tabLayout.getTabAt(2)!!.view.press()
        waitFor("review prompt", activity, tries = 800) { activity.supportFragmentManager.fragments.any { f -> f.childFragmentManager.fragments.any { it.childFragmentManager.findFragmentByTag(ReviewDialogFragment::class.java.canonicalName) != null } } }
        val dialog = ShadowDialog.getLatestDialog()
        waitFor("review prompt shown") { dialog.isShowing }
        assertTrue(dialog.window!!.decorView.texts().any { it == app.getString(R.string.dialog_title_review_dialog) })
    }
}
