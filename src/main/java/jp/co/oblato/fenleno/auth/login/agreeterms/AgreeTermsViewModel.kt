/*
 * Holds the terms-agreement state: Compose UI state, a LiveData checkbox flag and one-shot dismiss
 * and show events. Loading starts once, when the instance is created, and runs in viewModelScope,
 * so it is cancelled when the view model is cleared.
 */
package jp.co.oblato.fenleno.auth.login.agreeterms

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import agreeterms.ui.AgreeTermsExceptionHandler
import agreeterms.ui.AgreeTermsUiState
import agreeterms.ui.LoadTermsCoroutine

import app.repository.RequiredTermsRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import jp.co.oblato.fenleno.data.entity.Event
import jp.co.oblato.fenleno.data.entity.PagingLoadState

import kotlinx.coroutines.launch

@HiltViewModel
class AgreeTermsViewModel @Inject constructor(val repository: RequiredTermsRepository) : ViewModel() {

    var message: String? = null
    val uiState = mutableStateOf(
        AgreeTermsUiState(0, null, emptyList(), PagingLoadState.NotLoading(false), false)
    )
    val checked = MutableLiveData(false)

    val dismissEvent = Event<Unit>()
    val showEvent = Event<Unit>()

    init {
        fetchTerms()
    }

    fun currentUiState(): AgreeTermsUiState {
        return uiState.value
    }

    fun fetchTerms() {
        // Each call starts a new, independent load without cancelling earlier ones, and errors go
        // to the handler passed to launch.
        viewModelScope.launch(AgreeTermsExceptionHandler(this, 1)) { LoadTermsCoroutine(this@AgreeTermsViewModel) }
    }

}
