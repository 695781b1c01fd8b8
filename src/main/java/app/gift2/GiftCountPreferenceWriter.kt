package app.gift2

import androidx.datastore.preferences.core.edit
import app.preferences.PreferencesRepository
import jp.co.oblato.fenleno.gift.menu.MovieGiftMenuViewModel

class GiftCountPreferenceWriter(private val viewModel: MovieGiftMenuViewModel, private val count: Int) {

    suspend fun invoke() {
        // edit suspends until the value is written. GiftCountLoader reads this same key.
        viewModel.dataStore.dataStore.edit { preferences ->
            preferences[PreferencesRepository.giftDialogPositionKey] = count
        }
    }

}
