package eventdetail

import app.editevent.EventUiModel
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState

/** The named-argument copy of EventDetailUiState (a Java class), for its Kotlin callers. */
fun EventDetailUiState.copy(
    event: EventUiModel = this.event,
    eventRanking: List<*> = this.eventRanking,
    movies: List<*> = this.movies,
    loadState: LoadState = this.loadState,
    moviesLoadState: PagingLoadState = this.moviesLoadState,
    moviesRefreshing: Boolean = this.moviesRefreshing,
    error: Throwable? = this.error,
) = EventDetailUiState(event, eventRanking, movies, loadState, moviesLoadState, moviesRefreshing, error)
