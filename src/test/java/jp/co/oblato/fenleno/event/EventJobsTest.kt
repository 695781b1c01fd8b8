package jp.co.oblato.fenleno.event

import jp.co.oblato.fenleno.HostJob
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.clickable
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.openLink
import jp.co.oblato.fenleno.scrollIntoView
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer

/** Event jobs (O) run from the links the app opens, against the backend stand-in. */
class EventJobsTest : HostJob() {
    private fun eventId(title: String) = runBlocking { component().eventApiClientProvider.get().getEvents().results.first { it.title == title }.id }

    /** O1: the event's link opens its page with the title, the period, the prize and the songs. */
    @Test
    fun viewEvent() {
        login("ren@example.com", "password2")
        val activity = openLink("fenleno://events/${eventId("春の歌コンテスト")}")
        waitFor("the event page", activity) { "春の歌コンテスト" in activity.texts() }
        assertTrue(activity.texts(), "バッジ" in activity.texts() && "Holding period" in activity.texts())
        // Its songs' rows, each with its provider line.
        waitFor("the songs", activity) { "夜明けのうた ミナト Fenleno Studio / 東の空が白むころ" in activity.texts() }
    }

}

/** O2 in a JVM of its own: a JVM opens a group page reliably only once or twice. */
class CreateEventJobsTest : HostJob() {
    /** aoi, the group's admin, opens the group's events tab. */
    private fun openEventsTab(): android.app.Activity {
        login("aoi@example.com", "password1")
        val groupId = runBlocking { component().groupApiClientProvider.get().getViewGroup("asauta").id }
        ShadowChoreographer.setPaused(true) // the admin's start-live button animates endlessly
        val activity = openLink("fenleno://groups/$groupId")
        waitFor("the group page", activity) { "Events" in activity.texts() }
        activity.click("Events")
        waitFor("the events tab", activity) { "Create event" in activity.texts() }
        return activity
    }

    /** O2: the admin's create button on the events tab opens the event form. */
    @Test
    fun createEventForm() {
        val activity = openEventsTab()
        activity.click("Create event")
        waitFor("the event form", activity) { "Holding period" in activity.texts() && "Judging date" in activity.texts() }
        // Its songs open the song search, whose filter leaves only the songs that can be exported.
        activity.clickable("Choose the songs").scrollIntoView() // below the fold: a user swipes up to it
        activity.click("Choose the songs")
        waitFor("the song search", activity) { "Midnight Run" in activity.texts() }
        activity.click("Exportable songs only")
        waitFor("exportable songs only", activity) { "Midnight Run" !in activity.texts() && "Blue Harbor" in activity.texts() }
    }
}
