/*
 * Emits a not-logged-in account error for the favorite-songs search action on SongsViewModel's
 * event bus, from within a coroutine.
 */
package app.search.song

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.search.song.SongsViewModel

class SongsFavoriteLoginCheck(private val viewModel: SongsViewModel) {
    suspend fun check() {
        viewModel.eventBus.emitEvent(
            AccountErrorEvent(
                AccountErrorType.NOT_LOGGED_IN,
                LoginRequiredAction.MAIN_SEARCH_FAVORITE_SONGS
            )
        )
    }
}
