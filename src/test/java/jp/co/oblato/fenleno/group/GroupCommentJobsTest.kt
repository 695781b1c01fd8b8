package jp.co.oblato.fenleno.group

import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.BackendServer

/** Group comment board jobs (N) run from the group page, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GroupCommentJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("fenleno.api.url", BackendServer.baseUrl())
        }
    }

    /** N2: a member posts a comment from the comments tab's button; the backend holds it. */
    @Test
    fun postComment() {
        login("ren@example.com", "password2")
        val groupId = runBlocking { component().groupApiClientProvider.get().getViewGroup("asauta").id }
        val activity = openLink("fenleno://groups/$groupId")
        waitFor("the group page", activity) { "Comments" in activity.texts() }
        activity.click("Comments")
        waitFor("the post button", activity) { activity.nodes().any { "Post" in it.text() } }
        activity.click("Post")
        waitFor("the comment field", activity) { activity.nodes().any { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.SetText) } }
        activity.type("朝の練習どうでした？")
        activity.click("Send")
        waitFor("the comment on the backend", activity) {
            runBlocking { component().groupApiClientProvider.get().getComments(groupId, false) }.results.any { it.content == "朝の練習どうでした？" }
        }
    }
}
