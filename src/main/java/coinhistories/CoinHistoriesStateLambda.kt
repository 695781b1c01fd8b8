package coinhistories

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.coinhistory.CoinHistoriesViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A failed coin history load (kind 0 the first page, 1 a next page): either way the list shows
 * its retry state and the error goes to the screen.
 */
class CoinHistoriesStateLambda(private val viewModel: CoinHistoriesViewModel, val kind: Int) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.updateLoadState(LoadState.FAILED)
        viewModel.events.value = exception
    }
}
