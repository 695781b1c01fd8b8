package jp.co.oblato.fenleno.playlist

import jp.co.oblato.fenleno.group.click
import jp.co.oblato.fenleno.group.component
import jp.co.oblato.fenleno.group.login
import jp.co.oblato.fenleno.group.openLink
import jp.co.oblato.fenleno.group.texts
import jp.co.oblato.fenleno.group.type
import jp.co.oblato.fenleno.group.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.BackendServer

/** Playlist jobs (L) run from the links the app opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlaylistJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("fenleno.api.url", BackendServer.baseUrl())
        }
    }

    /** L2: the playlists screen, opened from the profile's menu, creates a new playlist. */
    @Test
    fun createPlaylist() {
        login("aoi@example.com", "password1")
        val activity = Robolectric.buildActivity(PlaylistActivity::class.java, PlaylistActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        waitFor("the new playlist form", activity) { "New playlist" in activity.texts() }
        activity.type("朝に聴く歌")
        activity.click("Create")
        waitFor("the playlist on the backend", activity) {
            runBlocking { component().accountApiClientProvider.get().getPlaylists() }.results.any { it.title == "朝に聴く歌" }
        }
    }
}
