package jp.co.oblato.fenleno.event

import jp.co.oblato.fenleno.HostJob
import app.di2.AppNavigator
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.composeTexts
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.background
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.openLink
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.moviedetail.MovieDetailActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Event job O5 run from a movie's edit screen, against the backend stand-in. */
class EventEntryJobsTest : HostJob() {
    /**
     * O5: mio, not yet in the event's group, picks the event for her movie (Event, the event, Publish, Join) and saves;
     * the backend lists her among the event's entries and the event's movies tab shows the movie.
     */
    @Test
    @Config(qualifiers = "h1600dp") // the event's button row is the last of its list
    fun enterMovie() {
        login("mio@example.com", "password3")
        val app = RuntimeEnvironment.getApplication()
        val movie = background { component().accountApiClientProvider.get().getUploadedMovies(null).results.first { it.title == "初投稿です" } }
        val event = background { component().eventApiClientProvider.get().getEvents().results }.first { it.title == "春の歌コンテスト" }
        val intent = AppNavigator(app, component().preferencesProvider.get()).movieDetailIntent(MovieUiModel(movie), 0)
        val activity = Robolectric.buildActivity(MovieDetailActivity::class.java, intent).setup().get()
        waitFor("the movie's edit screen", activity) { "Choose an event" in activity.texts() }
        activity.click("Choose an event")
        waitFor("the events to pick from", activity) { "春の歌コンテスト" in activity.texts() }
        activity.click("春の歌コンテスト")
        waitFor("the event's page", activity) { "Publish" in activity.texts() }
        activity.click("Publish")
        // The join question shows in a dialog window of its own.
        waitFor("the join dialog", activity) { "Join 朝うた部 to enter its event" in activity.composeTexts() }
        activity.click("Join")
        waitFor("the event on the edit screen", activity) { "春の歌コンテスト" in activity.texts() && "Save" in activity.texts() }
        activity.click("Save")
        waitFor("the entry in the backend", activity) {
            background { component().eventApiClientProvider.get().getEventEntries(event.id).results }.any { it.username == "みお" }
        }
        val page = openLink("fenleno://events/${event.id}/movies")
        waitFor("the movie on the event's movies tab", page) { "初投稿です" in page.texts() }
    }
}
