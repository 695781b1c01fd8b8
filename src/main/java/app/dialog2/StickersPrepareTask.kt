/*
 * Prepares the installed stickers module by marking download progress complete, refreshing app
 * info, building an AssetManager on the main thread and copying the sticker bundle into external
 * files storage on the IO dispatcher.
 */
package app.dialog2

import com.google.android.play.core.splitinstall.SplitInstallHelper
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StickersPrepareTask(private val viewModel: VisualEffectsViewModel) {
    suspend fun run() {
        viewModel.downloadProgress.value = 100

        // Make the newly installed split's resources visible to this process
        SplitInstallHelper.updateAppInfo(viewModel.context)

        // getExternalFilesDir can return null when storage is unavailable, and the !! then throws.
        val destinationDirectory = viewModel.context.getExternalFilesDir("assets")!!
        val assetManager = withContext(Dispatchers.Main) {
            // The package context is created after updateAppInfo so its assets include the
            // split's.
            viewModel.context.createPackageContext(viewModel.context.packageName, 0).assets
        }

        withContext(Dispatchers.IO) {
            AssetsCopyTask(viewModel, assetManager, "resource/StickerResource.bundle/stickers", destinationDirectory).run()
        }
    }
}
