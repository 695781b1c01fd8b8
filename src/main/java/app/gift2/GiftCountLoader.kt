package app.gift2

import jp.co.oblato.fenleno.gift.menu.MovieGiftMenuViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GiftCountLoader(private val viewModel: MovieGiftMenuViewModel) {
    suspend fun invoke() {
        // Reads only the current stored value. If the key is unset, messageEvent keeps its value
        // and the pager page stays unchanged.
        viewModel.preferenceRepository.dataStore.data
            .map { preferences -> preferences[viewModel.preferenceRepository.giftCountKey] }
            .first()
            .let { indexNumber ->
                indexNumber?.let {
                    viewModel.messageEvent.value = it
                }
            }
    }

}
