package app.tagdetail

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.tagdetail.TagDetailViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun TagDetailViewModel.loadTagPage(tagName: String) = coroutineScope {
    mutableState.value = uiState.copy(loadState = PagingLoadState.Loading)
    if (nextPage == null) {
        // First page: load the tag details and the first movie page concurrently
        val tagContent = uiState.tagContent
        val tagDetailDeferred = async {
            movieRepository.fetchMoviesByTag(tagContent)
        }
        val moviesV1Deferred = async {
            movieRepository.fetchMoviesByUri(tagName)
        }
        // If either request throws, coroutineScope cancels the other and rethrows, so loadState
        // stays Loading.
        val tagDetail = tagDetailDeferred.await()
        val moviesV1 = moviesV1Deferred.await()
        nextPage = moviesV1.next
        mutableState.value = uiState.copy(
            loadState = PagingLoadState.NotLoading(nextPage == null),
            refreshing = false,
            tagDescription = tagDetail.description,
            moviesCount = moviesV1.count,
            movies = moviesV1.results
        )
    } else {
        // Following pages: merge with the loaded movies, dropping duplicate ids
        val moviesV1 = movieRepository.fetchMoviesByUri(nextPage!!)
        nextPage = moviesV1.next
        // distinctBy keeps the first occurrence, so a repeated id keeps the already loaded copy.
        mutableState.value = uiState.copy(
            loadState = PagingLoadState.NotLoading(nextPage == null),
            refreshing = false,
            movies = (uiState.movies + moviesV1.results).distinctBy { it.id }
        )
    }
}
