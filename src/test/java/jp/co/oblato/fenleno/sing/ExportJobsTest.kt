package jp.co.oblato.fenleno.sing

import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import androidx.databinding.DataBindingUtil
import app.export.ErrorState
import jalvevel.databinding.ExportConfirmationBinding
import jalvevel.databinding.MovieEditBindingImpl
import java.net.HttpURLConnection
import java.net.URL
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.group.login
import jp.co.oblato.fenleno.jalvevel.JalveVelActivity
import jp.co.oblato.fenleno.jalvevel.confirmation.ExportConfirmationFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver
import jp.co.oblato.fenleno.HostTestRunner
import jp.co.oblato.fenleno.group.component
import jp.co.oblato.fenleno.group.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** Exporting a movie to the device (F7) (a class of its own: WorkManager belongs to the first app of a process, so its worker runs for this test's app). */
@RunWith(HostTestRunner::class)
class ExportJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("fenleno.api.url", BackendServer.baseUrl())
        }
    }

    /**
     * F7: the export screen of a movie (as its menu opens it) loads the movie; the export button
     * leads to the formats, and one starts the download worker: it fetches the movie from the
     * backend, and the conversion stops in the transcoder, where the host's media extractor finds no
     * video track (decoding, GL drawing and encoding would follow), ending in the failure notification.
     */
    @Test
    fun exportAMovie() {
        login("ren@example.com", "password2")
        val movie = runBlocking { component().movieApiClientProvider.get().getFollowingMovies() }.results.first()
        val app = RuntimeEnvironment.getApplication()
        // The movie's file as its upload left it on the backend (the stand-in's seed holds no media).
        (URL(BackendServer.baseUrl().replace("/v1/", "/files/media/movies/${movie.id}.mp4")).openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"; doOutput = true; outputStream.use { it.write(ByteArray(4096)) }; assertEquals(204, responseCode) }
        // Robolectric's fake MediaStore throws where a device deletes no rows (the screen clears its temp videos).
        ShadowContentResolver.registerProviderInternal("media", DeviceMediaStore())
        val export = Robolectric.buildActivity(JalveVelActivity::class.java, JalveVelActivity.createIntent(movie.id, app)).setup().get()
        waitFor("the movie") { export.viewModel.exportProgress.value != null }
        val host = export.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager
        DataBindingUtil.getBinding<MovieEditBindingImpl>(host.primaryNavigationFragment!!.requireView())!!.exportButton.performClick()
        waitFor("the formats") { host.primaryNavigationFragment is ExportConfirmationFragment && host.primaryNavigationFragment!!.view != null }
        DataBindingUtil.getBinding<ExportConfirmationBinding>(host.primaryNavigationFragment!!.requireView())!!.youtubeButton.performClick()
        val title = app.getString(R.string.notification_title_movie_download_failure)
        val manager = app.getSystemService(NotificationManager::class.java)
        waitFor("the failure notification") { shadowOf(manager).allNotifications.any {
            it.extras.getString(Notification.EXTRA_TITLE) == title } }
        // The conversion began: the downloaded file went to the transcoder.
        assertTrue(component().dispatcherProvider.get().transcoder!!.videoPath.endsWith("temp_original.mp4"))
        waitFor("the error state") { export.viewModel.selectedFilter.value == ErrorState }
    }
}

/** MediaStore as a device answers the export screen's clean-up when it has no temp videos: no rows. */
private class DeviceMediaStore : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
