package jp.co.oblato.fenleno.group

import jp.co.oblato.fenleno.pauseFrames
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.openLink
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.HostJob
import androidx.compose.ui.semantics.SemanticsActions
import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

private fun groupId(screenName: String) = runBlocking { component().groupApiClientProvider.get().getViewGroup(screenName).id }

/** Group jobs (M) run from the links the app opens, against the backend stand-in. */
class GroupJobsTest : HostJob() {
    /** M1: a member opens the group from its link and sees its header, description and, on the Feeds tab, the members' movies. */
    @Test
    fun openGroupPage() {
        // A member's top bar shows the looping live button: frames come at the display's pace.
        pauseFrames()
        login("ren@example.com", "password2")
        // One member's movie has no title: its feed row is headed "Movie by" its poster.
        stubserver.db.movies.values.first { it.title == "Blue Harbor アコースティック" }.title = ""
        val activity = openLink("fenleno://groups/${groupId("asauta")}")
        assertTrue(activity is GroupActivity)
        waitFor("the group header", activity) { "朝うた部" in activity.texts() }
        assertTrue(activity.texts(), "朝に歌う人の集まり" in activity.texts())
        waitFor("the members' movies on the Feeds tab", activity) { "Blue Harbor cover" in activity.texts() }
        assertTrue("an untitled movie's row has no heading", "Movie by あおい" in activity.texts())
    }
}

/** M2 in a JVM of its own: a JVM shows a group page's loaded data only in the first page that it opens. */
class JoinGroupJobTest : HostJob() {
    /** M2: someone who is not a member opens the group and joins it with the header's button. */
    @Test
    fun joinGroup() {
        pauseFrames()
        login("mio@example.com", "password3")
        val activity = openLink("fenleno://groups/${groupId("asauta")}")
        // The button shows "Join" while the group loads, and takes a tap once it has loaded.
        waitFor("the join button", activity) { "朝うた部" in activity.texts() && "Join" in activity.texts() }
        activity.click("Join")
        waitFor("the membership", activity) { runBlocking { component().groupApiClientProvider.get().getViewGroup("asauta").me.groupRequestStatus } == GroupRequestStatus.ALREADY_MEMBER }
        waitFor("the member label", activity) { "Member" in activity.texts() }
    }
}
