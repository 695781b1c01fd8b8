package jp.co.oblato.fenleno.sing

import android.app.Notification
import android.app.NotificationManager
import app.event.UploadState
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.group.click
import jp.co.oblato.fenleno.group.texts
import jp.co.oblato.fenleno.moviedetail.MovieDetailActivity
import org.robolectric.shadows.ShadowChoreographer
import jp.co.oblato.fenleno.HostTestRunner
import jp.co.oblato.fenleno.group.background
import jp.co.oblato.fenleno.group.component
import jp.co.oblato.fenleno.group.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** Posting a take (F5) (a class of its own: WorkManager belongs to the first app of a process, so its worker runs for this test's app). */
@RunWith(HostTestRunner::class)
class PostJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("fenleno.api.url", BackendServer.baseUrl())
        }
    }

    /**
     * F5: the preview's post button opens the post screen; posting creates the movie on the backend
     * and hands the take to the upload worker, whose conversion passes the mixer (the host's
     * stand-in, which writes no mixed audio) and stops in the transcoder, which finds no audio track
     * to mux: the take is marked as failed to convert and a notification says so.
     */
    @Test
    fun postARecording() {
        ShadowChoreographer.setPaused(true)
        val take = take()
        val preview = openPreview(take)
        preview.binding.playButton.performClick()
        val detail = Robolectric.buildActivity(MovieDetailActivity::class.java, shadowOf(preview).nextStartedActivity).setup().get()
        waitFor("the post button", detail) { "Post" in detail.texts().lines() }
        detail.click("Post")
        val movies = component().createMovieUseCase()
        fun stored() = background { movies.localMovieDao.findByCreatedAt(take.createdAt) }
        waitFor("the conversion to stop") { stored()?.state == UploadState.CONVERT_FAILURE }
        assertTrue(stored()!!.response != null)
        val title = detail.getString(R.string.notification_title_movie_convert_failure)
        val manager = detail.getSystemService(NotificationManager::class.java)
        waitFor("the failure notification") { shadowOf(manager).allNotifications.any {
            it.extras.getString(Notification.EXTRA_TITLE) == title } }
    }
}
