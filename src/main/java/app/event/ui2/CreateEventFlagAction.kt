/*
 * Wraps a fixed flag in a no-argument callback that passes it to the view model's submit.
 */
package app.event.ui2

import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel

class CreateEventFlagAction(
    private val viewModel: CreateEventViewModel,
    private val flag: Boolean
) : Function0<Unit> {
    override fun invoke() {
        viewModel.submit(flag)
    }
}
