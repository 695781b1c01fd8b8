/*
 * Serves as the text field's change callback, storing each typed name into the model's state
 * through currentState().copy.
 */
package group.creategroup.screenname

import app.group.copy
import jp.co.oblato.fenleno.group.creategroup.CreateGroupViewModel

class SetScreenNameReference(private val model: CreateGroupViewModel) : (String) -> Unit {
    override fun invoke(screenName: String) {
        model.state.value = model.currentState().copy(screenName = screenName)
    }
}
