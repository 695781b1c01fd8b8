package movie.ui

import jp.co.oblato.fenleno.data.entity.MovieArgs
import jp.co.oblato.fenleno.movie.MoviesViewModel

suspend fun MoviesViewModel.loadMovies(keyword: String) {
    val result = movieRepository.fetchMoviesByUri(keyword)
    this.keyword = result.next
    // Blocked entries are dropped and the rest appended, so earlier results stay listed.
    movies.addAll(result.results.filter { !it.isBlock }.map { MovieArgs(it) })
    showDetailEvent.value = Unit
    hasNextPage = false
}
