package jp.co.oblato.fenleno.sing

import jp.co.oblato.fenleno.HostJob
import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import jp.co.oblato.fenleno.elreria.SingActivity
import jp.co.oblato.fenleno.background
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.BeautyEffectsFragment
import app.dialog2.VisualEffectsDialog
import app.sing.BeautyLevel
import app.event.CachedMovie
import app.event.UploadState
import app.venue.VenueType
import java.io.File
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.tap
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.tree
import app.lyrics.LyricsLineView
import jp.co.oblato.fenleno.sing.preview.SingPreviewActivity
import androidx.databinding.DataBindingUtil
import app.databinding5.FragmentAudioSettingsBindingImpl
import app.dialog2.AudioSettingsDialog
import jp.co.oblato.fenleno.data.entity.response.AccountSingSettings
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import app.repository.Success
import jp.co.oblato.fenleno.data.entity.LoadState
import app.sing.PlaybackState
import app.sing.RecordingState
import jp.co.oblato.fenleno.openLink
import android.content.Intent
import app.welrivik.binding.WelriVikBindingImpl
import jp.co.oblato.fenleno.elreria.share.WelriVikActivity
import jp.co.oblato.fenleno.waitFor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import app.ui.formatDuration
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * Sing, record, preview and share jobs (F1-F4, F6; F5 and F7 in PostJobsTest and ExportJobsTest) run from the screens the app opens, against
 * the backend stand-in, drawn natively as the start draws them (one JVM's tests share one graphics mode: a second sandbox has a backend of its own).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SingJobsTest : HostJob() {
    /**
     * F1: the navigator opens the sing screen for a song; once the song's tracks are downloaded (their
     * length shown), the play button counts down and starts a take: it is stored as a local movie with
     * the voice file the mixer records to and the camera's video file. When the song's playback
     * reaches its end, the take is saved and the preview opens with it, as long as the sing screen
     * recorded (the mixer is the host's stand-in: the take is silence), and plays the take's video (the
     * host's camera gives empty frames) to its end.
     */
    @Test
    fun recordASong() {
        val sing = openSing()
        waitFor("the song's tracks") { sing.singViewModel.songState.value is Success && sing.singViewModel.loadState.value == LoadState.SUCCESS }
        assertEquals(2000, sing.singViewModel.guideDurationLive.value)
        // The header shows the song's title and artist, and the spinner has stopped.
        val song = sing.singViewModel.song!!
        waitFor("the song's header") { sing.binding.root.texts().containsAll(listOf(song.title, song.artist.name)) && !sing.binding.loadingIndicator.isShown }
        // The camera switch, touched by its word, turns the camera off (paused and hidden) and on again (asked for and shown).
        assertTrue(sing.binding.toggleSwitch.isChecked && sing.binding.glView.isShown)
        sing.binding.root.tap(sing.getString(R.string.action_camera))
        assertEquals(false, sing.singViewModel.isMutedLive.value)
        assertTrue(sing.renderer!!.paused && !sing.binding.glView.isShown)
        sing.binding.root.tap(sing.getString(R.string.action_camera))
        waitFor("the camera again") { sing.binding.toggleSwitch.isChecked && sing.binding.glView.isShown && !sing.renderer!!.paused }
        sing.binding.playButton.press()
        waitFor("the take to record") { sing.singViewModel.recordingState.value == RecordingState.RECORDING }
        // The song's lines and its pitch guide move with the take.
        fun lines() = sing.binding.lyricsView.tree().filterIsInstance<LyricsLineView>().filter { it.isShown && it.lyricsBlock != null }
        waitFor("the lines and guide moving") { sing.binding.guideView.guideBlocks.isNotEmpty() && sing.binding.guideView.playbackProgress > 0 && lines().any { it.revealedWidth > 0 } }
        val take = sing.singViewModel.saveSettings!!
        val stored = background { component().createMovieUseCase().localMovieDao.findByCreatedAt(take.createdAt) }!!
        assertEquals(sing.singViewModel.song!!.id, stored.songId)
        assertTrue(stored.audioFilePath!!.endsWith("${take.createdAt}_recorded.wav"))
        // The camera (permission granted) records the take's video beside it.
        assertTrue(stored.videoFilePath!!.endsWith("${take.createdAt}_original_video.mp4"))
        // The camera view's GL thread takes the video's encoder: its drawing target and the thread that feeds the encoder.
        waitFor("the video encoder's render thread") { sing.singViewModel.recording?.renderThread?.startRequested == true }
        waitFor("the preview") { shadowOf(sing).peekNextStartedActivity()?.component?.className == SingPreviewActivity::class.java.name }
        val next = shadowOf(sing).nextStartedActivity
        assertEquals(take.createdAt, next.getParcelableExtra<CachedMovie>("EXTRA_LOCAL_MOVIE")!!.createdAt)
        val preview = Robolectric.buildActivity(SingPreviewActivity::class.java, next).setup().get()
        // The voice's length, shown until the player has read the video's (shorter on this host, below).
        val length = preview.previewViewModel.audioMixer!!.getPlaybackDurationMillis(2)
        assertTrue(length >= 1000)
        assertEquals(sing.singViewModel.recordingTimeLive.value, formatDuration(length.toLong()))
        // F4 with the camera: tapped, the preview plays the take's video (the camera's frames, timed by the
        // JVM's clock here, so it may be shorter than the voice) to its end before it comes back to the start.
        val state = preview.previewViewModel.playbackState
        waitFor("the take at its start") { state.value == PlaybackState.BEFORE_PLAYING }
        val video = preview.previewViewModel.player!!.duration
        assertTrue("video of $video ms", video >= 500)
        val tapped = android.os.SystemClock.uptimeMillis()
        preview.binding.artworkImage.press()
        assertEquals(PlaybackState.PLAYING, state.value)
        waitFor("the take's end") { state.value == PlaybackState.BEFORE_PLAYING }
        // The player ends once it releases the last frame: a frame before the file's end, and up to 50 ms early.
        val played = android.os.SystemClock.uptimeMillis() - tapped
        assertTrue("played $played ms of $video", played >= video - 100)
    }

    /** F1 on a phone whose one camera faces back (the host's front camera "1" taken away): the sing screen opens that camera. */
    @Test
    fun singWithABackCameraAlone() {
        val cameras = RuntimeEnvironment.getApplication().getSystemService(android.hardware.camera2.CameraManager::class.java)
        shadowOf(cameras).removeCamera(cameras.cameraIdList.single { it == "1" })
        val sing = openSing()
        waitFor("the back camera") { sing.renderer?.cameraSource?.cameraId == "0" && sing.renderer!!.cameraSource.source!!.isOpen }
    }

    /**
     * F2: the audio settings dialog of the sing screen shows the song's stored settings; the voice
     * volume, guide (a touch turns it off, and its switch looks otherwise) and a pitch step reach the take, a venue is chosen by its word, and closing the dialog stores them for the song.
     */
    @Test
    fun adjustSingingAudio() {
        val sing = openSing()
        val songId = sing.singViewModel.song!!.id
        waitFor("the song's settings") { sing.audioSettingsViewModel.selectedDevice.value != null }
        sing.binding.audioSettingsButton.press()
        waitFor("the dialog") { sing.supportFragmentManager.findFragmentByTag("sing_dialog")?.view != null }
        val dialog = sing.supportFragmentManager.findFragmentByTag("sing_dialog") as AudioSettingsDialog
        val controls = DataBindingUtil.getBinding<FragmentAudioSettingsBindingImpl>(dialog.requireView())!!
        controls.mboundView1.value = 80f
        // A touch turns the guide off, and its switch, drawn as the screen draws it, changes the colour that it shows most (its track's).
        val guide = controls.mboundView8
        fun colour() = Bitmap.createBitmap(guide.width, guide.height, Bitmap.Config.ARGB_8888).also { guide.draw(Canvas(it)) }
            .let { b -> IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) } }
            .filter { it ushr 24 == 0xFF }.groupingBy { it }.eachCount().maxBy { it.value }.key
        val on = colour()
        guide.press()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)) // the thumb comes to rest
        assertNotEquals("the guide's switch looks the same on and off", on, colour())
        controls.mboundView16.press()
        waitFor("the pitch step") { controls.mboundView15.text.toString() == "+1" }
        assertEquals(1, sing.singViewModel.keyShift)
        assertEquals(80f * 0.04f + 1f, sing.singViewModel.micVolume, 0.001f)
        controls.root.tap(dialog.getString(R.string.venue_studio)) // the venue rows show their words and their mark
        waitFor("the studio's mark") { controls.mboundView24.isShown }
        assertEquals(VenueType.STUDIO, sing.audioSettingsViewModel.selectedDevice.value)
        dialog.dismiss()
        var saved: AccountSingSettings? = null
        waitFor("the settings stored for the song") {
            saved = background { component().songApiClientProvider.get().getSingSettings(songId) }
            saved!!.volume == 80f
        }
        assertEquals(false, saved!!.guide)
        assertEquals(1f, saved!!.pitch)
    }

    /**
     * F3: the effects dialog of the sing screen lists the beauty effects; the one chosen goes to the
     * camera renderer (the effects SDK is a stand-in there) and is stored for the account on closing.
     */
    @Test
    fun chooseABeautyEffect() {
        val sing = openSing()
        sing.binding.visualEffectsButton.press()
        fun beauty() = (sing.supportFragmentManager.findFragmentByTag("sing_dialog") as? VisualEffectsDialog)
            ?.childFragmentManager?.fragments?.firstOrNull { it is BeautyEffectsFragment }?.view?.findViewById<RecyclerView>(R.id.list)
        waitFor("the beauty effects") { (beauty()?.childCount ?: 0) > 1 }
        val index = BeautyLevel.values().indexOfFirst { it != sing.visualEffectsViewModel.selectedBeautyEffect.value }
        val chosen = BeautyLevel.values()[index]
        beauty()!!.findViewHolderForAdapterPosition(index)!!.itemView.press()
        assertEquals(chosen, sing.visualEffectsViewModel.selectedBeautyEffect.value)
        (sing.supportFragmentManager.findFragmentByTag("sing_dialog") as VisualEffectsDialog).dismiss()
        waitFor("the effect stored for the account") {
            background { component().accountApiClientProvider.get().getVisualEffect() }.beauty == chosen.id
        }
    }

    /**
     * F4: the preview loads the song's settings for the take, shows the take's length and stays open;
     * tapped, it plays the take through the mixer to its end before it comes back to the start.
     */
    @Test
    fun previewARecording() {
        val preview = openPreview(take())
        assertEquals(VenueType.NONE, preview.audioSettingsViewModel.selectedDevice.value)
        assertEquals(1000, preview.previewViewModel.duration.value)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertFalse(preview.isFinishing)
        val state = preview.previewViewModel.playbackState
        var furthest = 0
        preview.previewViewModel.playbackPosition.observeForever { furthest = maxOf(furthest, it as Int) }
        waitFor("the take at its start") { state.value == PlaybackState.BEFORE_PLAYING }
        var played = false // the tap's frame may run on to the take's end
        state.observeForever { played = played || it == PlaybackState.PLAYING }
        preview.binding.artworkImage.press()
        assertTrue(played)
        waitFor("the take's end") { state.value == PlaybackState.BEFORE_PLAYING }
        assertTrue(furthest >= 900)
    }

    /**
     * F6: the link a just-posted movie is shared by (fenleno://movies/{id}/share, as a push after the
     * post carries it) opens, through the app's link dispatcher, the share screen of that movie: its
     * text holds the movie's link, and the share icon hands it to the chooser.
     */
    @Test
    fun shareAPostedMovie() {
        login("ren@example.com", "password2")
        val song = runBlocking { component().songApiClientProvider.get().getSongs(null, 20) }.results.first()
        val posted = runBlocking { component().createMovieUseCase().createMovie(null, song.id, 1f, emptyList(), true, false, false, null, null) }
        val share = openLink("fenleno://movies/${posted.id}/share") as WelriVikActivity
        waitFor("the share text") { share.binding.textInput.text.isNotEmpty() }
        assertTrue(share.binding.textInput.text.toString().contains("/movies/${posted.id}"))
        (share.binding as WelriVikBindingImpl).shareButton.press()
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(share.binding.textInput.text.toString(), sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}

/** Opens the sing screen for the first song as the navigator does (permissions granted). */
internal fun openSing(): SingActivity {
    login("ren@example.com", "password2")
    val song = runBlocking { component().songApiClientProvider.get().getSongs(null, 20) }.results.first()
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
    component().historyProvider.get().startSing(GlobalScope, host, song, true, null)
    val started = shadowOf(host).nextStartedActivity
    assertEquals(SingActivity::class.java.name, started.component!!.className)
    val sing = Robolectric.buildActivity(SingActivity::class.java, started).setup().get()
    assertEquals(song.id, sing.singViewModel.song!!.id)
    return sing
}

/** A saved take of the first song: the sing screen saves one when a take ends and hands it to the preview. */
internal fun take(): CachedMovie {
    login("ren@example.com", "password2")
    val song = runBlocking { component().songApiClientProvider.get().getSongs(null, 20) }.results.first()
    val app = RuntimeEnvironment.getApplication()
    return CachedMovie(System.currentTimeMillis(), song.id, song.title, song.artist.name,
        File(app.filesDir, "bgm.m4a").path, UploadState.CREATED, 0x41200).apply {
        audioFilePath = File(app.filesDir, "${createdAt}_recorded.wav").apply { writeBytes(wav(48000, ShortArray(48000))) }.path
    }
}

internal fun openPreview(take: CachedMovie): SingPreviewActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), SingPreviewActivity::class.java)
        .putExtra("EXTRA_LOCAL_MOVIE", take).putExtra("EXTRA_PROFILE_IMAGE_URL", "")
    val preview = Robolectric.buildActivity(SingPreviewActivity::class.java, intent).setup().get()
    waitFor("the take's settings") { preview.audioSettingsViewModel.selectedSource.value != null }
    return preview
}
