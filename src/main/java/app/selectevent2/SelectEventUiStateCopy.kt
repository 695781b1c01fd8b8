package app.selectevent2

import jp.co.oblato.fenleno.data.entity.PagingLoadState

/** The named-argument copy of SelectEventUiState (a Java class), for its Kotlin callers. */
fun SelectEventUiState.copy(
    error: Throwable? = this.error,
    events: List<*> = this.events,
    loadState: PagingLoadState = this.loadState,
) = SelectEventUiState(error, events, loadState)
