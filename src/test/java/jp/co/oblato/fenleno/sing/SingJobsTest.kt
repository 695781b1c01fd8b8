package jp.co.oblato.fenleno.sing

import android.Manifest
import android.app.Activity
import jp.co.oblato.fenleno.elreria.SingActivity
import jp.co.oblato.fenleno.group.component
import jp.co.oblato.fenleno.group.login
import android.net.Uri
import app.epoxy.models.FallbackModel
import android.content.Intent
import app.welrivik.binding.WelriVikBindingImpl
import jp.co.oblato.fenleno.elreria.share.WelriVikActivity
import jp.co.oblato.fenleno.group.waitFor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.BackendServer

/** Sing, record and post jobs (F1-F7) run from the screens the app opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SingJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("fenleno.api.url", BackendServer.baseUrl())
        }
    }

    /** F1: the navigator opens the sing screen for a song; without the native mixer it closes with a toast. */
    @Test
    fun singScreenOpensForASong() {
        login("ren@example.com", "password2")
        val song = runBlocking { component().songApiClientProvider.get().getSongs(null, 20) }.results.first()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        component().historyProvider.get().startSing(GlobalScope, host, song, true, null)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(SingActivity::class.java.name, started.component!!.className)
        val sing = Robolectric.buildActivity(SingActivity::class.java, started).setup().get()
        assertEquals(song.id, sing.singViewModel.song!!.id)
        waitFor("the screen to close") { sing.isFinishing }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    /** F6: the share link of a posted movie fills the text with the movie's link, and the share icon hands it to the chooser. */
    @Test
    fun shareAPostedMovie() {
        login("ren@example.com", "password2")
        val movie = runBlocking { component().movieApiClientProvider.get().getFollowingMovies() }.results.first()
        // The app's link registry names the screen; the dispatcher hands the {id} placeholder on as an extra.
        val link = "fenleno://movies/${movie.id}/share"
        assertEquals(WelriVikActivity::class.java, FallbackModel(8).parseUri(link)!!.activityClass)
        val share = Robolectric.buildActivity(WelriVikActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).putExtra("id", "${movie.id}")).setup().get()
        waitFor("the share text") { share.binding.textInput.text.isNotEmpty() }
        assertTrue(share.binding.textInput.text.toString().contains("/movies/${movie.id}"))
        (share.binding as WelriVikBindingImpl).shareButton.performClick()
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(share.binding.textInput.text.toString(), sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
