package jp.co.oblato.fenleno.movie

import jp.co.oblato.fenleno.HostJob
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.waitFor
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.data.dao.EffectDao
import app.di2.AppNavigator
import app.di2.SingletonComponentImpl
import app.repository.AuthRepository
import dagger.hilt.EntryPoints
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.nodes
import jp.co.oblato.fenleno.text
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.type
import jp.co.oblato.fenleno.pauseFrames
import jp.co.oblato.fenleno.data.api.client.MovieApiClient
import jp.co.oblato.fenleno.lornemex.archive
import jp.co.oblato.fenleno.profile.ProfileActivity
import jp.co.oblato.fenleno.tree
import jp.co.oblato.fenleno.composeTexts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** E: editing a posted movie and the gift catalogue, through the app's own screens and start-up. */
class MovieJobsTest : HostJob() {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component = EntryPoints.get(app, SingletonComponentImpl::class.java)
    private val movieApi get() = component.movieApiClientProvider.get()

    /** The gift catalogue as the start-up DataInitializer caches it (the host runs the manifest's initializers). */
    private fun cachedGifts(): List<app.event.CachedSong> {
        val gifts = component.siteRepositoryProvider.get() as EffectDao
        // The cache work waits for a network; the host reports it to the callbacks WorkManager registers.
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        val up = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        for (c in listOf(12, 13, 14, 15, 16)) org.robolectric.Shadows.shadowOf(up).addCapability(c) // internet, not restricted, trusted, not VPN, validated
        waitFor {
            org.robolectric.Shadows.shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, up) }
            runBlocking { gifts.getAll().size == 2 }
        }
        return runBlocking { gifts.getAll() }
    }

    /** E9: the owner makes a posted movie private from its edit screen. */
    @Test
    fun ownerMakesMoviePrivate() {
        login("aoi@example.com", "password1")
        val movie = runBlocking { movieApi.getMovies("ranking/movies").results.first { it.owner.username == "あおい" && it.publish } }
        val intent = AppNavigator(app, component.preferencesProvider.get()).movieDetailIntent(jp.co.oblato.fenleno.data.entity.MovieUiModel(movie), 0)
        val activity = Robolectric.buildActivity(jp.co.oblato.fenleno.moviedetail.MovieDetailActivity::class.java, intent).setup().get()
        waitFor { activity.composeTexts().contains(activity.getString(jp.co.oblato.fenleno.R.string.make_private)) }
        activity.click(activity.getString(jp.co.oblato.fenleno.R.string.make_private))
        activity.click(activity.getString(jp.co.oblato.fenleno.R.string.action_save))
        waitFor { activity.isFinishing }
        assertEquals(false, runBlocking { movieApi.getMovies("ranking/movies").results.first { it.id == movie.id }.publish })
    }

    /** Opens the edit screen of aoi's published movie [title] as its owner, as her profile's Update button does while none of her movies is pinned. */
    private fun editScreen(title: String): Pair<jp.co.oblato.fenleno.moviedetail.MovieDetailActivity, Int> {
        login("aoi@example.com", "password1")
        val movie = runBlocking { movieApi.getMovies("ranking/movies").results.first { it.title == title } }
        val intent = AppNavigator(app, component.preferencesProvider.get()).movieDetailIntent(jp.co.oblato.fenleno.data.entity.MovieUiModel(movie), null)
        val activity = Robolectric.buildActivity(jp.co.oblato.fenleno.moviedetail.MovieDetailActivity::class.java, intent).setup().get()
        waitFor { activity.composeTexts().contains(activity.getString(jp.co.oblato.fenleno.R.string.tags)) }
        return activity to movie.id
    }

    /** E9: the owner pins a movie from its edit screen, which shows its tags with one "#" each. */
    @Test
    fun ownerPinsMovie() {
        val (activity, id) = editScreen("Blue Harbor アコースティック")
        assertTrue(activity.composeTexts().toString(), "#cover" in activity.composeTexts())
        activity.click(activity.getString(jp.co.oblato.fenleno.R.string.pin_this_movie))
        activity.click(activity.getString(jp.co.oblato.fenleno.R.string.action_save))
        waitFor { activity.isFinishing }
        assertTrue(stubserver.db.movies[id]!!.pinned)
    }

    /** E10: the artwork's edit opens the frame picker, which loads the movie's file into its player. */
    @Test
    fun artworkFramePickerLoadsTheMovie() {
        val (activity, id) = editScreen("Blue Harbor アコースティック")
        // The artwork is the first control with neither text nor description (an image with an edit badge).
        val artwork = activity.nodes().first { n -> androidx.compose.ui.semantics.SemanticsActions.OnClick in n.config &&
            androidx.compose.ui.semantics.SemanticsProperties.Text !in n.config && androidx.compose.ui.semantics.SemanticsProperties.ContentDescription !in n.config }
        artwork.press()
        val file = runBlocking { movieApi.getMovie(id).resourceUrl }
        val players = { activity.window.decorView.tree().filterIsInstance<androidx.media3.ui.PlayerView>().mapNotNull { it.player } }
        waitFor { players().any { it.currentMediaItem?.localConfiguration?.uri?.toString() == file } }
    }

    /** E11: the tags screen opens with the movie's tags; a new hashtag typed there comes back to the edit screen, and saving keeps both. */
    @Test
    fun newHashtagReturnsToEditScreen() {
        val (activity, id) = editScreen("夜明けのうた 歌ってみた")
        activity.click(activity.getString(jp.co.oblato.fenleno.R.string.tags))
        val setText = androidx.compose.ui.semantics.SemanticsActions.SetText
        waitFor { activity.nodes().any { setText in it.config } }
        val field = activity.nodes().first { setText in it.config }
        val typed = field.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.EditableText) { null }?.text.orEmpty()
        assertTrue(typed, "歌ってみた" in typed && "朝" in typed)
        field.config[setText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("$typed #ハモり"))
        ShadowLooper.idleMainLooper()
        val buttons = listOf(jp.co.oblato.fenleno.R.string.find_tags, jp.co.oblato.fenleno.R.string.add_selected_tags).map { activity.getString(it) }
        activity.click(activity.composeTexts().first { it in buttons })
        // Back on the edit screen: its tags section lists the new tag, and no text field holds it any more.
        waitFor { "#ハモり" in activity.composeTexts().joinToString("\n") && activity.getString(jp.co.oblato.fenleno.R.string.tags) in activity.composeTexts() &&
            activity.nodes().none { "ハモり" in it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.EditableText) { null }?.text.orEmpty() } }
        activity.click(activity.getString(jp.co.oblato.fenleno.R.string.action_save))
        waitFor { activity.isFinishing }
        assertEquals("歌ってみた 朝 ハモり", stubserver.db.movies[id]!!.tags)
    }

    /** E12: at start the app reads the gift catalogue's version and caches the gifts in the background. */
    @Test
    fun giftCatalogueIsCachedAtStart() {
        assertEquals(listOf("花束", "ケーキ"), cachedGifts().map { it.name })
    }
}

/** E9 for a clip with no song, a class of its own: after the profile's screens in one JVM, the next edit screen showed nothing. */
class ClipWithoutSongEditJobsTest : HostJob() {
    /**
     * E9: a clip posted with no song opens from its poster's profile (its Update button) on an edit screen that holds its title
     * in a field; a new title, made private, is saved.
     */
    @Test
    fun ownerEditsAClipWithoutASong() {
        val live = archive("即興のライブ").id
        val id = runBlocking { component().movieApiClientProvider.get().postLorneMex(MovieApiClient.PostLorneMexRequest(live, 0, 5, "clip.jpg", title = "即興ハミング", publish = true, addSongToFavorites = false)) }.id
        val me = component().accountProvider.get().userId!!
        pauseFrames()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, ProfileActivity.createIntent(me, ApplicationProvider.getApplicationContext())).setup().get()
        waitFor("the clip on the profile", profile) { "即興ハミング" in profile.composeTexts() }
        // The newest movie's row comes first.
        profile.nodes().first { it.text() == profile.getString(jp.co.oblato.fenleno.R.string.general_update) }.press()
        val activity = Robolectric.buildActivity(jp.co.oblato.fenleno.moviedetail.MovieDetailActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        waitFor("the clip's title in its field", activity) { "即興ハミング" in activity.texts() && activity.getString(jp.co.oblato.fenleno.R.string.make_private) in activity.composeTexts() }
        activity.type("即興ハミング 朝")
        activity.click(activity.getString(jp.co.oblato.fenleno.R.string.make_private))
        activity.click(activity.getString(jp.co.oblato.fenleno.R.string.action_save))
        waitFor { activity.isFinishing }
        assertEquals("即興ハミング 朝" to false, stubserver.db.movies[id]!!.let { it.title to it.publish })
    }
}
