package app.gift2

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.gift.menu.MovieGiftMenuViewModel

class GiftEndpointLoader(private val viewModel: MovieGiftMenuViewModel) {
    suspend fun invoke() {
        val previousStatus = viewModel.mutableStatus.value
        viewModel.mutableStatus.setValue(LoadState.LOADING)
        val data =
            viewModel.database.fetchConfigData()
        // Without a "gift" endpoint this returns early, restoring the previous status; openEvent is
        // not set.
        val endpoint = data.endpoints["gift"]
            ?: run {
                viewModel.mutableStatus.setValue(previousStatus)
                return
            }
        viewModel.openEvent.value = endpoint
    }

}
