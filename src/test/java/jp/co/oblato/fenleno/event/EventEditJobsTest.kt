package jp.co.oblato.fenleno.event

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import jp.co.oblato.fenleno.data.api.client.EventApiClient
import jp.co.oblato.fenleno.group.click
import jp.co.oblato.fenleno.group.component
import jp.co.oblato.fenleno.group.login
import jp.co.oblato.fenleno.group.nodes
import jp.co.oblato.fenleno.group.openLink
import jp.co.oblato.fenleno.group.text
import jp.co.oblato.fenleno.group.texts
import jp.co.oblato.fenleno.group.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stubserver.BackendServer

/** Event job O3 run from the group page, against the backend stand-in (a class of its own: a JVM opens the group page reliably only twice). */
@RunWith(RobolectricTestRunner::class)
class EventEditJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("fenleno.api.url", BackendServer.baseUrl())
        }
    }

    private fun eventId(title: String) = runBlocking { component().eventApiClientProvider.get().getEvents().results.first { it.title == title }.id }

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

    /** O3: the admin deletes an event from its edit screen (event menu, Delete, OK); the backend drops it. */
    @Test
    fun deleteEvent() {
        login("aoi@example.com", "password1")
        val groupId = runBlocking { component().groupApiClientProvider.get().getViewGroup("asauta").id }
        runBlocking {
            component().eventApiClientProvider.get().createEvent(EventApiClient.CreateEventRequest("夏の歌コンテスト", "夏の曲を歌って参加しよう", "応援数で審査",
                null, null, groupId, true, "2026-12-01T00:00:00Z", "2026-12-20T00:00:00Z", "2026-12-25T00:00:00Z", false, emptyList()))
        }
        val id = eventId("夏の歌コンテスト")
        val activity = openEventsTab()
        waitFor("the new event", activity) { "夏の歌コンテスト" in activity.texts() }
        // The event row's menu button: the first clickable without a label after the row.
        val nodes = activity.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val menu = nodes.drop(nodes.indexOfFirst { "夏の歌コンテスト" in it.text() }).first { it.text().isBlank() }
        menu.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the edit screen", activity) { "Delete" in activity.texts() && "Holding period" in activity.texts() }
        activity.click("Delete")
        waitFor("the dialog", activity) { "Delete this event?" in activity.texts() }
        activity.click("OK")
        waitFor("the event gone from the backend", activity) {
            runBlocking { component().eventApiClientProvider.get().getEvents().results.none { it.id == id } }
        }
    }
}
