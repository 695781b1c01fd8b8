/*
 * Turns one EditEventViewModel operation into a no-argument callback, picked by the kind number
 * fixed at construction. Kind 0 loads the event, kind 2 starts a deletion, and every other kind
 * writes a copy of currentState into uiState with one dialog field set to Unit or cleared to null.
 */
package app.editevent

import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel
import kotlinx.coroutines.launch

// Runs the EditEventViewModel action selected by kind.
class EditEventActionHandler(private val viewModel: EditEventViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.runAction()

    private fun EditEventViewModel.runAction() {
        when (kind) {
            0 -> getEvent()
            1 -> uiState.value = currentState.copy(deleteEventDialog = null)
            // A tap while deleteState is LOADING launches nothing, so it cannot start a second
            // deletion.
            2 -> if (currentState.deleteState != LoadState.LOADING) {
                viewModelScope.launch(EditEventErrorHandler(this, 0)) { DeleteEventCoroutine(this@runAction).delete() }
            }
            3 -> uiState.value = currentState.copy(holdingPeriodDialog = null)
            4 -> uiState.value = currentState.copy(judgeAtDialog = null)
            5 -> uiState.value = currentState.copy(holdingPeriodDialog = Unit)
            else -> uiState.value = currentState.copy(judgeAtDialog = Unit)
        }
    }
}
