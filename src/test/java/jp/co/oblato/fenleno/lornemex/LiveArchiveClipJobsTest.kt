package jp.co.oblato.fenleno.lornemex

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import jp.co.oblato.fenleno.HostTestRunner
import jp.co.oblato.fenleno.group.click
import jp.co.oblato.fenleno.group.nodes
import jp.co.oblato.fenleno.group.text
import jp.co.oblato.fenleno.group.type
import jp.co.oblato.fenleno.group.waitFor
import jp.co.oblato.fenleno.lornemex.detail.LorneMexDetailActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import stubserver.BackendServer

/** Clipping a live archive and posting the clip (jobs H3, H4); a class of its own, as its player screens run on in the JVM. */
@RunWith(HostTestRunner::class)
class LiveArchiveClipJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("fenleno.api.url", BackendServer.baseUrl())
        }
    }

    /** The live's recording as the streaming service leaves it in the backend's file store: [seconds] of silence (8 kHz PCM). */
    private fun record(liveId: Int, seconds: Int) {
        val size = 8000 * seconds
        val wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + size)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(size).array()
        (URL(BackendServer.baseUrl().replace("/v1/", "/files/media/lives/$liveId.mp4")).openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"; doOutput = true; outputStream.use { it.write(wav) }; assertEquals(204, responseCode) }
    }

    /** The clickable node labelled [label] is enabled. */
    private fun Activity.enabled(label: String) =
        nodes().any { it.text() == label && SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }

    /**
     * H3: the archive's detail screen (as the profile's archive list opens it) leads to the clip screen, which
     * loads the recording: its length (7 s) makes the clip, so Next is enabled. H4: Next opens the post step,
     * which plays the clip and loads the tags; with a title typed, Post is enabled. (The post uploads an artwork
     * captured from the video's TextureView, which needs a GPU surface: posting stops there.)
     */
    @Test
    fun clipAndPostAPartOfTheArchive() {
        val archive = archive("切り抜くアーカイブ")
        record(archive.id, 7)
        // The clip screen's loading indicator animates endlessly: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), LorneMexDetailActivity::class.java).putExtra("live_archive", archive)
        val activity = Robolectric.buildActivity(LorneMexDetailActivity::class.java, intent).setup().get()
        waitFor("the archive", activity) { activity.enabled("Clip and post") }
        activity.click("Clip and post")
        waitFor("the clip", activity) { activity.enabled("Next") }
        activity.click("Next")
        waitFor("the post step", activity) { activity.nodes().any { SemanticsActions.SetText in it.config } }
        activity.type("夜の一曲")
        waitFor("the post button", activity) { activity.enabled("Post") }
    }
}
