package app.artistsongs

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.search.artistsongs.ArtistSongsViewModel
import search.artist.ui.ArtistUiModel

/**
 * Loads a page of artist songs; later pages are merged with the songs already shown.
 *
 * アーティストの曲ページを読み込む。次ページ以降は表示中の曲とまとめる。
 */
class LoadArtistSongsAction(private val vm: ArtistSongsViewModel, private val artist: ArtistUiModel) {
    suspend operator fun invoke() {
        val filter = vm.query
        // Loading is published before the request; if the request throws, the state stays Loading.
        vm.uiState.value = vm.state.copy(
            loadState = PagingLoadState.Loading,
        )

        // A null cursor means a first load by artist id; otherwise the stored cursor fetches the
        // next page.
        val songResponse = if (filter == null) {
            vm.repository.apiClient.getArtistSongs(artist.id)
        } else {
            vm.repository.apiClient.getArtistSongs(filter)
        }
        val songs = if (filter == null) {
            songResponse.results.map { SongUiModel(it) }
        } else {
            // Shown songs come first, so for a repeated id the existing copy is kept.
            val seen = hashSetOf<Any>()
            (vm.state.songs + songResponse.results.map { SongUiModel(it) }).filter { seen.add(it.id) }
        }
        // A null next cursor ends pagination.
        vm.query = songResponse.next
        vm.uiState.value = vm.state.copy(
            loadState = PagingLoadState.NotLoading(vm.query == null),
            songs = songs,
            count = songResponse.count,
        )
    }
}
