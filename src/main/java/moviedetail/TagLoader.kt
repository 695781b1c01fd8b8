/*
 * Searches tags and returns each result's content string, in result order.
 */
package moviedetail

import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel

internal suspend fun loadTags(vm: MovieDetailViewModel): List<String> =
    vm.movieRepository.searchTags("").results.map { it.content }
