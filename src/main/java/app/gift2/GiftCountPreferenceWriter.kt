package app.gift2

import androidx.datastore.preferences.core.edit
import jp.co.oblato.fenleno.gift.menu.MovieGiftMenuViewModel

class GiftCountPreferenceWriter(private val viewModel: MovieGiftMenuViewModel, private val count: Int) {

    suspend fun invoke() {
        // edit suspends until the value is written. GiftCountLoader reads this same key.
        viewModel.preferenceRepository.dataStore.edit { preferences ->
            preferences[viewModel.preferenceRepository.giftCountKey] = count
        }
    }

}
