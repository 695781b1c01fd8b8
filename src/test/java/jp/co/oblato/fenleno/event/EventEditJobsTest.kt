package jp.co.oblato.fenleno.event

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import jp.co.oblato.fenleno.auth.clickText
import jp.co.oblato.fenleno.auth.composeTexts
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

/** Event job O3 run from the group page, against the backend stand-in (a class of its own: a JVM opens the group page reliably only once or twice). */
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

    private fun events() = runBlocking { component().eventApiClientProvider.get().getEvents().results }

    /** O3: the group's admin opens an event's edit screen from the events tab, then deletes it (Delete, OK); the backend drops it. */
    @Test
    fun deleteEvent() {
        login("aoi@example.com", "password1")
        val groupId = runBlocking { component().groupApiClientProvider.get().getViewGroup("asauta").id }
        runBlocking {
            component().eventApiClientProvider.get().createEvent(EventApiClient.CreateEventRequest("夏の歌コンテスト", "夏の曲を歌って参加しよう", "応援数で審査",
                null, null, groupId, true, "2026-12-01T00:00:00Z", "2026-12-20T00:00:00Z", "2026-12-25T00:00:00Z", false, emptyList()))
        }
        val id = events().first { it.title == "夏の歌コンテスト" }.id
        ShadowChoreographer.setPaused(true) // the admin's start-live button animates endlessly
        val activity = openLink("fenleno://groups/$groupId")
        waitFor("the group page", activity) { "Events" in activity.texts() }
        activity.click("Events")
        waitFor("the event's row", activity) { "夏の歌コンテスト" in activity.texts() }
        // The event row's menu button: the first clickable without a label after the row.
        val nodes = activity.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val menu = nodes.drop(nodes.indexOfFirst { "夏の歌コンテスト" in it.text() }).first { it.text().isBlank() }
        menu.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the edit screen", activity) { "Delete" in activity.texts() && "Holding period" in activity.texts() }
        activity.click("Delete")
        // The question shows in a dialog window of its own.
        waitFor("the dialog", activity) { "Delete this event?" in activity.composeTexts() }
        activity.clickText("OK")
        waitFor("the event gone from the backend", activity) { events().none { it.id == id } }
    }
}
