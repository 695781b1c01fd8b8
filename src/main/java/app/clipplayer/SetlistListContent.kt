/*
 * Adds one lazy list row per setlist in the UI state, and each row gets that setlist, the click
 * callback and the whole state.
 */
package app.clipplayer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import jp.co.oblato.fenleno.data.entity.response.Setlist

/**
 * セットリストを一覧の項目として追加する。
 */
fun LazyListScope.SetlistListContent(
    uiState: ClipLorneMexUiState,
    onSetlistClick: (Setlist) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    val setlists = uiState.setlists as List<Setlist>

    // An empty list adds no rows.
    items(setlists) { setlist ->
        SetlistListItem(
            setlist = setlist,
            onSetlistClick = onSetlistClick,
            uiState = uiState,
        )
    }
}
