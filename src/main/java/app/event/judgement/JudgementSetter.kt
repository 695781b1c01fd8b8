/*
 * Writes a new judgement into the event held by either the create-event or edit-event view model,
 * serving as the text field's change callback.
 */
package app.event.judgement

import androidx.lifecycle.ViewModel
import app.editevent.copy
import app.event.create.copy
import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel

/** Stores edited judgement text on the hosting [model]. */
class JudgementSetter(private val model: ViewModel, private val kind: Int) : (String) -> Unit {

    override fun invoke(judgement: String) {
        when (kind) {
            // Kind 0 requires a CreateEventViewModel and any other kind an EditEventViewModel;
            // each branch copies the current state with the new judgement and assigns it to
            // uiState, so observers get a whole new state object.
            0 -> (model as CreateEventViewModel).run { uiState.value = currentState.copy(event = currentState.event.copy(judgement = judgement)) }
            else -> (model as EditEventViewModel).run { uiState.value = currentState.copy(event = currentState.event.copy(judgement = judgement)) }
        }
    }
}
