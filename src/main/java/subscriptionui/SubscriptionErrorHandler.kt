package subscriptionui

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.subscription.SubscriptionViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Failure of a subscription coroutine (kind 0: the product load, 1: a purchase): the load state
 * fails and the error goes to purchaseEvent, which the screen shows.
 */
class SubscriptionErrorHandler(
    private val viewModel: SubscriptionViewModel,
    private val kind: Int,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.loadState.postValue(if (kind == 0) LoadState.FAILED else LoadState.SUCCESS)
        viewModel.initialLoad = true
        viewModel.purchaseEvent.postValue(exception)
    }
}
