package jp.co.oblato.fenleno.lornemex.detail.update

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineLauncher
import app.garrozo.LorneMexViewModel2
import jp.co.oblato.fenleno.data.entity.PublishType
import app.repository.LiveRepository
import veldaNia.InitUiStateCoroutine
import veldaNia.UpdateLorneMexUiState
import veldaNia.copy

class UpdateLorneMexViewModel (
    val repository: LiveRepository
) : ViewModel() {

    @JvmField
    var lorneMexId: Int? = null

    @JvmField
    var publishType: PublishType? = null

    @JvmField
    val state: MutableState<UpdateLorneMexUiState> = mutableStateOf(UpdateLorneMexUiState("", null, 7))

    /**
     * Reads state on each call, so it always reflects the latest assigned value.
     */
    fun uiState(): UpdateLorneMexUiState = state.value

    /** Seeds the state from the archive that the detail host holds; only the first call does. */
    fun initUiState(source: LorneMexViewModel2) {
        CoroutineLauncher.launch(viewModelScope, null, null, InitUiStateCoroutine(this, source, null), 3)
    }

    /** The app bar's delete button asks for confirmation first. */
    fun onDeleteButtonClick() {
        state.value = uiState().copy(deleteDialog = Unit)
    }
}
