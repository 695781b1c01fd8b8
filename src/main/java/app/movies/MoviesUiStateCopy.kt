package app.movies

import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist
import jp.co.oblato.fenleno.data.entity.PlaylistOrdering

/** The named-argument copy of MoviesUiState (a Java class), for its Kotlin callers. */
fun MoviesUiState.copy(
    moviesType: MovieTypeFilter? = this.moviesType,
    playlists: List<MoviePlaylist> = this.playlists,
    movieLoadState: PagingLoadState = this.movieLoadState,
    playlistLoadState: PagingLoadState = this.playlistLoadState,
    movies: List<MovieUiModel> = this.movies,
    playlistOrdering: PlaylistOrdering? = this.playlistOrdering,
    error: Throwable? = this.error,
) = MoviesUiState(moviesType, playlists, movieLoadState, playlistLoadState, movies, playlistOrdering, error)
