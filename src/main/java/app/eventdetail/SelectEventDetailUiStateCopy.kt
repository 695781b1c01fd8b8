package app.eventdetail

import app.editevent.EventUiModel
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState

/** The named-argument copy of SelectEventDetailUiState (a Java class), for its Kotlin callers. */
fun SelectEventDetailUiState.copy(
    selectedEvent: EventUiModel = this.selectedEvent,
    movies: List<*> = this.movies,
    loadState: LoadState = this.loadState,
    joinState: LoadState? = this.joinState,
    moviesLoadState: PagingLoadState = this.moviesLoadState,
    moviesRefreshing: Boolean = this.moviesRefreshing,
    groupName: String? = this.groupName,
    isMember: Boolean = this.isMember,
    joinGroupDialog: Unit? = this.joinGroupDialog,
    buttonEnabled: Boolean = this.buttonEnabled,
    error: Throwable? = this.error,
) = SelectEventDetailUiState(
    selectedEvent, movies, loadState, joinState, moviesLoadState, moviesRefreshing, groupName, isMember,
    joinGroupDialog, buttonEnabled, error,
)
