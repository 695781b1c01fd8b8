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
import jp.co.oblato.fenleno.asUser
import android.app.Activity
import jp.co.oblato.fenleno.HostJob
import jp.co.oblato.fenleno.data.api.client.GroupApiClient
import jp.co.oblato.fenleno.data.entity.response.GroupComment
import kotlinx.coroutines.runBlocking
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Group comment board jobs (N3, N4) run from the group page, against the backend stand-in (a class of its own: a JVM opens the group page reliably only twice). */
abstract class GroupBoardJobs : HostJob() {
    protected fun groupId() = runBlocking { component().groupApiClientProvider.get().getViewGroup("asauta").id }

    /** ren, a member (or the one given), opens the group's comments tab, which shows aoi's comment from the backend's seed. */
    protected fun openBoard(email: String = "ren@example.com", password: String = "password2"): Pair<Activity, GroupComment> {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true) // a member's start-live button animates endlessly
        login(email, password)
        val groupId = groupId()
        val comment = runBlocking { component().groupApiClientProvider.get().getComments(groupId, false) }.results.single { it.content == "今日は何を歌う？" }
        val activity = openLink("fenleno://groups/$groupId")
        waitFor("the group page", activity) { "Comments" in activity.texts() }
        activity.click("Comments")
        waitFor("the comment on the board", activity) { comment.content in activity.texts() }
        return activity to comment
    }
}

/** N4 (a class of its own: a JVM opens the group page reliably only twice). */
class GroupCommentThreadJobsTest : GroupBoardJobs() {
    /** N4: the cheer button under a comment cheers it; the backend counts the cheer and the count shows it. */
    @Test
    fun cheerComment() {
        val (activity, comment) = openBoard()
        activity.click("Cheers")
        waitFor("the cheer on the backend", activity) {
            runBlocking { component().groupApiClientProvider.get().getComment(groupId(), comment.id) }.cheerCount == 1
        }
        waitFor("the count", activity) { activity.nodes().any { "Cheers" in it.text() && "1" in it.text() } }
        // aoi deletes the comment meanwhile: taking the cheer back fails, and the cheer button takes taps again.
        runBlocking { asUser("aoi@example.com", "password1", GroupApiClient::class.java).deleteComment(groupId(), comment.id) }
        activity.click("Cheers")
        waitFor("the cheer button after the failure", activity) {
            activity.nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Cheers") && SemanticsProperties.Disabled !in it.config }
        }
    }
}

/** N3 in a JVM of its own: a JVM opens a member's group page reliably only twice. */
class GroupReplyJobsTest : GroupBoardJobs() {
    /** N3: a tap on a comment opens its thread; a reply sent there reaches the backend under that comment. */
    @Test
    fun replyInThread() {
        val (activity, comment) = openBoard()
        activity.click(comment.content)
        waitFor("the thread", activity) { " replies" in activity.texts() }
        activity.type("参加します！")
        waitFor("the typed reply", activity) { "参加します！" in activity.texts() }
        activity.click("Send")
        waitFor("the reply on the backend", activity) {
            runBlocking { component().groupApiClientProvider.get().getReplyComments(groupId(), comment.id, null) }.results.any { it.content == "参加します！" }
        }
    }
}

/** N2 in a JVM of its own: a JVM opens a member's group page reliably only twice. */
class GroupCommentEditJobsTest : GroupBoardJobs() {
    /** N2: Edit on the thread of one's own comment opens it in the comment field; the edited text reaches the backend. */
    @Test
    fun editOwnComment() {
        val (activity, comment) = openBoard("aoi@example.com", "password1")
        activity.click(comment.content)
        waitFor("the thread", activity) { " replies" in activity.texts() }
        activity.click("Edit")
        waitFor("the comment alone in the field", activity) { activity.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text } == listOf(comment.content) }
        activity.type("明日も歌おう")
        activity.click("Send")
        waitFor("the edit on the backend", activity) {
            runBlocking { component().groupApiClientProvider.get().getComment(groupId(), comment.id) }.content == "明日も歌おう"
        }
    }
}
