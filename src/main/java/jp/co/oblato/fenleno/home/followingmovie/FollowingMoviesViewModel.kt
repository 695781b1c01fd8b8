package jp.co.oblato.fenleno.home.followingmovie

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.event2.EventEmitter
import followingmovielist.FollowingMoviesExceptionHandler
import app.home.followingmovie.FollowingMoviesUiState
import app.home.followingmovie.LoadMoviesPageSuspend
import app.home.followingmovie.MoviesCollectorSuspend
import app.repository.AccountRepository
import app.repository.MovieRepository

import jp.co.oblato.fenleno.data.entity.PagingLoadState

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FollowingMoviesViewModel(
    private val eventBus: EventEmitter,
    private val accountRepository: AccountRepository,
    private val repository: MovieRepository,
) : ViewModel() {

    private var job: Job? = null

    private var cursor: String? = null

    /**
     * Starts in Loading with no items, even though no page load is launched until reload is
     * called.
     */
    private var uiState by mutableStateOf(
        FollowingMoviesUiState(null, emptyList(), PagingLoadState.Loading, false)
    )

    private var hasMore = false

    private var lastUpdated = 0L

    init {
        // Only the collector starts here, without FollowingMoviesExceptionHandler. The first page
        // load waits for reload.
        viewModelScope.launch(block = MoviesCollectorSuspend(this))
    }

    fun getState(): FollowingMoviesUiState = uiState

    /**
     * Cancelling the previous job first keeps at most one reload-started load running, and job
     * always holds the latest.
     */
    fun reload() {
        job?.cancel()
        job = viewModelScope.launch(
            context = FollowingMoviesExceptionHandler(this),
            block = LoadMoviesPageSuspend(this)
        )
    }

}
