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
    val setlists = uiState.setlists

    // One row per setlist with no key, so rows are tracked by position. An empty list adds no
    // rows.
    items(setlists) { setlist ->
        SetlistListItem(
            setlist = setlist,
            onSetlistClick = onSetlistClick,
            uiState = uiState,
        )
    }
}
