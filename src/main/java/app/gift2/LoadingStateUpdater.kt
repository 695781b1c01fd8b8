/*
 * Marks mutableMessage as loading, waits for the coin amount fetch and discards its result, then
 * marks success; an exception from the fetch propagates before success is set.
 */
package app.gift2

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.gift.menu.MovieGiftMenuViewModel

class LoadingStateUpdater(private val viewModel: MovieGiftMenuViewModel) {
    suspend fun invoke() {
        viewModel.mutableMessage.value = LoadState.LOADING
        viewModel.accountRepository.getCoinAmount()
        viewModel.mutableMessage.value = LoadState.SUCCESS
    }

}
