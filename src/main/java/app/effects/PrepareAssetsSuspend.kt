package app.effects

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.work.ListenableWorker
import app.preferences.SetBooleanPreference
import app.preferences.WriteLongPref
import java.io.File
import jp.co.oblato.fenleno.core.service.worker.PrepareVisualEffectsWorker
import ui.CameraErrorReporter

/**
 * Rebuilds the visual-effect resources in external storage for a worker. It writes false through
 * SetBooleanPreference before any file work. Then it replaces the resource folder with a fresh
 * copy of the app's bundled assets. A long preference is recorded only when the copy succeeds. A
 * missing storage directory or any copy exception returns failure.
 */
suspend fun PrepareAssetsSuspend(worker: PrepareVisualEffectsWorker): ListenableWorker.Result {
    CameraErrorReporter.reportStart(emptyArray<Any>())
    worker.preferencesRepository.dataStore.edit(SetBooleanPreference(false, null) as suspend (MutablePreferences) -> Unit)
    val assetsDir = worker.appContext.getExternalFilesDir("assets")
    // getExternalFilesDir returns null when shared storage is unavailable.
    if (assetsDir == null) {
        return ListenableWorker.Result.failure()
    } else {
        // Removing the old copy first keeps files that are no longer among the assets from
        // lingering.
        File(assetsDir, "resource").deleteRecursively()
        try {
            PrepareVisualEffectsWorker.copyAssetsRecursively(worker.appContext.assets, "resource", assetsDir.absolutePath)
            worker.preferencesRepository.dataStore.edit(WriteLongPref(7L, null) as suspend (MutablePreferences) -> Unit)
            return ListenableWorker.Result.success()
        } catch (e: Exception) {
            CameraErrorReporter.reportError()
            return ListenableWorker.Result.failure()
        }
    }
}
