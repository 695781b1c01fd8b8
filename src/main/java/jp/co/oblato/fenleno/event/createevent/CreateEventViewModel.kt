package jp.co.oblato.fenleno.event.createevent

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.create.CreateEventUiState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.repository.EventRepository

class CreateEventViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: EventRepository,
) : ViewModel() {
    var uiState by mutableStateOf(CreateEventUiState())
        private set
    /**
     * A missing or non-numeric "group_id" argument becomes -1 instead of throwing.
     */
    val groupId: Int = savedStateHandle.get<String>("group_id")?.toIntOrNull() ?: -1

    fun submit(addResource: Boolean) {
        // Failures are only printed to the stack trace; uiState is never changed here, so the
        // screen shows no error or progress.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
        ) {
            repository.createEventResource(addResource = addResource)
        }
    }
}
