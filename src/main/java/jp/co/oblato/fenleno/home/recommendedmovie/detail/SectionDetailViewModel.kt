/*
 * Holds the state of the section detail screen and loads its movies from a single endpoint URL.
 * load keeps the first endpoint it receives and calls fetchMovies. fetchMovies runs
 * LoadMoviesCoroutine in viewModelScope with an exception handler built from this view model.
 */
package jp.co.oblato.fenleno.home.recommendedmovie.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import app.home.followingmovie.ViewModelExceptionHandler
import app.repository.MovieRepository
import app.section.LoadMoviesCoroutine
import app.section.SectionDetailUiState

import javax.inject.Inject

import jp.co.oblato.fenleno.data.entity.PagingLoadState

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SectionDetailViewModel @Inject constructor(
  val repository: MovieRepository
) : ViewModel() {
  var lastEndpoint: String? = null
  var endpoint: String? = null
  private var job: Job? = null
  @JvmField
  val uiState = mutableStateOf(
    // count, error, movies, loadState, refreshing
    SectionDetailUiState(0, null, emptyList<Any>(), PagingLoadState.Loading, false)
  )

  fun getUiState(): SectionDetailUiState = uiState.value

  // Only the first endpoint is taken; later calls are ignored
  fun load(endpoint: String) {
    if (this.endpoint == null) {
      this.endpoint = endpoint
      fetchMovies()
    }
  }

  fun fetchMovies() {
    // Nothing happens until load has set an endpoint, and cancelling the previous job first means
    // this class keeps at most one fetch running.
    val endpoint = endpoint ?: return
    job?.cancel()
    job = viewModelScope.launch(
      ViewModelExceptionHandler(this),
      block = LoadMoviesCoroutine(
        sectionDetailViewModel = this,
        uri = endpoint
      )
    )
  }
}
