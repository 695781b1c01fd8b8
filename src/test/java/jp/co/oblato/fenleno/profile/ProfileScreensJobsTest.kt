package jp.co.oblato.fenleno.profile

import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.openLink
import jp.co.oblato.fenleno.asUser
import jp.co.oblato.fenleno.pauseFrames
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.waitForText
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.HostJob
import app.epoxy.ProfileFragment
import app.event.CachedMovie
import app.event.UploadState
import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.nodes
import jp.co.oblato.fenleno.text
import jp.co.oblato.fenleno.press
import androidx.compose.ui.semantics.SemanticsActions
import jp.co.oblato.fenleno.search.homeSearch
import kotlinx.coroutines.runBlocking
import stubserver.BackendServer
import androidx.viewpager2.widget.ViewPager2
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

/* Compose tabs of a user's profile, one class each (see SearchScreensJobsTest.kt) */

private val app get() = org.robolectric.RuntimeEnvironment.getApplication()

private fun profileTab(screenName: String, name: String, tab: Int): ProfileActivity {
    val id = runBlocking { component().userApiClientProvider.get().getUserId(screenName) }.id
    val activity = Robolectric.buildActivity(ProfileActivity::class.java, ProfileActivity.createIntent(id, app)).setup().get()
    waitForText({ activity.window.decorView }, name)
    (activity.supportFragmentManager.fragments.first { it is ProfileFragment } as ProfileFragment).binding!!.tabLayout.getTabAt(tab)!!.select()
    return activity
}

/** J6: the Playlist tab of a user's profile lists the user's public playlists; a row opens its playlist (L1). */
class UserPlaylistsJobsTest : HostJob() {
    @Before fun framesByClock() = pauseFrames()

    @Test
    fun playlistsOfAUser() {
        val aoi = asUser("aoi@example.com", "password1", AccountApiClient::class.java)
        runBlocking { aoi.createPlaylist(AccountApiClient.CreatePlaylistRequest("朝に聴く歌", true, "")) }
        val activity = profileTab("aoi", "あおい", 2)
        waitForText({ activity.window.decorView }, "朝に聴く歌")
        activity.click("朝に聴く歌")
        val playlist = openLink(org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.dataString!!)
        waitFor("the playlist's page", playlist) { playlist is jp.co.oblato.fenleno.playlist.PlaylistActivity && "朝に聴く歌" in playlist.texts() }
    }
}

/** J3: the Post tab of a user's profile lists the user's posted movies. */
class UserPostsJobsTest : HostJob() {
    @Before fun framesByClock() = pauseFrames()

    @Test
    fun postedMoviesOfAUser() {
        val activity = profileTab("aoi", "あおい", 0)
        waitForText({ activity.window.decorView }, "夜明けのうた 歌ってみた")
        waitForText({ activity.window.decorView }, "Blue Harbor アコースティック")
    }
}

/** J3: your own Post tab also lists the movies kept on the device (drafts) and, behind their chip, your live archives. */
class OwnContentsJobsTest : HostJob() {
    @Before fun framesByClock() = pauseFrames()

    @Test
    fun ownArchivesAndDrafts() {
        login("aoi@example.com", "password1")
        val lives = component().liveApiClientProvider.get()
        runBlocking {
            val live = lives.startLive(LiveApiClient.StartLiveRequest("あおいの夜ライブ", "#夜", 0, 1, 1, false, 0))
            lives.updateLive(live.id, LiveApiClient.UpdateLiveRequest(status = "start"))
            lives.updateLive(live.id, LiveApiClient.UpdateLiveRequest(status = "finish"))
            component().createMovieUseCase().insertLocalMovie(CachedMovie(1L, 3, "さくら通り", "春野ひかり", "", UploadState.UPLOAD_FAILURE, 0x1200))
        }
        val activity = profileTab("aoi", "あおい", 0)
        val root = { activity.window.decorView }
        waitForText(root, "さくら通り")
        // The draft that failed to upload has a Delete of its own (it comes before the posted rows'), asked first.
        activity.nodes().first { "Delete" in it.text() && SemanticsActions.OnClick in it.config }.press()
        activity.click("Delete")
        waitFor("the draft's removal") { "さくら通り" !in activity.texts() }
        waitForText(root, "Live archives 1")
        activity.click("Live archives 1")
        waitForText(root, "あおいの夜ライブ")
    }
}

/** J1: the Users tab of the home search lists users and narrows them to the query. */
class FindUsersJobsTest : HostJob() {
    @Before fun framesByClock() = pauseFrames()

    @Test
    fun usersTabFindsUsers() {
        val (activity, search) = homeSearch()
        search.binding!!.tabs.getTabAt(2)!!.select()
        val root = { activity.window.decorView }
        waitForText(root, "みお")
        search.binding!!.searchInput.setText("れ")
        waitFor("users narrowed to the query") { "みお" !in root().texts().joinToString() }
        waitForText(root, "れん")
    }
}

/** J1's recommended users, in a JVM of its own: mio's login, follow and removal stay in that JVM's backend. */
class RecommendedUsersJobsTest : HostJob() {
    @Before fun framesByClock() = pauseFrames()

    /** J1: Remove on a recommended user, tapped while a follow of that user is still on its way, removes the row. */
    @Test
    fun removeRecommendedUserWhileFollowing() {
        login("mio@example.com", "password3")
        val (activity, search) = homeSearch()
        search.binding!!.tabs.getTabAt(2)!!.select()
        waitFor("the recommended users", activity) {
            search.binding!!.viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE && activity.nodes().any { "See more" in it.text() }
        }
        activity.click("See more")
        val removes = { activity.nodes().count { it.text() == "Remove" } }
        waitFor("the recommended users' page", activity) { removes() == 2 }
        // The backend answers neither request until both taps are in, as on a slow network.
        synchronized(BackendServer) {
            activity.click("Follow")
            activity.click("Remove")
        }
        waitFor("the removed row gone", activity) { removes() == 1 }
    }
}
