/*
 * Holds the following-movies feed state. A collector coroutine starts on creation, but page
 * loading starts only when reload is called. reload cancels the previously started load before
 * launching loadMoviesPageSuspend. The ViewModelExceptionHandler here comes from the
 * followingmovie package, not app.core. cursor, hasMore and lastUpdated are public vars this class
 * never reads.
 */
package jp.co.oblato.fenleno.home.followingmovie

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.event2.EventEmitter
import app.home.followingmovie.ViewModelExceptionHandler
import app.home.followingmovie.FollowingMoviesUiState
import app.home.followingmovie.loadMoviesPageSuspend
import app.home.followingmovie.moviesCollectorSuspend
import app.repository.AccountRepository
import app.repository.MovieRepository

import jp.co.oblato.fenleno.data.entity.PagingLoadState

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FollowingMoviesViewModel(
    val eventBus: EventEmitter,
    val accountRepository: AccountRepository,
    val repository: MovieRepository,
) : ViewModel() {

    /**
     * Keeps only the latest reload job, so the next reload can cancel it; null until the first
     * reload.
     */
    private var job: Job? = null

    var cursor: String? = null

    @JvmField
    val uiState = mutableStateOf(
        FollowingMoviesUiState(null, emptyList<Any>(), PagingLoadState.Loading, false)
    )

    var hasMore = false

    var lastUpdated = 0L

    init {
        viewModelScope.launch { moviesCollectorSuspend(this@FollowingMoviesViewModel) }
    }

    fun getState(): FollowingMoviesUiState = uiState.value

    fun reload() {
        job?.cancel()
        job = viewModelScope.launch(ViewModelExceptionHandler(this)) {
            loadMoviesPageSuspend(this@FollowingMoviesViewModel)
        }
    }

}
