/*
 * Copies the bundled asset trees under "videos" and "uiphoto" into the app's external files
 * directory on the IO dispatcher, then stores CURRENT_VISUAL_EFFECT_VERSION in preferences. doWork
 * calls copyAssetsRecursively once for each root. Any exception from either copy or from the
 * preference write becomes Result.failure, and the stored version is left unchanged.
 */
package jp.co.oblato.fenleno.core.service.worker

import android.content.Context
import android.content.res.AssetManager
import androidx.datastore.preferences.core.edit
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import app.preferences.PreferencesRepository

@HiltWorker
class PrepareVisualEffectsWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted params: WorkerParameters,
    private val dataStore: PreferencesRepository,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        runCatching {
            val assetManager = appContext.assets

            // getExternalFilesDir returns null when shared storage is not available. The !! then
            // throws, and runCatching turns that into a failure.
            copyAssetsRecursively(assetManager, "videos", appContext.getExternalFilesDir(null)!!.absolutePath)
            copyAssetsRecursively(assetManager, "uiphoto", appContext.getExternalFilesDir(null)!!.absolutePath)

            // The version is written only after both trees were copied without error.
            dataStore.dataStore.edit { it[PreferencesRepository.visualEffectsVersionKey] = CURRENT_VISUAL_EFFECT_VERSION }
            Result.success()
        }.getOrElse {
            Result.failure()
        }
    }

    companion object {
        /** The version of the bundled effect assets; launches below it enqueue this worker. */
        const val CURRENT_VISUAL_EFFECT_VERSION = 7L

        private fun copyAssetsRecursively(
            assetManager: AssetManager,
            assetsPath: String,
            targetBasePath: String
        ) {
            // The target mirrors the asset path under the base directory, so "videos/intro/a.mp4"
            // is written to <base>/videos/intro/a.mp4.
            val file = File(targetBasePath, assetsPath)
            val assets = assetManager.list(assetsPath)

            // A file lists no children, so an empty list means this path is copied as a single
            // file. Otherwise it is a directory, and each of its entries is walked.
            if (assets.isNullOrEmpty()) {
                assetManager.open(assetsPath).use { inputStream ->
                    file.parentFile?.mkdirs()
                    FileOutputStream(file).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            } else {
                file.mkdirs()

                for (asset in assets) {
                    val subAssetPath = "$assetsPath/$asset"
                    copyAssetsRecursively(assetManager, subAssetPath, targetBasePath)
                }
            }
        }
    }
}
