/*
 * Writes a new prize string into either the edit or the create event view model. It replaces
 * uiState with a copy of currentState in which only the event's prize changes.
 */
package obbetia

import androidx.lifecycle.ViewModel
import app.editevent.copy
import app.event.create.copy
import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel

/**
 * Stores the edited prize on the EditEventViewModel for kind 1 and on the CreateEventViewModel
 * otherwise.
 */
class PrizeSetterRef(
    private val model: ViewModel,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        when (kind) {
            1 -> {
                // The cast throws if model is not the type this kind expects; kind 1 is the only
                // edit case.
                val receiver = model as EditEventViewModel
                receiver.uiState.value = receiver.currentState.copy(
                    event = receiver.currentState.event.copy(prize = p1),
                )
            }
            else -> {
                val receiver = model as CreateEventViewModel
                receiver.uiState.value = receiver.currentState.copy(
                    event = receiver.currentState.event.copy(prize = p1),
                )
            }
        }
    }
}
