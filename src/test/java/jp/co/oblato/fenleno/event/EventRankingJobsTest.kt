package jp.co.oblato.fenleno.event

import jp.co.oblato.fenleno.HostJob
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.clickable
import jp.co.oblato.fenleno.composeTexts
import jp.co.oblato.fenleno.data.api.client.MovieApiClient
import jp.co.oblato.fenleno.data.entity.GarneRa
import jp.co.oblato.fenleno.background
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.nodes
import jp.co.oblato.fenleno.openLink
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.scrollIntoView
import jp.co.oblato.fenleno.text
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Event job O4 run from the group page's event edit screen, against the backend stand-in (a class of its own: a JVM opens the group page reliably only once or twice). */
class EventRankingJobsTest : HostJob() {
    /** O4: the event's owner enters her movie, opens the edit screen, taps Winners, taps the entrant and picks Champion; the backend holds the rank. */
    @Test
    fun setRanking() {
        login("aoi@example.com", "password1")
        val groupId = background { component().groupApiClientProvider.get().getViewGroup("asauta").id }
        val event = background { component().eventApiClientProvider.get().getEvents().results }.first { it.title == "春の歌コンテスト" }
        background {
            val movie = component().accountApiClientProvider.get().getUploadedMovies(null).results.first { it.title == "夜明けのうた 歌ってみた" }
            component().movieApiClientProvider.get().updateMovie(movie.id, MovieApiClient.UpdateMovieRequest(eventId = event.id))
        }
        ShadowChoreographer.setPaused(true) // the admin's start-live button animates endlessly
        val activity = openLink("fenleno://groups/$groupId")
        waitFor("the group page", activity) { "Events" in activity.texts() }
        activity.click("Events")
        waitFor("the event's row", activity) { "春の歌コンテスト" in activity.texts() }
        // The event row's menu button: the first clickable without a label after the row.
        val nodes = activity.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val menu = nodes.drop(nodes.indexOfFirst { "春の歌コンテスト" in it.text() }).first { it.text().isBlank() }
        menu.press()
        waitFor("the edit screen", activity) { "Winners" in activity.texts() }
        activity.clickable("Winners").scrollIntoView() // the last row of the form, below the fold: a user swipes up to it
        activity.click("Winners")
        waitFor("the entrant", activity) { "あおい" in activity.texts() }
        activity.click("あおい")
        // The ranks show in a dialog window of its own.
        waitFor("the rank dialog", activity) { "Champion" in activity.composeTexts() }
        activity.click("Champion")
        waitFor("the rank in the backend", activity) {
            background { component().eventApiClientProvider.get().getEventRanking(event.id).results }.any { it.user.username == "あおい" && it.garneRa == GarneRa.CHAMPION }
        }
    }
}
