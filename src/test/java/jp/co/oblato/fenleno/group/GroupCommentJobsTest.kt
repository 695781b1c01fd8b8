package jp.co.oblato.fenleno.group

import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.openLink
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.nodes
import jp.co.oblato.fenleno.text
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.type
import jp.co.oblato.fenleno.HostJob
import android.app.Activity
import jp.co.oblato.fenleno.data.api.client.GroupApiClient
import jp.co.oblato.fenleno.data.entity.response.GroupComment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

/** Group comment board jobs (N) run from the group page, against the backend stand-in. */
class GroupCommentJobsTest : HostJob() {
    private fun groupId() = runBlocking { component().groupApiClientProvider.get().getViewGroup("asauta").id }

    /** ren, a member, opens the group's comments tab, which shows aoi's comment from the backend's seed. */
    private fun openBoard(): Pair<Activity, GroupComment> {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true) // a member's start-live button animates endlessly
        login("ren@example.com", "password2")
        val groupId = groupId()
        val comment = runBlocking { component().groupApiClientProvider.get().getComments(groupId, false) }.results.single { it.content == "今日は何を歌う？" }
        val activity = openLink("fenleno://groups/$groupId")
        waitFor("the group page", activity) { "Comments" in activity.texts() }
        activity.click("Comments")
        waitFor("the comment on the board", activity) { comment.content in activity.texts() }
        return activity to comment
    }

    /** N1: another member's comment shows on the group's comments tab. */
    @Test
    fun readBoard() {
        val (activity, _) = openBoard()
        assertTrue(activity.texts(), "あおい" in activity.texts())
    }
}

/** N2 in a JVM of its own: a JVM opens a member's group page reliably only once or twice. */
class GroupPostCommentJobsTest : HostJob() {
    /** N2: a member posts a comment from the comments tab's button; the backend holds it. */
    @Test
    fun postComment() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true) // a member's start-live button animates endlessly
        login("ren@example.com", "password2")
        val groupId = runBlocking { component().groupApiClientProvider.get().getViewGroup("asauta").id }
        val activity = openLink("fenleno://groups/$groupId")
        waitFor("the group page", activity) { "Comments" in activity.texts() }
        activity.click("Comments")
        waitFor("the post button", activity) { activity.nodes().any { "Post" in it.text() } }
        activity.click("Post")
        waitFor("the comment field", activity) { activity.nodes().any { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.SetText) } }
        activity.type("朝の練習どうでした？")
        waitFor("the typed comment", activity) { "朝の練習どうでした？" in activity.texts() }
        activity.click("Send")
        waitFor("the comment on the backend", activity) {
            runBlocking { component().groupApiClientProvider.get().getComments(groupId, false) }.results.any { it.content == "朝の練習どうでした？" }
        }
    }
}
