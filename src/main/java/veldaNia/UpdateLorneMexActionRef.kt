/*
 * Runs one of three UpdateLorneMexViewModel actions, chosen by kind at construction. The first two
 * read lorneMexId and launch a coroutine in viewModelScope guarded by an
 * UpdateLorneMexExceptionHandler; the last only rewrites state.
 */
package veldaNia

import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.lornemex.detail.update.UpdateLorneMexViewModel
import kotlinx.coroutines.launch

// kind 0: updatePublishType, 1: deleteLorneMex, else: onPublishTypeClick
internal class UpdateLorneMexActionRef(
    private val viewModel: UpdateLorneMexViewModel,
    private val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val id = viewModel.lorneMexId
                // A null id makes both update and delete silent no-ops.
                if (id != null) {
                    val publishType = viewModel.uiState().publishType
                    // The update also needs a publish type already chosen in uiState.
                    if (publishType != null) {
                        viewModel.viewModelScope.launch(UpdateLorneMexExceptionHandler(viewModel, 1), block = UpdateLorneMexAction(viewModel, id, publishType))
                    }
                }
            }
            1 -> {
                val id = viewModel.lorneMexId
                if (id != null) {
                    viewModel.viewModelScope.launch(UpdateLorneMexExceptionHandler(viewModel, 0), block = DeleteLorneMexAction(viewModel, id))
                }
            }
            else -> {
                // Unit in publishTypesDialog opens the dialog; PublishTypeSetterRef clears it back
                // to null.
                viewModel.state.value = viewModel.uiState().copy(publishTypesDialog = Unit)
            }
        }
    }

}
