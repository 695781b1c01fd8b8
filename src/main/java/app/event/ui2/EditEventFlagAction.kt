/*
 * Wraps a fixed flag in a no-argument callback that passes it to the view model's save.
 */
package app.event.ui2

import jp.co.oblato.fenleno.event.editevent.EditEventViewModel

class EditEventFlagAction(
    private val viewModel: EditEventViewModel,
    private val flag: Boolean
) : Function0<Unit> {
    override fun invoke() {
        viewModel.save(flag)
    }
}
