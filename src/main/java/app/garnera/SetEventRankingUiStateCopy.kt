package app.garnera

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.User

/** The named-argument copy of SetEventRankingUiState (a Java class), for its Kotlin callers. */
fun SetEventRankingUiState.copy(
    users: List<*> = this.users,
    usersCount: Int = this.usersCount,
    eventRanking: List<*> = this.eventRanking,
    loadState: PagingLoadState = this.loadState,
    setGarneRaDialog: User? = this.setGarneRaDialog,
    error: Throwable? = this.error,
    isUpdated: Boolean = this.isUpdated,
) = SetEventRankingUiState(users, usersCount, eventRanking, loadState, setGarneRaDialog, error, isUpdated)
