package jp.co.oblato.fenleno.lornemex.detail.update

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import jp.co.oblato.fenleno.data.entity.PublishType
import app.repository.LiveRepository
import veldaNia.UpdateLorneMexUiState

class UpdateLorneMexViewModel (
    private val repository: LiveRepository
) : ViewModel() {

    var lorneMexId: Int? = null

    var publishType: PublishType? = null

    val _state: MutableState<UpdateLorneMexUiState> = mutableStateOf(UpdateLorneMexUiState())
    /**
     * Reads _state on each access, so it always reflects the latest assigned value.
     */
    val uiState get() = _state.value
}
