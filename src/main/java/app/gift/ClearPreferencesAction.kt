/*
 * Suspend lambda that writes false to the gift-confirmation preference in the dialog's DataStore.
 * It ignores its scope argument, and it needs giftRepository to have been injected on attach.
 */
package app.gift

import androidx.datastore.preferences.core.edit
import app.preferences.PreferencesRepository

class ClearPreferencesAction(private val dialog: GiftConfirmationDialogFragment) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form GiftConfirmationDialogFragment launches. */
    constructor(dialog: GiftConfirmationDialogFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(dialog)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // edit suspends until this read-modify-write transaction has been committed.
        dialog.giftRepository.dataStore.edit {
            it.set(PreferencesRepository.shouldShowGiftConfirmationDialogKey, false)
        }
    }
}
