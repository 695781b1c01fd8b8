package app.search.song

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.SongCategory
import jp.co.oblato.fenleno.data.entity.SongUiModel

/** The named-argument copy of [SongsUiState], for its Kotlin callers. */
fun SongsUiState.copy(
    category: SongCategory = this.category,
    loadState: PagingLoadState = this.loadState,
    songs: List<SongUiModel> = this.songs,
    searchResultCount: Int? = this.searchResultCount,
    filterExportable: Boolean = this.filterExportable,
    scrollToTopEvent: Unit? = this.scrollToTopEvent,
    error: Throwable? = this.error,
) = SongsUiState(category, loadState, songs, searchResultCount, filterExportable, scrollToTopEvent, error)
