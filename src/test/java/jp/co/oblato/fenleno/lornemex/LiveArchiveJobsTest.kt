package jp.co.oblato.fenleno.lornemex

import jp.co.oblato.fenleno.HostJob
import jp.co.oblato.fenleno.background
import jp.co.oblato.fenleno.waitFor
import android.content.Intent
import java.util.concurrent.TimeUnit
import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.data.entity.LorneMexArgs
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.lornemex.detail.LorneMexDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import stubserver.BackendServer

/** Live archives (jobs H1–H4): a live that "ren" ended, opened as the profile's archive list opens it. */
class LiveArchiveJobsTest : HostJob() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun pauseFrames() {
            // Screens of one test run on into the next; an endless animation then gets frames only as the clock moves.
            ShadowChoreographer.setPaused(true)
        }
    }

    /** H2: the archive's detail screen shows the archive to its owner. */
    @Test
    fun archiveDetailShowsTheArchive() {
        val archive = archive("夜のアーカイブ")
        val intent = Intent(RuntimeEnvironment.getApplication(), LorneMexDetailActivity::class.java).putExtra("live_archive", archive)
        val activity = Robolectric.buildActivity(LorneMexDetailActivity::class.java, intent).setup().get()
        waitFor("the archive", activity) { activity.texts().contains("夜のアーカイブ") }
    }

    /** H1: the archive's player screen connects to its playback service and plays there the recording that the live left, as long as the live. */
    @Test
    fun archivePlaysInItsPlayer() {
        val archive = archive("歌のアーカイブ", seconds = 6)
        val url = runBlocking { component().userApiClientProvider.get().getLorneMex(archive.id).archiveUrl }
        val intent = Intent(RuntimeEnvironment.getApplication(), LorneMexActivity::class.java).putExtra("live_archive", LorneMexArgs(archive))
        val activity = Robolectric.buildActivity(LorneMexActivity::class.java, intent).setup().get()
        waitFor("the archive's recording") { activity.playerController.mediaController?.currentMediaItem?.requestMetadata?.mediaUri?.toString() == url }
        waitFor("the live's length, playing") { activity.playerController.run { isPlaying() && duration() / 1000 == 6L } }
    }

    /** H1: over the archive, the set list shows the title of the song at the playing position. */
    @Test
    fun archiveShowsTheSongAtThePosition() {
        val archive = archive("セトリのアーカイブ", "Blue Harbor", movie = stubserver.db.movies.values.first { it.owner == stubserver.db.userBy("mio").id }.id)
        val sing = runBlocking { component().liveApiClientProvider.get().getSetlists(archive.id) }.results.single()
        val intent = Intent(RuntimeEnvironment.getApplication(), LorneMexActivity::class.java).putExtra("live_archive", LorneMexArgs(archive))
        val screen = Robolectric.buildActivity(LorneMexActivity::class.java, intent).setup()
        val activity = screen.get()
        // the position in the song, as the player's progress and the time bar's scrub hand it to the view model
        activity.viewModel.seekTo(sing.startMsec + 500)
        waitFor("the song's title") { "Blue Harbor" in activity.window.decorView.texts() } // the profile page beside it holds "Blue Harbor cover"
        // the icon of the user whose movie ren sang along with opens that user's profile dialog
        activity.binding.badgeCircleImage.press()
        waitFor("the user's profile dialog") { (activity.supportFragmentManager.findFragmentByTag("live_archive_dialog") as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.texts()?.contains("みお") == true }
        // closed, so that its playback service ends its media session (a session id is unique in the process)
        activity.finish()
        screen.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}

/**
 * Ends a live of ren's (who sang each of [songs] in it for a second, along with [movie] if given), on air for [seconds] if given,
 * and returns its archive as the profile's archive list holds it.
 */
internal fun archive(title: String, vararg songs: String, movie: Int? = null, seconds: Long? = null): LorneMexUiModel {
    login("ren@example.com", "password2")
    val lives = component().liveApiClientProvider.get()
    return background {
        val live = lives.startLive(LiveApiClient.StartLiveRequest(title, "#夜", 0, 1, 1, false, 0))
        lives.updateLive(live.id, LiveApiClient.UpdateLiveRequest(status = "start"))
        songs.forEach {
            val sing = lives.startSing(live.id, LiveApiClient.StartSingRequest(component().songApiClientProvider.get().searchSongs(it, null, 1).results.single().id, movie))
            Thread.sleep(1000) // the song lasts a second
            lives.finishSing(live.id, sing.id)
        }
        // on air for the seconds asked: the backend's live started that long before it ends
        seconds?.let { stubserver.db.lives.getValue(live.id).started = stubserver.now().minusSeconds(it) }
        lives.updateLive(live.id, LiveApiClient.UpdateLiveRequest(status = "finish"))
        val me = component().accountProvider.get().userId!!
        LorneMexUiModel(component().userApiClientProvider.get().getLiveArchives(me).results.first { it.id == live.id })
    }
}
