package app.gift

import androidx.datastore.preferences.core.edit

class ClearPreferencesAction(private val dialog: GiftConfirmationDialogFragment) {
    suspend fun run() {
        // Resets the flag by storing false rather than removing the key.
        dialog.dataStore.dataStore.edit {
            it.set(GiftConfirmationDialogFragment.DONT_SHOW_SET_BACK_AGAIN_KEY, false)
        }
    }
}
