package app.home

import app.event2.ContentsRefreshEvent
import app.events.EventDispatcher
import app.preferences.IndexedFlow
import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMoviesViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Started with the view model: each [ContentsRefreshEvent] on the event bus loads the lives again
 * (EventDispatcher mode 5 calls loadFirstPage). The banners themselves come with the sections.
 */
internal class ObserveBannersCoroutine(
    private val viewModel: RecommendedMoviesViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        IndexedFlow(viewModel.eventBus.readOnlyEvents, 23).collect(EventDispatcher(viewModel, 5))
    }
}
