/*
 * Holds the create-event form as Compose state. The setters replace the event inside uiState with
 * an updated copy. submit hands the whole view model to LoadEventCoroutine on viewModelScope, and
 * failures go to ViewModelExceptionHandler. The target group comes from the navigation arguments.
 */
package jp.co.oblato.fenleno.event.createevent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ViewModelExceptionHandler
import app.event.create.CreateEventUiState
import app.event.create.LoadEventCoroutine
import app.event.create.copy
import app.editevent.copy
import jp.co.oblato.fenleno.data.entity.LoadState
import kotlinx.coroutines.launch
import app.repository.EventRepository

class CreateEventViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: EventRepository,
) : ViewModel() {
    val uiState: MutableState<CreateEventUiState> = mutableStateOf(CreateEventUiState())
    val currentState: CreateEventUiState get() = uiState.value
    /**
     * group_id arrives as a string, so a missing or non-numeric value such as "abc" becomes -1
     * instead of failing construction.
     */
    val groupId: Int = savedStateHandle.get<String>("group_id")?.toIntOrNull() ?: -1

    /**
     * Creates the event; isActive publishes it at once. Ignored while a create is running.
     */
    fun submit(isActive: Boolean) {
        // Any other create state, including an earlier success or failure, lets a new create
        // start.
        if (currentState.createState == LoadState.LOADING) return
        viewModelScope.launch(ViewModelExceptionHandler(this)) { LoadEventCoroutine(this@CreateEventViewModel, isActive)(this) }
    }

    fun setTitle(title: String) {
        // Compose readers are notified only when uiState.value gets a new object. Every field
        // except title carries over from the current state and event.
        uiState.value = currentState.copy(event = currentState.event.copy(title = title))
    }

    fun setDescription(description: String) {
        uiState.value = currentState.copy(event = currentState.event.copy(description = description))
    }
}
