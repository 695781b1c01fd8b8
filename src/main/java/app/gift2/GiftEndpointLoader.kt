package app.gift2

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.gift.menu.MovieGiftMenuViewModel

class GiftEndpointLoader(private val viewModel: MovieGiftMenuViewModel) {
    suspend fun invoke() {
        viewModel.mutableStatus.setValue(LoadState.LOADING)
        val data =
            viewModel.database.fetchConfigData()
        // Without a "gift" endpoint this returns early, so status stays LOADING and openEvent is
        // not set.
        val endpoint = data.endpoints["gift"]
            ?: return
        viewModel.openEvent.value = endpoint
    }

}
