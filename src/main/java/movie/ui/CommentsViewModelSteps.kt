package movie.ui

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.movie.CommentsViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The comment coroutines' calls of CommentsViewModel's static steps. */
suspend fun CommentsViewModel.sendPendingCheers() {
    suspendCoroutineUninterceptedOrReturn<Any?> { CommentsViewModel.sendPendingCheers(this, it) }
}

fun CommentsViewModel.updateLoadState(loadState: LoadState) = CommentsViewModel.updateLoadState(this, loadState)
