package jp.co.oblato.fenleno.tagdetail

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.followingmovie.ViewModelExceptionHandler
import app.repository.MovieRepository
import app.tagdetail.TagDetailUiState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.net.URLEncoder

class TagDetailViewModel(
    private val repository: MovieRepository,
) : ViewModel() {

    private val uiStateState = mutableStateOf(
        TagDetailUiState(PagingLoadState.Loading, false, "", null, 0, emptyList(), null)
    )
    val uiState: TagDetailUiState by uiStateState

    private var requestUrl: String? = null
    private var slug: String? = null

    private var loadJob: Job? = null

    fun loadTag(slug: String, dealLinkUri: Uri? = null) {
        // Only the first call takes effect, so a recreated activity calling again keeps the
        // existing request and results.
        if (requestUrl != null) {
            return
        }
        uiStateState.value = uiState.copy(
            tagContent = slug,
        )
        // The slug is encoded again here; for example "a b" becomes "/v1/tags/a+b/movies".
        val requestUri =
            Uri.parse("https://api.app.example/v1/tags/" + URLEncoder.encode(slug, "UTF-8") + "/movies")
                .buildUpon()
        // Every deep link query parameter except "title" is passed on; for example
        // "?sort=new&title=x" adds only sort=new. getQueryParameter takes the first value of a
        // repeated name.
        dealLinkUri?.queryParameterNames?.forEach { param ->
            dealLinkUri.getQueryParameter(param)?.let {
                if (param != "title") {
                    requestUri.appendQueryParameter(param, it)
                }
            }
        }
        requestUrl = requestUri.build().toString()
        loadMore()
    }

    private fun loadMore() {
        val requestUrl = requestUrl ?: return
        // Only the newest request may write the state; an earlier one still running is cancelled.
        loadJob?.cancel()
        loadJob = viewModelScope
            .launch(ViewModelExceptionHandler(this)) {
                repository.getTagMovies(requestUrl).let {
                    uiStateState.value = uiStateState.value.copy(
                        moviesCountState = PagingLoadState.LoadSuccess(),
                        moviesCount = it.currentMoviesCount,
                        tagName = it.tagName,
                        tagDescription = it.tagDescription,
                        movies = it.movies
                    )
                }
            }
    }

}
