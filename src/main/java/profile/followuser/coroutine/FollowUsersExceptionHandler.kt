package profile.followuser.coroutine

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.followuser.FollowUsersViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A failed load (kind 1) or bulk push update (kind 0) of the follow list: the list shows its
 * retry state and the error goes to the screen's toast.
 */
class FollowUsersExceptionHandler(
    private val viewModel: FollowUsersViewModel,
    private val kind: Int,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        FollowUsersViewModel.onLoadStateChanged(viewModel, LoadState.FAILED)
        viewModel.menuEvent.postValue(exception)
    }
}
