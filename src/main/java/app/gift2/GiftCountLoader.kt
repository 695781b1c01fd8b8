/*
 * Reads the saved gift page position once from DataStore and posts it to messageEvent; when no
 * value is stored under giftDialogPositionKey, nothing is posted.
 */
package app.gift2

import jp.co.oblato.fenleno.gift.menu.MovieGiftMenuViewModel
import app.preferences.PreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GiftCountLoader(private val viewModel: MovieGiftMenuViewModel) {
    suspend fun invoke() {
        viewModel.dataStore.dataStore.data
            .map { preferences -> preferences[PreferencesRepository.giftDialogPositionKey] }
            .first()
            .let { indexNumber ->
                indexNumber?.let {
                    viewModel.messageEvent.value = it
                }
            }
    }

}
