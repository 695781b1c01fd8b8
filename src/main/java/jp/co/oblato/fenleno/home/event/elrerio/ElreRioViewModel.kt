package jp.co.oblato.fenleno.home.event.elrerio

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.ViewModelExceptionHandler
import app.elrerio.LoadNextElreRioAction
import app.events2.EventsUiState
import app.repository.EventRepository

import kotlinx.coroutines.launch

class ElreRioViewModel(
    private val repository: EventRepository,
) : ViewModel() {

    /**
     * This is publicly writable, and setting it does not trigger a reload in this class.
     */
    var selectedFilter: String? = null
    private var uiState by mutableStateOf(EventsUiState())

    init {
        loadElreRio()
    }

    /**
     * Each call starts another LoadNextElreRioAction, and earlier ones keep running.
     */
    fun loadElreRio() {
        viewModelScope.launch(
            context = ViewModelExceptionHandler(this),
            block = LoadNextElreRioAction(this)
        )
    }

    fun getState(): EventsUiState = uiState

}
