/*
 * Captures the ended live's screen as a PNG and opens the share menu with it. run draws the
 * binding's root into a bitmap of the root's size, writes it to the cache, turns the file into a
 * content URI through the package's ".provider" authority, and adds a ComposeFragment whose
 * "menu_type" argument is a ShareImage.
 */
package app.live2

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import app.binding4.DalnoBexBinding
import app.menu.ComposeFragment
import app.menu.ShareImage
import dalnobex.LiveRole
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.live.ended.DalnoBexFragment
import java.io.File

/**
 * Runs once the ended live's list is back at its top: draws the screen into a PNG in the app's
 * cache and opens the share menu with it.
 */
class ShareLiveResultTask(
    private val binding: DalnoBexBinding,
    private val fragment: DalnoBexFragment,
    private val userRole: LiveRole,
    private val liveOwner: UserDetail,
    private val shareUrl: String,
) : Runnable {
    override fun run() {
        val root = binding.root
        // A detached fragment has no context, and a zero width or height would make createBitmap
        // throw, so the task then does nothing.
        if (!fragment.isAdded || root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val context = fragment.requireContext()
        // The file name is fixed, so each share overwrites the previous image.
        val file = File(context.cacheDir, "live_result.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val imageUri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val menu = ComposeFragment()
        menu.arguments = bundleOf(
            "menu_type" to ShareImage(imageUri, liveOwner.username, shareUrl, userRole == LiveRole.BROADCASTER)
        )
        // Committing with state loss lets the menu be added even after the fragment's state is
        // saved, instead of throwing.
        fragment.childFragmentManager.beginTransaction()
            .add(menu, ComposeFragment::class.java.name).commitAllowingStateLoss()
    }
}
