package jp.co.oblato.fenleno.editprofile

import jp.co.oblato.fenleno.nextFrame
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.scrollIntoView
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.HostJob
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import jp.co.oblato.fenleno.clickableWith
import jp.co.oblato.fenleno.confirmDialog
import jp.co.oblato.fenleno.tree
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import kotlinx.coroutines.runBlocking
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.canhub.cropper.CropImage
import de.hdodenhof.circleimageview.CircleImageView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import jp.co.oblato.fenleno.core.ui.common.CropImageActivity
import jp.co.oblato.fenleno.artistdetail.update.PelreRaFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Edit-profile jobs (K), from the screen that the profile's edit button opens, against the backend stand-in. */
class EditProfileJobsTest : HostJob() {
    private val aoi get() = stubserver.db.users.values.first { it.email == "aoi@example.com" }

    /** Opens the edit screen as the profile's edit button does: with the account as the server gives it. */
    private fun open(): EditProfileActivity {
        login("aoi@example.com", "password1")
        val profile = runBlocking { component().accountApiClientProvider.get().getAccountInfo() }
        val intent = Intent(RuntimeEnvironment.getApplication(), EditProfileActivity::class.java).putExtra(EditProfileActivity.EXTRA_PROFILE, profile)
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        waitFor("the profile's fields") { activity.window.decorView.texts().contains("毎週歌っています") }
        return activity
    }

    /** Types [value] into the edit screen's field and presses Save. */
    private fun EditProfileActivity.edit(row: String, value: String) {
        window.decorView.clickableWith(row).press()
        waitFor("the $row field") { window.decorView.tree().any { it is EditText && it.isShown } }
        window.decorView.tree().filterIsInstance<EditText>().first { it.isShown }.setText(value)
        nextFrame()
        window.decorView.clickableWith("Save").press()
    }

    /** K1: the edit screen shows the account's fields; the private-account row makes the account private. */
    @Test
    fun makeTheAccountPrivate() {
        val activity = open()
        activity.window.decorView.clickableWith("Private account").apply { scrollIntoView() }.press()
        waitFor("the private flag on the backend") { aoi.settings["is_private"]?.toString() == "true" }
    }

    /** K1: a photo picked for the avatar goes to the storage through the app's S3 path; the profile then shows it from there. */
    @Test
    fun uploadAnAvatar() {
        val activity = open()
        // The SDK's transfer service, which the app starts before each transfer: Robolectric only records the start.
        Robolectric.buildService(TransferService::class.java).create()
        val avatar = activity.window.decorView.tree().first { it is CircleImageView }
        (if (avatar.isClickable) avatar else avatar.parent as View).press()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, picker.intent.component!!.className)
        val app = RuntimeEnvironment.getApplication()
        val photo = Uri.fromFile(File(app.cacheDir, "me.png").also { ImageIO.write(BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", it) })
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT",
            CropImage.ActivityResult(photo, photo, null, FloatArray(8), Rect(0, 0, 32, 32), 0, Rect(0, 0, 32, 32), 1)))
        waitFor("the photo in the storage") { aoi.photo?.let { stubserver.db.files[it]?.isNotEmpty() } == true }
        val screen = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<EditProfileFragment>().single()
        waitFor("the profile's new photo") { screen.viewModel.photoUrl.value == stubserver.db.file(aoi.photo) }
    }

    /** I7 from K1: the favourite-artists row opens the picker; once it saves a second artist, the edit screen lists both, also after another edit. */
    @Test
    fun pickFavouriteArtists() {
        val activity = open()
        activity.window.decorView.clickableWith("Favourite artists").press()
        waitFor("the picker") { activity.window.decorView.tree().any { it is TextView && it.text == "Sora Lines" && it.isShown } }
        var row = activity.window.decorView.tree().first { it is TextView && it.text == "Sora Lines" }
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.press()
        val picker = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PelreRaFragment>().single()
        waitFor("Sora Lines picked") { picker.adapter.items.size == 2 }
        picker.binding!!.saveButton!!.press()
        fun screen() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<EditProfileFragment>().singleOrNull()
        fun listed() = screen()?.binding?.favoriteArtistsLayout?.takeIf { it.isShown }?.texts()?.containsAll(listOf("ミナト", "Sora Lines")) == true
        waitFor("the edit screen's artists") { listed() }
        // A name's save reloads the account into the edit screen.
        activity.edit("Name", "あおいちゃん")
        waitFor("the reloaded account") { screen()?.viewModel?.username?.value == "あおいちゃん" }
        waitFor("the artists after the edit", tries = 20) { listed() }
    }

    /** K2: the name row opens the name editor; Save changes the name. */
    @Test
    fun changeName() {
        open().edit("Name", "あおいさん")
        waitFor("the new name on the backend") { aoi.username == "あおいさん" }
    }

    /** K3: the ID row opens the ID editor; Save asks once more, then changes the ID. */
    @Test
    fun changeScreenName() {
        open().edit("ID", "aoi_new")
        confirmDialog("the question to change the ID")
        waitFor("the new ID on the backend") { aoi.screenName == "aoi_new" }
    }

    /** K4: the self-introduction row opens its editor; Save changes it. */
    @Test
    fun changeSelfIntroduction() {
        open().edit("Self-introduction", "毎朝歌っています")
        waitFor("the new introduction on the backend") { aoi.intro == "毎朝歌っています" }
    }

    /** K6: the badge row lists my badges; choosing one pins it next to my name. */
    @Test
    fun pinABadge() {
        val activity = open()
        activity.window.decorView.clickableWith("Badge").press()
        waitFor("my badges") { "初投稿" in activity.window.decorView.texts() }
        activity.window.decorView.clickableWith("初投稿").press()
        waitFor("the pinned badge on the backend") { aoi.pinnedBadge == aoi.badges.single().id }
    }

    /** K5: the pin screen's "Badges shown" lists my badges with switches; turning one off hides it. */
    @Test
    fun hideABadge() {
        val activity = open()
        activity.window.decorView.clickableWith("Badge").press()
        waitFor("the pin screen") { "初投稿" in activity.window.decorView.texts() }
        activity.findViewById<androidx.appcompat.widget.Toolbar>(jp.co.oblato.fenleno.R.id.toolbar).menu.performIdentifierAction(jp.co.oblato.fenleno.R.id.edit_badges, 0)
        waitFor("the badge switches") { activity.window.decorView.tree().any { it is android.widget.CompoundButton && it.isShown } }
        activity.window.decorView.tree().first { it is android.widget.CompoundButton && it.isShown }.press()
        waitFor("the badge hidden on the backend") { !aoi.badges.single().public }
    }
}
