/*
 * Fetches a movie page for the given keyword and stores the response's next value back into
 * keyword. It appends the results that are not blocked, each wrapped as MovieArgs.
 * LoadMoviesContinuation runs it as a coroutine block.
 */
package movie.ui

import jp.co.oblato.fenleno.data.entity.MovieArgs
import jp.co.oblato.fenleno.movie.MoviesViewModel

suspend fun MoviesViewModel.loadMovies(keyword: String) {
    val result = movieRepository.fetchMoviesByUri(keyword)
    this.keyword = result.next
    movies.addAll(result.results.filter { !it.isBlock }.map { MovieArgs(it) })
    // Fired only after the new movies are in the list.
    showDetailEvent.value = Unit
    // Set to false whether or not result.next is present.
    hasNextPage = false
}

/** The block MoviePageCallback launches to load the next page of movies. */
class LoadMoviesContinuation(
    private val viewModel: MoviesViewModel,
    private val keyword: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.loadMovies(keyword)
}
