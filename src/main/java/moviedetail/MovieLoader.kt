/*
 * Fetches detail for the movie being updated; the action must be a MovieUpdate.
 */
package moviedetail

import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel

internal suspend fun loadMovie(vm: MovieDetailViewModel): Any =
    vm.movieRepository.fetchMovieDetail((vm.action as MovieUpdate).movie.id)
