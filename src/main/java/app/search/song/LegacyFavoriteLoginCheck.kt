/*
 * Emits a not-logged-in account error tagged with the favorite-songs search action on the legacy
 * view model's event bus, so it must be called from a coroutine.
 */
package app.search.song

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.search.song.LegacySongsViewModel

class LegacyFavoriteLoginCheck(private val viewModel: LegacySongsViewModel) {
    suspend fun check() {
        viewModel.eventBus.emitEvent(
            AccountErrorEvent(
                AccountErrorType.NOT_LOGGED_IN,
                LoginRequiredAction.MAIN_SEARCH_FAVORITE_SONGS
            )
        )
    }
}
