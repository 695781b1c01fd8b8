package app.tagdetail

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.Movie

/** The named-argument copy of [TagDetailUiState], for its Kotlin callers. */
fun TagDetailUiState.copy(
    loadState: PagingLoadState = this.loadState,
    refreshing: Boolean = this.refreshing,
    tagContent: String = this.tagContent,
    tagDescription: String? = this.tagDescription,
    moviesCount: Int = this.moviesCount,
    movies: List<Movie> = this.movies,
    error: Throwable? = this.error,
) = TagDetailUiState(loadState, refreshing, tagContent, tagDescription, moviesCount, movies, error)
