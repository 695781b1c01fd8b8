package jp.co.oblato.fenleno.sing

import jp.co.oblato.fenleno.HostJob
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.clickableWith
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.moviedetail.MovieDetailActivity
import org.robolectric.shadows.ShadowChoreographer
import jp.co.oblato.fenleno.background
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.event.CachedMovie
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.sing.preview.SingPreviewActivity
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** Posting a take (F5), drawn as the start draws. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PostJobsTest : HostJob() {
    /**
     * F5: a take sung with the camera (F1) opens in the preview, whose post button opens the post screen; posting
     * creates the movie on the backend and hands the take to the upload worker: the mixer mixes the voice into a WAV,
     * the transcoder decodes the take's video, draws its frames into an H.264 encoder and muxes them with the voice
     * encoded to AAC, a player checks the file, and the worker uploads it to the movie's post URL on the backend.
     */
    @Test
    fun postARecording() {
        val sing = openSing()
        waitFor("the song's tracks") { sing.singViewModel.loadState.value == LoadState.SUCCESS }
        sing.binding.playButton.press()
        waitFor("the preview") { shadowOf(sing).peekNextStartedActivity()?.component?.className == SingPreviewActivity::class.java.name }
        ShadowChoreographer.setPaused(true)
        val take = shadowOf(sing).nextStartedActivity.getParcelableExtra<CachedMovie>("EXTRA_LOCAL_MOVIE")!!
        val file = URL(BackendServer.baseUrl().replace("/v1/", "/files/movies/${postOnBackend(take)}.mp4"))
        fun uploaded() = (file.openConnection() as HttpURLConnection).run { if (responseCode == 200) inputStream.readBytes() else null }
        waitFor("the upload") { uploaded() != null }
        val movie = uploaded()!!
        assertEquals("ftyp", String(movie, 4, 4))
        // Its tracks (their handlers' types): the camera's video and the voice.
        val tracks = (0 until movie.size - 16).filter { String(movie, it, 4) == "hdlr" }.map { String(movie, it + 12, 4) }
        assertEquals(listOf("vide", "soun"), tracks)
    }

    /** F5 for a take sung without the camera (the voice alone): the movie is created on the backend as audio only. */
    @Test
    fun postAVoiceOnlyTake() {
        val id = postOnBackend(take())
        assertTrue(background { component().createMovieUseCase().movieApiClient.getMovie(id) }.isAudioOnly)
    }

    /** Opens the take in the preview, posts it from the post screen and returns the movie's id once the backend holds it. */
    private fun postOnBackend(take: CachedMovie): Int {
        val preview = openPreview(take)
        preview.window.decorView.clickableWith("Post").press()
        val detail = Robolectric.buildActivity(MovieDetailActivity::class.java, shadowOf(preview).nextStartedActivity).setup().get()
        waitFor("the post button", detail) { "Post" in detail.texts().lines() }
        detail.click("Post")
        val movies = component().createMovieUseCase()
        var id: Int? = null
        waitFor("the movie on the backend") { id = background { movies.localMovieDao.findByCreatedAt(take.createdAt) }?.response?.id; id != null }
        return id!!
    }
}
