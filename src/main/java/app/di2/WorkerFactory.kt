/*
 * Creates WorkManager workers for the Hilt assisted-factory setup, choosing the worker class by
 * the index fixed at construction. Dependencies come from the singleton owner, reached through the
 * DependencyProvider that created this factory. Some are passed as constructor arguments; others
 * are assigned to worker properties inside also, before the worker is handed back.
 */
package app.di2

import app.ui.AnalyticsTracker
import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.download.MovieExporter
import app.event2.EventEmitter
import jp.co.oblato.fenleno.core.service.worker.PrepareVisualEffectsWorker
import jp.co.oblato.fenleno.gift.CacheGiftsWorker
import jp.co.oblato.fenleno.jalvevel.service.MovieDownloadWorker
import jp.co.oblato.fenleno.elreria.worker.ElreRiaWorker
import elreria.MovieConverter
import elreria.ElreRiaProcessor
import app.navigation.CoreNavigator

/**
 * Creates the worker selected by [index]; any index other than 0, 1 or 2
 * creates a [PrepareVisualEffectsWorker].
 */
class WorkerFactory(
    val component: DependencyProvider<*>,
    val index: Int,
) : WorkerAssistedFactory<ListenableWorker> {
    /**
     * Builds a new worker on every call. Workers that need a use case get a freshly created one
     * from the owner.
     */
    override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
        val component = component.singletonOwner
        return when (index) {
            0 -> CacheGiftsWorker(appContext, params, component.createSiteUseCase())
            1 -> {
                val repository = component.createMovieUseCase()
                // movieExporter is assigned inside also, so it is already set when WorkManager
                // receives and starts the worker.
                MovieDownloadWorker(appContext, params, repository).also {
                    it.movieExporter = component.dispatcherProvider.get()
                }
            }
            2 -> ElreRiaWorker(appContext, params).also {
                it.coreNavigator = component.historyProvider.get()
                val repository = component.createMovieUseCase()
                val tracker = component.favoriteProvider.get()
                val context = component.contextHolder.context
                // Builds a new MovieConverter for each worker from the application context. It
                // goes with the repository and tracker into the worker's ElreRiaProcessor.
                val converter = MovieConverter(context)
                it.uploadProcessor = ElreRiaProcessor(repository, tracker, converter)
                it.eventBus = component.preferencesProvider.get()
            }
            else -> PrepareVisualEffectsWorker(appContext, params, component.createDataStoreRepository())
        }
    }
}
