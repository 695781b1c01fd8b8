package jp.co.oblato.fenleno.lornemex

import jp.co.oblato.fenleno.HostJob
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.media3.ui.PlayerControlView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import java.net.URL
import javax.imageio.ImageIO
import jp.co.oblato.fenleno.background
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.composeTexts
import jp.co.oblato.fenleno.drag
import jp.co.oblato.fenleno.nextFrame
import jp.co.oblato.fenleno.nodes
import jp.co.oblato.fenleno.text
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.tree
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
import org.robolectric.shadows.ShadowChoreographer

/**
 * Clipping a live archive and posting the clip (jobs H3, H4), a class a test, as its player screens run on in the JVM: there,
 * a second test's archive screen did not open the clip screen.
 */
abstract class ArchiveClipJob : HostJob() {
    @Before
    fun startTransfers() {
        Robolectric.buildService(TransferService::class.java).create()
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
        val archive = archive("切り抜くアーカイブ", "Blue Harbor", seconds = 7)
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
     * H4: a clip that is not inside exactly one song (here the 12 s live, over the two songs sung in it, its start moved from
     * 0 to 3 s by the slider's start handle) has no song: it takes the title that the user types in the post step; posted,
     * it shows on the poster's profile, and a tap there plays it, 9 s long, under that title, its song marked untitled, none
     * of the songs that the live sang.
     */
    @Test
    fun postAClipWithoutASong() {
        val archive = archive("即興のアーカイブ", "Blue Harbor", "Midnight Run", seconds = 12)
        ShadowChoreographer.setPaused(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), LorneMexDetailActivity::class.java).putExtra("live_archive", archive)
        val activity = Robolectric.buildActivity(LorneMexDetailActivity::class.java, intent).setup().get()
        waitFor("the archive", activity) { activity.enabled("Clip and post") }
        activity.click("Clip and post")
        waitFor("the whole clip", activity) { activity.enabled("Next") }
        // the slider's track spans its player controls; its start handle stands just left of them
        val track = activity.window.decorView.tree().filterIsInstance<PlayerControlView>().single { it.isShown }
        nextFrame() // the slider places its handles in the frame after it shows
        track.drag(0f, track.width / 4f, from = -8 * activity.resources.displayMetrics.density)
        waitFor("the clip with no song", activity) { "Select by song Not set" in activity.texts() }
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
        waitFor("the clip playing, 9 s long") { runCatching { page().binding!!.playerControls.run {
            findViewById<TextView>(androidx.media3.ui.R.id.exo_duration).text.toString() == "00:09" && "00:00" !in texts() } }.getOrDefault(false) }
        assertTrue("ちあきの即興ハミング" in page().binding!!.root.texts() && page().movieViewModel.playbackMovie.value!!.song.isUntitled)
    }
}
