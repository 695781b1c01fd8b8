/*
 * Loads one song page for the query, storing its next cursor as the new query and appending the
 * results.
 */
package app.search.song

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.search.song.LegacySongsViewModel

suspend fun LegacySongsViewModel.loadSongsSuspend(query: String) {
    loadState = LoadState.LOADING
    repository.fetchSongPage(query).let { res ->
        this.query = res.next
        songs.addAll(res.results)
        loadState = LoadState.SUCCESS
    }
}
