package eventdetail

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.event.eventdetail.EventDetailViewModel

// Bound reference to one of the view model's actions, picked by index.
class EventDetailActionRef(
    private val model: EventDetailViewModel,
    private val index: Int,
) : () -> Unit {

    private fun runAction() {
        when (index) {
            0 -> model.getEvent()
            1 -> model.getMovies()
            // Index 2 clears label and publishes moviesRefreshing before getMovies runs.
            2 -> {
                model.label = null
                model.uiState.value = model.uiState.value.copy(moviesRefreshing = true)
                model.getMovies()
            }
            3 -> model.getMovies()
            else -> {
                // Any index outside 0–3 fetches only when loading is idle and more pages remain.
                // Repeated calls mid-load or at the end do nothing.
                val loadState = model.uiState.value.moviesLoadState
                if (loadState is PagingLoadState.NotLoading && !loadState.endOfPaginationReached) {
                    model.getMovies()
                }
            }
        }
    }

    /**
     * Lets an instance be passed wherever a () -> Unit is expected.
     */
    override fun invoke() {
        runAction()
    }
}
