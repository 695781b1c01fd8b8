package ui.profile.followeruser

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler

/** A failed page (kind 0) or refresh (kind 1) of the follower list: retry state and an error toast. */
class FollowerUsersExceptionHandler(
    private val viewModel: FollowerUsersViewModel,
    private val kind: Int,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is CancellationException) return
        FollowerUsersViewModel.onLoadStateChanged(viewModel, LoadState.FAILED)
        viewModel.errorEvent.postValue(exception)
    }
}
