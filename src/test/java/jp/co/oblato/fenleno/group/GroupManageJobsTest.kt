package jp.co.oblato.fenleno.group

import jp.co.oblato.fenleno.asUser
import jp.co.oblato.fenleno.pauseFrames
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.openLink
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.nodes
import jp.co.oblato.fenleno.text
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.type
import jp.co.oblato.fenleno.HostJob
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.canhub.cropper.CropImage
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import org.robolectric.Robolectric
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import jp.co.oblato.fenleno.nodes
import jp.co.oblato.fenleno.composeTexts
import jp.co.oblato.fenleno.data.api.client.GroupApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Group jobs M3, M5, M10 and M11, one class each: a group page opened after another one in the
// same process does not load here, so each job starts the program in a process of its own.

private fun groupsOf(email: String, password: String) = asUser(email, password, GroupApiClient::class.java)

/**
 * Makes aoi's public group [screenName] that [members] (e-mail to password) join, runs [prepare] with
 * its id, logs in as [user] and opens the group's link.
 */
private fun openNewGroup(screenName: String, user: Pair<String, String>, vararg members: Pair<String, String>, prepare: (Int) -> Unit = {}): Pair<Int, Activity> {
    pauseFrames()
    val id = runBlocking {
        val aoi = groupsOf("aoi@example.com", "password1")
        aoi.createGroup(GroupApiClient.CreateGroupRequest(null, "テスト部 $screenName", screenName, "テストです", true, false))
        val id = aoi.getViewGroup(screenName).id
        for ((email, password) in members) groupsOf(email, password).joinGroup(id)
        id
    }
    prepare(id)
    login(user.first, user.second)
    val activity = openLink("fenleno://groups/$id")
    waitFor("the group page", activity) { "テスト部 $screenName" in activity.texts() }
    return id to activity
}

private val aoi = "aoi@example.com" to "password1"
private val ren = "ren@example.com" to "password2"

private fun members(id: Int) = runBlocking { component().groupApiClientProvider.get().getGroupMembers(id).results }

/** Confirms the dialog on top (a window of its own, after the activity's) with its [button]. */
private fun Activity.confirm(question: String, button: String = "OK") {
    waitFor("the question \"$question\"", this) { question in composeTexts() }
    nodes().last { it.config.contains(SemanticsActions.OnClick) && it.text() == button }.press()
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
}

/** Opens one of the group's settings from the owner's "Group settings" button. */
private fun Activity.openSettings(item: String) {
    click("Group settings")
    waitFor("the settings", this) { item in texts() }
    click(item)
}

/** M3: a member leaves the group with the header's button and the confirmation. */
class LeaveGroupJobTest : HostJob() {
    @Test
    fun leaveGroup() {
        val (id, activity) = openNewGroup("leave3", ren, ren)
        activity.click("Member")
        activity.confirm("Leave this group?")
        waitFor("ren out of the group", activity) { members(id).none { it.user.username == "れん" } }
    }
}

/** M10: the header's share button opens the share sheet; "other apps" shares the group's link. */
class ShareGroupJobTest : HostJob() {
    @Test
    fun shareGroup() {
        val activity = openNewGroup("share10", aoi).second
        activity.click("Share")
        waitFor("the share sheet", activity) { "Other apps" in activity.texts() }
        activity.click("Other apps")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, "テスト部 share10" in text && "share10" in text.substringAfter("テスト部 share10"))
    }
}

/** M5: the owner renames the group and edits its description from its settings (group profile). */
class EditGroupJobTest : HostJob() {
    @Test
    fun renameGroup() {
        val (id, activity) = openNewGroup("edit5", aoi)
        activity.openSettings("Group profile")
        waitFor("the group's profile", activity) { "Group name" in activity.texts() }
        activity.click("Group name")
        waitFor("the name field", activity) { activity.nodes().any { it.config.contains(SemanticsActions.SetText) } }
        activity.type("夕うた部")
        waitFor("the typed name", activity) { "夕うた部" in activity.texts() }
        activity.click("Change")
        waitFor("the new name on the backend", activity) { runBlocking { component().groupApiClientProvider.get().getViewGroup(id).name } == "夕うた部" }
        // The description's editor opens holding the group's text, and its change reaches the backend.
        waitFor("the group's profile", activity) { "Description" in activity.texts() && activity.nodes().none { SemanticsActions.SetText in it.config } }
        activity.click("Description")
        waitFor("the description field", activity) { activity.nodes().any { it.config.contains(SemanticsActions.SetText) && "テストです" in it.text() } }
        // The name's editor may still be leaving the screen: the description's field is the one holding it.
        activity.type("夕方に歌う人の集まりです", activity.nodes().filter { it.config.contains(SemanticsActions.SetText) }.indexOfFirst { "テストです" in it.text() })
        waitFor("the typed description", activity) { "夕方に歌う人の集まりです" in activity.texts() }
        activity.click("Change")
        waitFor("the new description on the backend", activity) { runBlocking { component().groupApiClientProvider.get().getViewGroup(id).description } == "夕方に歌う人の集まりです" }
    }
}

/**
 * M5: the owner hides the searchable group from search with its switch (Off until then), gives it an icon (a photo
 * picked and cropped), which the backend serves from where the app put it, and deletes the group from its profile settings.
 */
class DeleteGroupJobTest : HostJob() {
    @Test
    fun deleteGroup() {
        val (id, activity) = openNewGroup("delete5", aoi)
        activity.openSettings("Group profile")
        waitFor("the delete row", activity) { "Delete this group" in activity.texts() }
        val hide = activity.nodes().dropWhile { "Hide from search" !in it.text() }.firstOrNull { SemanticsProperties.ToggleableState in it.config }
        assertEquals("the switch of \"Hide from search\"", ToggleableState.Off, hide?.config?.get(SemanticsProperties.ToggleableState))
        activity.click("Hide from search")
        waitFor("the group hidden from search", activity) { !stubserver.db.groups[id]!!.public }
        // The SDK's transfer service, which the app starts before each transfer: Robolectric only records the start.
        Robolectric.buildService(TransferService::class.java).create()
        activity.click("Photo")
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = Uri.fromFile(File(activity.cacheDir, "group.png").also { ImageIO.write(BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", it) })
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT",
            CropImage.ActivityResult(photo, photo, null, FloatArray(8), Rect(0, 0, 32, 32), 0, Rect(0, 0, 32, 32), 1)))
        waitFor("the icon served", activity) {
            stubserver.db.groups[id]!!.image != null && runCatching { URL(runBlocking { component().groupApiClientProvider.get().getViewGroup(id) }.largeImageUrl).readBytes() }.isSuccess
        }
        waitFor("the profile again", activity) { "Delete this group" in activity.texts() }
        activity.click("Delete this group")
        activity.confirm(activity.getString(jp.co.oblato.fenleno.R.string.dialog_message_delete_group))
        waitFor("the group gone", activity) { runCatching { runBlocking { component().groupApiClientProvider.get().getViewGroup(id) } }.isFailure }
    }
}

/** M11: a member starts a live for the group from the top bar, up to the live set-up screen (camera and streaming are native). */
class GroupLiveJobTest : HostJob() {
    @Test
    fun startGroupLive() {
        // A live needs a registered phone number (else the page asks for one first).
        val (id, activity) = openNewGroup("live11", ren, ren) { stubserver.db.users.values.first { it.email == "ren@example.com" }.phone = "+819012345678" }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
        waitFor("the live button", activity) { "Live streaming" in activity.texts() }
        activity.click("Live streaming")
        waitFor("the live set-up screen", activity) { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity", next.component!!.className)
        assertEquals(id, next.getIntExtra("ARG_KEY_GROUP_ID", -1))
    }
}

/** M4: the groups link opens the new-group form; a name, an @id and a description make the group. */
class CreateGroupJobTest : HostJob() {
    @Test
    fun createGroup() {
        pauseFrames()
        login(aoi.first, aoi.second)
        val activity = openLink("fenleno://groups")
        waitFor("the new group form", activity) { "Create group" in activity.texts() }
        for ((row, value) in listOf("Group name" to "夜うた部", "Group ID" to "yoruuta", "Description" to "夜に歌う人の集まりです")) {
            activity.click(row)
            waitFor("the $row field", activity) { activity.nodes().any { it.config.contains(SemanticsActions.SetText) } }
            activity.type(value)
            (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            waitFor("the form again", activity) { value in activity.texts() && activity.nodes().none { it.config.contains(SemanticsActions.SetText) } }
        }
        activity.click("Create")
        waitFor("the group on the backend", activity) {
            runCatching { runBlocking { component().groupApiClientProvider.get().getViewGroup("yoruuta") } }.getOrNull()?.name == "夜うた部"
        }
    }
}

private val mio = "mio@example.com" to "password3"

private fun userId(who: Pair<String, String>) = stubserver.db.users.values.first { it.email == who.first }.id

/** M6: a member opens the member list from the header's count and follows another member. */
class GroupMembersJobTest : HostJob() {
    @Test
    fun seeMembersAndFollow() {
        val activity = openNewGroup("members6", mio, mio, ren).second
        activity.click("Members")
        waitFor("the member list", activity) { "3 members" in activity.texts() && "れん" in activity.texts() }
        activity.click("Follow")
        waitFor("mio following ren", activity) { userId(ren) in stubserver.db.users[userId(mio)]!!.follows }
    }
}

/** M7: the owner makes a member an admin from the group's admin settings. */
class GroupAdminsJobTest : HostJob() {
    @Test
    fun appointAdmin() {
        val (id, activity) = openNewGroup("admins7", aoi, ren)
        activity.openSettings("Admins")
        waitFor("the members", activity) { "れん" in activity.texts() && "Make admin" in activity.texts() }
        activity.click("Make admin")
        activity.confirm(activity.getString(jp.co.oblato.fenleno.R.string.dialog_message_add_admin))
        waitFor("ren an admin", activity) { stubserver.db.groups[id]!!.members[userId(ren)] == true }
    }
}

/** M8: the owner approves a join request to the private group, then removes another member. */
class ManageMembersJobTest : HostJob() {
    @Test
    fun approveAndRemove() {
        val (id, activity) = openNewGroup("manage8", aoi, ren) { id ->
            stubserver.db.groups[id]!!.public = false
            runBlocking { groupsOf(mio.first, mio.second).joinGroup(id) }
        }
        activity.openSettings("Manage members")
        waitFor("the request", activity) { "みお" in activity.texts() && "参加を許可" in activity.texts() }
        activity.click("参加を許可")
        activity.confirm(activity.getString(jp.co.oblato.fenleno.R.string.dialog_message_approve_join_request_confirmation), "Approve")
        waitFor("mio a member", activity) { userId(mio) in stubserver.db.groups[id]!!.members }
        waitFor("the members' delete buttons", activity) { "削除" in activity.texts() }
        activity.nodes().first { it.config.contains(SemanticsActions.OnClick) && it.text() == "削除" }.press()
        activity.confirm(activity.getString(jp.co.oblato.fenleno.R.string.dialog_message_delete_member_confirmation), "Delete")
        waitFor("ren removed", activity) { userId(ren) !in stubserver.db.groups[id]!!.members }
    }
}
