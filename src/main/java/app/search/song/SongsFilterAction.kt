/*
 * Handles both song filters for SongList: kind 0 takes a SongCategory, and any other kind takes
 * the exportable flag as a Boolean.
 */
package app.search.song

import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.data.entity.SongCategory
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.search.song.SongsViewModel
import kotlinx.coroutines.launch

class SongsFilterAction(
    private val model: SongsViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val category = p1 as SongCategory
                // Favorites need a logged-in account; without one the state is left unchanged, and
                // a check on the model runs in its scope instead.
                if (category == SongCategory.FAVORITE && !model.account.isLoggedIn()) {
                    model.viewModelScope.launch {
                        SongsFavoriteLoginCheck(model).check()
                    }
                } else {
                    val currentState = model.uiState.value
                    // The songs are emptied along with the category change, so results from the
                    // old category are not shown while the new one loads.
                    val newState = currentState.copy(
                        category = category,
                        songs = emptyList<SongUiModel>()
                    )
                    model.uiState.value = newState
                    // The cursor is cleared before loading, the same order SongList uses for a new
                    // query.
                    model.pagingCursor = null
                    model.loadSongs(false)
                }
            }
            else -> {
                val filterExportable = p1 as Boolean
                val currentState = model.uiState.value
                // Unlike a category change, this keeps the current song list in state.
                val newState = currentState.copy(filterExportable = filterExportable)
                model.uiState.value = newState
                model.pagingCursor = null
                model.loadSongs(false)
            }
        }
    }
}
