/*
 * Loads one page of movies for the song into the view model's UI state, first marking that state
 * Loading while keeping the current movies and error. With no stored next-page URL it builds the
 * first-page request from the song id and query parameters and records the total count. Otherwise
 * it follows the stored URL and appends to the shown movies. Each path saves the response's next
 * URL, and a null URL marks pagination as ended.
 */
package app.songdetail

import app.di2.apiBaseUrl
import android.net.Uri
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.songdetail.SongDetailViewModel

internal suspend fun loadMovies(songDetailViewModel: SongDetailViewModel) {
    songDetailViewModel.uiState.let { songDetailViewModel.uiStateFlow.value = SongDetailUiState(it.error, it.movies, PagingLoadState.Loading) }
    val nextPageUrl = songDetailViewModel.nextPageUrl
    val moviesApiClient = songDetailViewModel.moviesApiClient
    if (nextPageUrl != null) {
        // Following page: merge with the movies already shown, dropping duplicates.
        val moviesData = moviesApiClient.fetchMoviesByUri(nextPageUrl)
        songDetailViewModel.nextPageUrl = moviesData.next
        val currentState = songDetailViewModel.uiState
        val notLoading = PagingLoadState.NotLoading(songDetailViewModel.nextPageUrl == null)
        val movies = songDetailViewModel.uiState.movies
        // The new page is appended, and distinctBy keeps the first copy of each id, e.g. shown
        // [1,2,3] + new [3,4] gives [1,2,3,4].
        val merged = movies + moviesData.results
        songDetailViewModel.uiStateFlow.value = SongDetailUiState(currentState.error, merged.distinctBy { (it as Movie).id }, notLoading)
    } else {
        val songId = songDetailViewModel.songId
        // A null song id yields songs/-1/movies, and song 42 gives the base URL followed by
        // songs/42/movies.
        val buildUpon = Uri.parse(apiBaseUrl() + "songs/" + (songId ?: -1) + "/movies").buildUpon()
        val map = songDetailViewModel.queryParams
        val filtered = map.filterNot { it.key == "is_live_with_movie_enabled" }
        for ((key, value) in filtered) {
            buildUpon.appendQueryParameter(key, value)
        }
        // The live flag is sent from state: true when enabled, false only if the stored query said
        // false, and omitted otherwise. For example, with the flag off and a stored value of true,
        // nothing is sent.
        if (songDetailViewModel.isLiveWithMovieEnabled.value) {
            buildUpon.appendQueryParameter("is_live_with_movie_enabled", "true")
        } else if (map["is_live_with_movie_enabled"] == "false") {
            buildUpon.appendQueryParameter("is_live_with_movie_enabled", "false")
        }
        val moviesData2 = moviesApiClient.fetchMoviesByUri(buildUpon.toString())
        songDetailViewModel.nextPageUrl = moviesData2.next
        // Only the first page sets the movie count.
        songDetailViewModel.movieCount.value = moviesData2.count
        songDetailViewModel.uiStateFlow.value = SongDetailUiState(songDetailViewModel.uiState.error, moviesData2.results, PagingLoadState.NotLoading(songDetailViewModel.nextPageUrl == null))
    }
}
