package jp.co.oblato.fenleno.sing

import jp.co.oblato.fenleno.HostJob
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.moviedetail.MovieDetailActivity
import org.robolectric.shadows.ShadowChoreographer
import jp.co.oblato.fenleno.background
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Robolectric
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** Posting a take (F5). */
class PostJobsTest : HostJob() {
    /**
     * F5: the preview's post button opens the post screen; posting creates the movie on the backend
     * and hands the take to the upload worker: the mixer mixes the voice into a WAV, the transcoder
     * encodes it to AAC in an MP4 (the take has no video), a player checks the file, and the worker
     * uploads it to the movie's post URL on the backend.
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
        waitFor("the movie on the backend") { stored()?.response != null }
        val file = URL(BackendServer.baseUrl().replace("/v1/", "/files/movies/${stored()!!.response!!.id}.mp4"))
        fun uploaded() = (file.openConnection() as HttpURLConnection).run { if (responseCode == 200) inputStream.readBytes() else null }
        waitFor("the upload") { uploaded() != null }
        assertEquals("ftyp", String(uploaded()!!, 4, 4))
    }
}
