package app.artistsongs

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.SongUiModel

/** The named-argument copy of [ArtistSongsUiState], for its Kotlin callers. */
fun ArtistSongsUiState.copy(
    loadState: PagingLoadState = this.loadState,
    songs: List<SongUiModel> = this.songs,
    count: Int = this.count,
    error: Throwable? = this.error,
) = ArtistSongsUiState(loadState, songs, count, error)
