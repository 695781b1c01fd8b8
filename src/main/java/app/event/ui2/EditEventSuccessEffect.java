/*
 * Coroutine body run for the edit-event preview. When the update state it captured is SUCCESS, it
 * writes true under "is_success" in the group detail entry's saved state and navigates to the
 * group detail route. Any other update state leaves navigation alone.
 */
package app.event.ui2;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavController;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.editevent.EditEventUiState;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jp.co.oblato.fenleno.data.entity.LoadState;

import app.lambda.FunctionLambda;

import kotlin.Unit;

import kotlin.ResultKt;

public final class EditEventSuccessEffect extends FunctionLambda implements Function2<Object, Object, Object> {
    public final EditEventUiState state;
    public final NavController navController;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke always works on a new instance from create and runs invokeSuspend once, returning
        // Unit.
        EditEventSuccessEffect $this$createArtificialStackFrame = (EditEventSuccessEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        $this$createArtificialStackFrame.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the success check below runs only on a
        // normal start.
        ResultKt.throwOnFailure($result);
        // Report success to the group detail screen and return to it.
        if (this.state.updateState == LoadState.SUCCESS) {
            NavController $this$apply = this.navController;
            // The saved state handle belongs to the group detail entry, so that screen reads the
            // flag once it is shown again; the lookup throws if the route is absent.
            SavedStateHandle savedState = $this$apply.getBackStackEntry("group_detail?group_id={group_id}&screen_name={screen_name}").getSavedStateHandle();
            savedState.set("is_success", Boolean.TRUE);
            $this$apply.navigate("group_detail?group_id={group_id}&screen_name={screen_name}", NavigateEditEvent.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public EditEventSuccessEffect(EditEventUiState state, NavController navController, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.navController = navController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy carries the original state and controller, because the effect tests the state
        // captured at construction, not a fresh one.
        return new EditEventSuccessEffect(this.state, this.navController, continuation);
    }
}
