package app.gift

import androidx.datastore.preferences.core.edit
import app.preferences.PreferencesRepository

class ClearPreferencesAction(private val dialog: GiftConfirmationDialogFragment) {
    suspend fun run() {
        // Resets the flag by storing false rather than removing the key.
        dialog.giftRepository.dataStore.edit {
            it.set(PreferencesRepository.shouldShowGiftConfirmationDialogKey, false)
        }
    }
}
