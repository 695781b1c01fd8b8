package jp.co.oblato.fenleno.event

import jp.co.oblato.fenleno.HostJob
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.composeTexts
import jp.co.oblato.fenleno.data.api.client.EventApiClient
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.nodes
import jp.co.oblato.fenleno.openLink
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.text
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.type
import jp.co.oblato.fenleno.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The group's admin aoi makes an event [title] on her group and opens its edit screen from the group page's events tab. */
private fun openEditScreen(title: String): android.app.Activity {
    login("aoi@example.com", "password1")
    val groupId = runBlocking { component().groupApiClientProvider.get().getViewGroup("asauta").id }
    runBlocking {
        component().eventApiClientProvider.get().createEvent(EventApiClient.CreateEventRequest(title, "夏の曲を歌って参加しよう", "応援数で審査",
            null, null, groupId, true, "2026-12-01T00:00:00Z", "2026-12-20T00:00:00Z", "2026-12-25T00:00:00Z", false, emptyList()))
    }
    ShadowChoreographer.setPaused(true) // the admin's start-live button animates endlessly
    val activity = openLink("fenleno://groups/$groupId")
    waitFor("the group page", activity) { "Events" in activity.texts() }
    activity.click("Events")
    waitFor("the event's row", activity) { title in activity.texts() }
    // The event row's menu button: the first clickable without a label after the row.
    val nodes = activity.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
    val menu = nodes.drop(nodes.indexOfFirst { title in it.text() }).first { it.text().isBlank() }
    menu.press()
    waitFor("the edit screen", activity) { "Delete" in activity.texts() && "Holding period" in activity.texts() }
    return activity
}

private fun events() = runBlocking { component().eventApiClientProvider.get().getEvents().results }

/** Event job O3 (delete) run from the group page, against the backend stand-in (a class of its own: a JVM opens the group page reliably only once or twice). */
class EventEditJobsTest : HostJob() {
    /** O3: the group's admin opens an event's edit screen from the events tab, then deletes it (Delete, OK); the backend drops it. */
    @Test
    fun deleteEvent() {
        val activity = openEditScreen("夏の歌コンテスト")
        val id = events().first { it.title == "夏の歌コンテスト" }.id
        activity.click("Delete")
        // The question shows in a dialog window of its own.
        waitFor("the dialog", activity) { "Delete this event?" in activity.composeTexts() }
        activity.click("OK")
        waitFor("the event gone from the backend", activity) { events().none { it.id == id } }
    }
}

/** Event job O3 (edit and save) in a JVM of its own. */
class EventSaveJobsTest : HostJob() {
    /**
     * O3: the admin changes the event's title (Title, type, back) and picks a song in the song search, saves and
     * publishes it from the preview; the backend holds the new title and the song.
     */
    @Test
    @Config(qualifiers = "h1600dp") // the preview's button row is the last of its list
    fun editEvent() {
        val activity = openEditScreen("夏の歌コンテスト")
        activity.click("Title")
        waitFor("the title field", activity) { activity.nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        activity.type("秋の歌コンテスト")
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        waitFor("the new title on the edit screen", activity) { "秋の歌コンテスト" in activity.texts() && activity.nodes().none { SemanticsActions.SetText in it.config } }
        activity.click("Choose the songs")
        waitFor("the song search", activity) { "さくら通り" in activity.texts() }
        activity.click("さくら通り")
        // The picked song takes the place of the songs' hint.
        waitFor("the song on the edit screen", activity) { "さくら通り" in activity.texts() && "Choose the songs" !in activity.texts() && activity.nodes().none { SemanticsActions.SetText in it.config } }
        activity.click("Save")
        waitFor("the preview", activity) { "Publish" in activity.texts() }
        activity.click("Publish")
        waitFor("the new title in the backend", activity) { events().any { it.title == "秋の歌コンテスト" } && events().none { it.title == "夏の歌コンテスト" } }
        val song = stubserver.db.songs.values.first { it.title == "さくら通り" }.id
        org.junit.Assert.assertEquals(listOf(song), stubserver.db.events.values.first { it.title == "秋の歌コンテスト" }.songs)
    }
}
