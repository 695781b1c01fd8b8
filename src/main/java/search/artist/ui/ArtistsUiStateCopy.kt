package search.artist.ui

import jp.co.oblato.fenleno.data.entity.PagingLoadState

/** The named-argument copy of [ArtistsUiState], for its Kotlin callers. */
fun ArtistsUiState.copy(
    loadState: PagingLoadState = this.loadState,
    artists: List<ArtistUiModel> = this.artists,
    searchResultCount: Int? = this.searchResultCount,
    scrollToTopEvent: Unit? = this.scrollToTopEvent,
    error: Throwable? = this.error,
) = ArtistsUiState(loadState, artists, searchResultCount, scrollToTopEvent, error)
