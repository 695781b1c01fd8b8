package jp.co.oblato.fenleno.sing

import jp.co.oblato.fenleno.HostJob
import androidx.databinding.DataBindingUtil
import jalvevel.databinding.ExportConfirmationBinding
import jalvevel.databinding.MovieEditBindingImpl
import java.net.HttpURLConnection
import java.net.URL
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.jalvevel.JalveVelActivity
import jp.co.oblato.fenleno.jalvevel.confirmation.ExportConfirmationFragment
import jp.co.oblato.fenleno.jalvevel.edit.EditMovieFragment
import jp.co.oblato.fenleno.press
import org.robolectric.RuntimeEnvironment
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Environment
import android.view.View
import java.nio.ByteBuffer
import app.export.SuccessState
import java.io.File
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer
import androidx.lifecycle.ViewModelProvider
import app.di2.AppNavigator
import app.menu.ComposeFragment
import app.menu.MoviePlaybackState
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.core.ui.common.menu.MenuViewModel
import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.movie.MovieActivity
import jp.co.oblato.fenleno.subscription.SubscriptionActivity
import jp.co.oblato.fenleno.tap
import jp.co.oblato.fenleno.pauseFrames
import jp.co.oblato.fenleno.nextFrame
import jp.co.oblato.fenleno.texts
import movie.ui.LiveMovieFragment
import movie.ui.MovieListFragment

/** Exporting a movie to the device (F7). */
class ExportJobsTest : HostJob() {
    /**
     * F7: a VIP account (subscribed through the store, R1) taps Export in a movie's menu in the player; the export
     * screen opens on that movie, loads it and shows its edit
     * controls once its player knows the movie's length; the export button leads to the formats,
     * where a title is typed, and one starts the download worker: it fetches the movie from the
     * backend, the transcoder decodes its frames, draws each through the export's overlays into the
     * encoder (the host draws no pixels) and muxes them after the movie's audio, and the result is
     * saved to the device's movies (MediaStore), which the screen then shares with the typed title.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun exportAMovie() {
        login("ren@example.com", "password2")
        val movie = runBlocking { component().movieApiClientProvider.get().getFollowingMovies() }.results.first()
        val app = RuntimeEnvironment.getApplication()
        // The movie's file as its upload left it on the backend, in place of the seed's recording: an MP4 of a second of audio.
        val upload = File(app.cacheDir, "upload.mp4")
        MediaMuxer(upload.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4).run {
            val track = addTrack(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 1)); start()
            for (i in 0 until 47) writeSampleData(track, ByteBuffer.wrap(ByteArray(64)), MediaCodec.BufferInfo().apply { set(0, 64, i * 21333L, 0) })
            stop(); release()
        }
        (URL(BackendServer.baseUrl().replace("/v1/", "/files/media/movies/${movie.id}.mp4")).openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"; doOutput = true; outputStream.use { it.write(upload.readBytes()) }; assertEquals(204, responseCode) }
        // The movie's tracks as the test describes them to the device's extractor (they stand before the host's own reading of the file),
        // and a video decoder whose frames reach the transcoder's SurfaceTexture.
        val original = DataSource.toDataSource(File(app.filesDir, "temp_original.mp4").absolutePath)
        ShadowMediaExtractor.addTrack(original, MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 720, 1280)
            .apply { setLong(MediaFormat.KEY_DURATION, 1000000) }, ByteArray(3 * 4096) { it.toByte() })
        ShadowMediaExtractor.addTrack(original, MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 1), ByteArray(2048) { 7 })
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, ShadowMediaCodec.CodecConfig(4096, 4096, SurfaceDecoder()))
        // YouTube is on the device: the saved movie is shared to it.
        val youtube = ComponentName("com.google.android.youtube", "Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(youtube)
        shadowOf(app.packageManager).addIntentFilterForActivity(youtube, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        BackendServer.approvePurchase("token-export", "vip_monthly")
        val plans = Robolectric.buildActivity(SubscriptionActivity::class.java, Intent(app, SubscriptionActivity::class.java)).setup().get()
        waitFor("the plans") { "¥480.00" in plans.findViewById<View>(R.id.product_list).texts() }
        plans.findViewById<View>(R.id.product_list).tap("¥480.00")
        waitFor("the subscription") { plans.isFinishing }
        pauseFrames()
        val player = Robolectric.buildActivity(MovieActivity::class.java, AppNavigator(app, component().preferencesProvider.get())
            .movieListIntent(arrayListOf(movie), 0, null, MovieOrigin.HOME_MOVIES)).setup().get()
        val page = { (player.supportFragmentManager.findFragmentByTag("movies") as MovieListFragment).childFragmentManager.fragments.filterIsInstance<LiveMovieFragment>().first { it.isResumed } }
        waitFor("the player") { runCatching { page().binding!!.imageView4.isShown }.getOrDefault(false) }
        page().binding!!.imageView4.press()
        val menu = { page().childFragmentManager.findFragmentByTag("movie_dialog") as ComposeFragment? }
        // The menu asks the backend for the account: Export takes a tap once it knows the account is a VIP's.
        waitFor("Export enabled") { menu()?.dialog?.isShowing == true && (ViewModelProvider(menu()!!)[MenuViewModel::class.java].menuState as MoviePlaybackState).isVipAccount }
        nextFrame() // the frame that shows Export enabled
        player.click(app.getString(R.string.movie_menu_export))
        val opened = shadowOf(player).nextStartedActivity
        assertEquals(movie.id, opened.getIntExtra(JalveVelActivity.EXTRA_MOVIE_ID, 0))
        val export = Robolectric.buildActivity(JalveVelActivity::class.java, opened).setup().get()
        // Once the movie's player knows its length, the trim range, filters, switches and the export button show.
        waitFor("the edit controls") { export.findViewById<View>(R.id.content_view).isShown }
        val host = export.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager
        fun exportButton() = DataBindingUtil.getBinding<MovieEditBindingImpl>(host.primaryNavigationFragment!!.requireView())!!.exportButton
        // The export button shows, with a height, under the edit controls.
        assertTrue(exportButton().isShown && exportButton().height > 0)
        exportButton().press()
        waitFor("the formats") { host.primaryNavigationFragment is ExportConfirmationFragment && host.primaryNavigationFragment!!.view != null }
        val formats = DataBindingUtil.getBinding<ExportConfirmationBinding>(host.primaryNavigationFragment!!.requireView())!!
        formats.titleInput.setText("夏の歌ってみた")
        formats.youtubeButton.press()
        // The export is under way (the activity pauses the preview); it is over once the movie is saved.
        assertEquals(true, export.viewModel.isExporting.value)
        waitFor("the saved movie") { export.viewModel.selectedFilter.value is SuccessState }
        assertEquals(false, export.viewModel.isExporting.value)
        val saved = (export.viewModel.selectedFilter.value as SuccessState).uri
        // The saved movie goes to YouTube with the typed text.
        val shared = shadowOf(export).nextStartedActivity
        assertEquals(youtube.packageName, shared.`package`)
        assertEquals("夏の歌ってみた", shared.getStringExtra(Intent.EXTRA_SUBJECT))
        // The saved file is an MP4 whose data holds the movie's audio, then its 3 frames as the encoder gave them.
        val file = app.contentResolver.openInputStream(saved)!!.use { it.readBytes() }
        assertEquals("ftyp", String(file, 4, 4))
        val data = ByteArray(2048) { 7 } + ShadowSurfaceEGL.FRAME + ShadowSurfaceEGL.FRAME + ShadowSurfaceEGL.FRAME
        assertTrue((0..file.size - data.size).any { at -> data.indices.all { file[at + it] == data[it] } })
        // Back on the edit screen, the export button takes a tap again; a second export is saved beside the first.
        export.onBackPressedDispatcher.onBackPressed()
        waitFor("the edit screen") { host.primaryNavigationFragment is EditMovieFragment && host.primaryNavigationFragment!!.view != null }
        exportButton().press()
        waitFor("the formats again") { host.primaryNavigationFragment is ExportConfirmationFragment && host.primaryNavigationFragment!!.view != null }
        DataBindingUtil.getBinding<ExportConfirmationBinding>(host.primaryNavigationFragment!!.requireView())!!.youtubeButton.press()
        waitFor("the second movie") { (export.viewModel.selectedFilter.value as? SuccessState)?.uri.let { it != null && it != saved } }
        assertEquals(file.size, app.contentResolver.openInputStream(saved)!!.use { it.readBytes() }.size)
        assertEquals(2, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).list()!!.size)
    }
}
