package jp.co.oblato.fenleno.event

import jp.co.oblato.fenleno.group.component
import jp.co.oblato.fenleno.group.login
import jp.co.oblato.fenleno.group.openLink
import jp.co.oblato.fenleno.group.texts
import jp.co.oblato.fenleno.group.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.BackendServer

/** Event jobs (O) run from the links the app opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EventJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("fenleno.api.url", BackendServer.baseUrl())
        }
    }

    private fun eventId(title: String) = runBlocking { component().eventApiClientProvider.get().getEvents().results.first { it.title == title }.id }

    /** O1: the event's link opens its page with the title, the period and the prize. */
    @Test
    fun viewEvent() {
        login("ren@example.com", "password2")
        val activity = openLink("fenleno://events/${eventId("春の歌コンテスト")}")
        waitFor("the event page", activity) { "春の歌コンテスト" in activity.texts() }
        assertTrue(activity.texts(), "バッジ" in activity.texts() && "Holding period" in activity.texts())
    }
}
