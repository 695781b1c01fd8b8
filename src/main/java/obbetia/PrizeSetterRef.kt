package obbetia

import androidx.lifecycle.ViewModel
import app.editevent.copy
import app.event.create.copy
import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The declared owner is EditEventViewModel for kind 1 and CreateEventViewModel otherwise. invoke
 * casts the receiver to match, using the create model for kind 0.
 */
class PrizeSetterRef(
    model: ViewModel,
    private val kind: Int,
) : FunctionReferenceImpl(
    1,
    model,
    if (kind != 1) CreateEventViewModel::class.java else EditEventViewModel::class.java,
    "setPrize",
    "setPrize(Ljava/lang/String;)V",
    0,
), (String) -> Unit {
    override fun invoke(p1: String) {
        when (kind) {
            0 -> {
                val receiver = this.receiver as CreateEventViewModel
                // Replaces the whole state with a copy whose event carries the new prize, stored
                // untrimmed.
                receiver.uiState.value = receiver.currentState.copy(
                    event = receiver.currentState.event.copy(prize = p1),
                )
                return
            }
            else -> {
                val receiver2 = this.receiver as EditEventViewModel
                receiver2.uiState.value = receiver2.currentState.copy(
                    event = receiver2.currentState.event.copy(prize = p1),
                )
                return
            }
        }
    }
}
