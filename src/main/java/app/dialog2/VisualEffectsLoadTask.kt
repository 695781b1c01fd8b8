/*
 * Selects a makeup filter in the view model, first making sure the on-demand stickers module is
 * available when the filter needs it. Filters that are not on demand, or whose module is already
 * recorded as installed, are selected at once. Otherwise the task starts a Play split install
 * unless a load is already running or the app is an instant app; the filter is still selected in
 * those cases except while a load is in progress.
 */
package app.dialog2

import app.dialog.followmessage.ArtistItemCallback
import app.preferences.PreferencesRepository
import app.sing.MakeupFilter
import com.google.android.gms.instantapps.InstantApps
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel
import kotlinx.coroutines.flow.first

class VisualEffectsLoadTask(
    private val visualEffect: MakeupFilter,
    private val viewModel: VisualEffectsViewModel
) {
    suspend fun run() {
        if (!visualEffect.isOnDemand()) {
            viewModel.selectedFilterEffect.value = visualEffect
            return
        }

        val flow = viewModel.dataStore.dataStore.data

        // != true treats a missing flag the same as false.
        if (flow.first()[PreferencesRepository.onDemandFiltersInstalledKey] != true) {
            if (viewModel.loadState.value != LoadState.LOADING) {
                // The sticker module cannot be installed on demand from an instant app
                val isInstantApp = InstantApps.getPackageManagerCompat(viewModel.context).isInstantApp()
                if (!isInstantApp) {
                    // Setting LOADING first makes a second call during the install return at the
                    // outer check.
                    viewModel.loadState.value = LoadState.LOADING

                    viewModel.splitInstallManager = SplitInstallManagerFactory.create(viewModel.context)

                    // An already installed module goes straight to onModuleInstalled instead of a
                    // new request.
                    if (viewModel.splitInstallManager!!.installedModules.contains("stickers")) {
                        viewModel.onModuleInstalled()
                    } else {
                        val build = SplitInstallRequest.newBuilder().addModule("stickers").build()

                        // The listener is registered before startInstall so no status update is
                        // missed.
                        viewModel.splitInstallManager?.registerListener(viewModel.splitInstallListener)

                        viewModel.splitInstallManager?.startInstall(build)?.addOnFailureListener(
                            ArtistItemCallback(viewModel, 7)
                        )
                    }
                }
            } else return
        }

        viewModel.selectedFilterEffect.value = visualEffect
    }
}
