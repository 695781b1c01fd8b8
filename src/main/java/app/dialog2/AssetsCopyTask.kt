/*
 * Copies an asset subtree into a directory on disk, stores a boolean flag in the preferences
 * store, then reports success through the view model's load state. The steps run in order, so a
 * copy that throws skips both the flag and the success state.
 */
package app.dialog2

import android.content.res.AssetManager
import androidx.datastore.preferences.core.edit
import java.io.File
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel
import androidx.datastore.preferences.core.MutablePreferences
import app.preferences.SetBooleanPreferenceT0

class AssetsCopyTask(
    private val viewModel: VisualEffectsViewModel,
    private val assetManager: AssetManager,
    private val assetPath: String,
    private val outputDir: File
    ) {
        suspend fun run() {
            val outputDirPath = outputDir.absolutePath

            VisualEffectsViewModel.copyAssets(assetManager, assetPath, outputDirPath)

            viewModel.dataStore.dataStore.edit(SetBooleanPreferenceT0(true, null) as suspend (MutablePreferences) -> Unit)

            // postValue is safe off the main thread, where this runs under Dispatchers.IO from
            // StickersPrepareTask.
            viewModel.loadState.postValue(LoadState.SUCCESS)
        }
    }
