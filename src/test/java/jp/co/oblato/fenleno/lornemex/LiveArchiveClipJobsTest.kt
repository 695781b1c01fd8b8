package jp.co.oblato.fenleno.lornemex

import jp.co.oblato.fenleno.HostJob
import android.app.Activity
import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import javax.imageio.ImageIO
import jp.co.oblato.fenleno.background
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.composeTexts
import jp.co.oblato.fenleno.nodes
import jp.co.oblato.fenleno.text
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.lornemex.detail.LorneMexDetailActivity
import jp.co.oblato.fenleno.movie.MovieActivity
import jp.co.oblato.fenleno.profile.ProfileActivity
import jp.co.oblato.fenleno.type
import movie.ui.LiveMovieFragment
import movie.ui.MovieListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaCodecList
import stubserver.BackendServer

/**
 * Clipping a live archive and posting the clip (jobs H3, H4), a class a test, as its player screens run on in the JVM: there,
 * a second test's archive screen did not open the clip screen.
 */
abstract class ArchiveClipJob : HostJob() {
    @Before
    fun startTransfers() {
        Robolectric.buildService(TransferService::class.java).create()
    }

    private fun ints(vararg v: Int) = ByteBuffer.allocate(4 * v.size).apply { v.forEach { putInt(it) } }.array()
    private fun box(type: String, vararg parts: ByteArray): ByteArray =
        parts.fold(ints(8 + parts.sumOf { it.size }) + type.toByteArray()) { all, part -> all + part }
    private fun hex(s: String) = s.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    /**
     * The live's video as the streaming service leaves it in the backend's file store: an MP4 of [seconds]
     * H.264 frames of 256x144, one a second; the host decoder (Robolectric's MediaCodec) hands them on as they are.
     */
    protected fun record(liveId: Int, seconds: Int) {
        val ms = seconds * 1000
        val matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
        val frame = ints(4) + hex("65888040")
        val avc1 = box("avc1", ints(0, 1, 0, 0, 0, 0, (256 shl 16) or 144, 0x480000, 0x480000, 0),
            ByteArray(38).also { it[1] = 1; it[35] = 0x18; it[36] = -1; it[37] = -1 },
            box("avcC", hex("0142c01effe10008" + "6742c01eda0404e4" + "01000468ce3c80")))
        fun moov(offset: Int) = box("moov", box("mvhd", ints(0, 0, 0, 1000, ms, 0x10000, 0x1000000, 0, 0), matrix, ints(0, 0, 0, 0, 0, 0, 2)),
            box("trak", box("tkhd", ints(3, 0, 0, 1, 0, ms, 0, 0, 0, 0), matrix, ints(256 shl 16, 144 shl 16)),
                box("mdia", box("mdhd", ints(0, 0, 0, 1000, ms, 0x55c40000)), box("hdlr", ints(0, 0), "vide".toByteArray(), ints(0, 0, 0), ByteArray(1)),
                    box("minf", box("vmhd", ints(1, 0, 0)), box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))),
                        box("stbl", box("stsd", ints(0, 1), avc1), box("stts", ints(0, 1, seconds, 1000)), box("stsc", ints(0, 1, 1, seconds, 1)),
                            box("stsz", ints(0, frame.size, seconds)), box("stco", ints(0, 1, offset)))))))
        val ftyp = box("ftyp", "isom".toByteArray(), ints(0x200), "isomavc1".toByteArray())
        val mp4 = ftyp + moov(ftyp.size + moov(0).size + 8) + box("mdat", *Array(seconds) { frame })
        (URL(BackendServer.baseUrl().replace("/v1/", "/files/media/lives/$liveId.mp4")).openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"; doOutput = true; outputStream.use { it.write(mp4) }; assertEquals(204, responseCode) }
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host.avc.decoder").setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 256, 144))
                .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileBaseline; level = CodecProfileLevel.AVCLevel3 }))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible))
                .build()).build())
    }

    /** The clickable node labelled [label] is enabled. */
    protected fun Activity.enabled(label: String) =
        nodes().any { it.text() == label && SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }
}

class LiveArchiveClipJobsTest : ArchiveClipJob() {
    /**
     * H3: the archive's detail screen (as the profile's archive list opens it) leads to the clip screen, which
     * loads the recording: its length (7 s) makes the clip, so Next is enabled; the clip overlaps the archive's
     * one song, which the clip screen attaches. H4: Next opens the post step, which names that song (the clip
     * takes its title from it: no title field), plays the clip and takes its artwork from the video's first frame;
     * posting uploads the artwork to S3 and posts the clip as a movie of the user's with its song.
     */
    @Test
    fun clipAndPostAPartOfTheArchive() {
        val archive = archive("切り抜くアーカイブ", "Blue Harbor")
        record(archive.id, 7)
        val me = component().accountProvider.get().userId!!
        val before = background { component().userApiClientProvider.get().getUploadedMovies(me) }.results.map { it.id }
        // The clip screen's loading indicator animates endlessly: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), LorneMexDetailActivity::class.java).putExtra("live_archive", archive)
        val activity = Robolectric.buildActivity(LorneMexDetailActivity::class.java, intent).setup().get()
        waitFor("the archive", activity) { activity.enabled("Clip and post") }
        activity.click("Clip and post")
        waitFor("the clip with its song", activity) { activity.enabled("Next") && "Select by song Blue Harbor" in activity.texts() }
        activity.click("Next")
        waitFor("the post step with the song's artist", activity) { "Sora Lines" in activity.composeTexts() }
        // Post does nothing until the artwork is taken from the first frame shown: a user taps again.
        waitFor("the post", activity) { if (activity.enabled("Post")) activity.click("Post"); activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val movie = background { component().userApiClientProvider.get().getUploadedMovies(me) }.results.single { it.id !in before }
        assertEquals("Blue Harbor", movie.song.title)
        val artwork = ImageIO.read(URL(movie.artworks.single().largeUrl))
        assertEquals(360 to 360, artwork.width to artwork.height)
    }
}

class LiveArchiveClipWithoutSongJobsTest : ArchiveClipJob() {
    /**
     * H4: a clip that is not inside exactly one song (here the whole live, over the two songs sung in it) has no song: it
     * takes the title that the user types in the post step; posted, it shows on the poster's profile, and a tap there plays
     * it under that title, its song marked untitled, none of the songs that the live sang.
     */
    @Test
    fun postAClipWithoutASong() {
        val archive = archive("即興のアーカイブ", "Blue Harbor", "Midnight Run")
        record(archive.id, 9)
        ShadowChoreographer.setPaused(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), LorneMexDetailActivity::class.java).putExtra("live_archive", archive)
        val activity = Robolectric.buildActivity(LorneMexDetailActivity::class.java, intent).setup().get()
        waitFor("the archive", activity) { activity.enabled("Clip and post") }
        activity.click("Clip and post")
        waitFor("the whole clip with no song", activity) { activity.enabled("Next") && "Select by song Not set" in activity.texts() }
        activity.click("Next")
        waitFor("the title field", activity) { activity.nodes().any { SemanticsActions.SetText in it.config } }
        activity.type("ちあきの即興ハミング")
        waitFor("the post", activity) { if (activity.enabled("Post")) activity.click("Post"); activity.isFinishing }
        val me = component().accountProvider.get().userId!!
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, ProfileActivity.createIntent(me, RuntimeEnvironment.getApplication())).setup().get()
        waitFor("the clip on the profile", profile) { "ちあきの即興ハミング" in profile.texts() }
        profile.click("ちあきの即興ハミング")
        val player = Robolectric.buildActivity(MovieActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        fun page() = (player.supportFragmentManager.findFragmentByTag("movies") as MovieListFragment).childFragmentManager.fragments
            .filterIsInstance<LiveMovieFragment>().first { it.isResumed }
        waitFor("the clip playing") { runCatching { page().binding!!.playerControls.texts().let { "00:09" in it && "00:00" !in it } }.getOrDefault(false) }
        assertTrue("ちあきの即興ハミング" in page().binding!!.root.texts() && page().movieViewModel.playbackMovie.value!!.song.isUntitled)
    }
}
