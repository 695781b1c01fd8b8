package group.creategroup.screenname

import app.group.copy
import jp.co.oblato.fenleno.group.creategroup.CreateGroupViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

class SetScreenNameReference(model: CreateGroupViewModel) :
    FunctionReference(1, model, CreateGroupViewModel::class.java, "setScreenName", "setScreenName(Ljava/lang/String;)V", 0),
    Function1<String, Unit> {
    /**
     * Copies the current state with only screenName changed, so mutableState always gets a new
     * value and other fields stay as they were.
     */
    override fun invoke(screenName: String) {
        val receiver = receiver as CreateGroupViewModel
        receiver.state.value = receiver.currentState().copy(screenName = screenName)
    }
}
