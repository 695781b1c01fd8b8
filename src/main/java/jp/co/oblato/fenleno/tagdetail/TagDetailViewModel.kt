package jp.co.oblato.fenleno.tagdetail

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.MovieRepository
import app.tagdetail.TagDetailUiState
import app.tagdetail.copy
import app.tagdetail.loadTagPage
import jp.co.oblato.fenleno.data.entity.response.Movie
import kotlinx.coroutines.CoroutineExceptionHandler
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.net.URLEncoder

class TagDetailViewModel(
    val movieRepository: MovieRepository,
) : ViewModel() {

    val mutableState = mutableStateOf(
        TagDetailUiState(PagingLoadState.Loading, false, "", null, 0, emptyList<Movie>(), null)
    )
    var uiState: TagDetailUiState
        get() = mutableState.value
        set(value) {
            mutableState.value = value
        }

    /** The next page of the tag's movies; null before the first page and after the last. */
    var nextPage: String? = null
    val cursor: String?
        get() = nextPage

    private var requestUrl: String? = null

    private var loadJob: Job? = null

    // A failed load shows its error once (the grid clears it) and stops the refresh indicator.
    private val errorHandler = CoroutineExceptionHandler { _, e ->
        uiState = uiState.copy(loadState = PagingLoadState.Error(e), refreshing = false, error = e)
    }

    fun loadTag(slug: String, dealLinkUri: Uri? = null) {
        // Only the first call takes effect, so a recreated activity calling again keeps the
        // existing request and results.
        if (requestUrl != null) {
            return
        }
        uiState = uiState.copy(
            tagContent = slug,
        )
        // The slug is encoded again here; for example "a b" becomes "/v1/tags/a+b/movies".
        val requestUri =
            Uri.parse(System.getProperty("fenleno.api.url", "https://api.app.example/v1/") + "tags/" + URLEncoder.encode(slug, "UTF-8") + "/movies")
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
        fetchMore()
    }

    /** Loads the first page, or the next one once a page is shown; nothing after the last page. */
    fun fetchMore() {
        val requestUrl = requestUrl ?: return
        if (uiState.movies.isNotEmpty() && nextPage == null) return
        // Only the newest request may write the state; an earlier one still running is cancelled.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(errorHandler) { loadTagPage(requestUrl) }
    }

    /** Pull to refresh: loads the tag and its first page again. */
    fun fetchRefresh() {
        nextPage = null
        uiState = uiState.copy(refreshing = true, movies = emptyList())
        fetchMore()
    }
}
