package app.gift2

import androidx.datastore.preferences.core.edit
import app.preferences.PreferencesRepository
import jp.co.oblato.fenleno.gift.menu.MovieGiftMenuViewModel

/**
 * Stores a gift page position under giftDialogPositionKey, the key GiftCountLoader reads back. It
 * implements a suspend function taking a CoroutineScope, so an instance can be passed directly
 * where such a block is launched; the scope argument is ignored and each call overwrites the
 * previous value.
 */
class GiftCountPreferenceWriter(private val viewModel: MovieGiftMenuViewModel, private val count: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form MovieGiftPageCallback launches on each page selection. */
    constructor(viewModel: MovieGiftMenuViewModel, count: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, count)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.dataStore.dataStore.edit { preferences ->
            preferences[PreferencesRepository.giftDialogPositionKey] = count
        }
    }

}
