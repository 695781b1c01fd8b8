package movie.ui

import app.preferences.PreferencesRepository
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.movie.CommentsViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The comment coroutines' calls of CommentsViewModel's static steps. */
suspend fun CommentsViewModel.sendPendingCheers() {
    suspendCoroutineUninterceptedOrReturn<Any?> { CommentsViewModel.sendPendingCheers(this, it) }
}

fun CommentsViewModel.updateLoadState(loadState: LoadState) = CommentsViewModel.updateLoadState(this, loadState)

/** Whether Enter sends the typed comment (the pressEnterToSend setting, on by default). */
fun PreferencesRepository.settingsFlow(): Flow<Boolean> =
    dataStore.data.map { it[PreferencesRepository.pressEnterToSendKey] ?: true }
