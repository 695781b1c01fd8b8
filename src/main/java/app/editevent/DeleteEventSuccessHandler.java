/*
 * Runs once the edit screen's delete request has been handled. When deleteState reports SUCCESS,
 * it flags success on the group detail back stack entry, shows the event-deleted toast and pops
 * the current screen. Any other state leaves navigation untouched. The body does no suspending
 * work, so one call to invoke runs it to completion.
 */
package app.editevent;

import android.content.Context;

import androidx.navigation.NavController;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import app.ui.AndroidExtensionsKt;
import kotlin.ResultKt;

public final class DeleteEventSuccessHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;
    public final NavController $navController;
    public final EditEventUiState $viewModel;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh instance through create, carrying the same three captured values,
        // then runs its body with Unit as the resume value. The returned Unit does not show
        // whether navigation happened.
        DeleteEventSuccessHandler deleteEventSuccessHandler = (DeleteEventSuccessHandler) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        deleteEventSuccessHandler.invokeSuspend(unit);
        return unit;
    }

    public DeleteEventSuccessHandler(EditEventUiState editEventUiState, NavController navController, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = editEventUiState;
        this.$navController = navController;
        this.$context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new DeleteEventSuccessHandler(this.$viewModel, this.$navController, this.$context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value wraps a failure, so the body runs only on a normal resume.
        ResultKt.throwOnFailure(result);
        if (this.$viewModel.deleteState == LoadState.SUCCESS) {
            NavController navController = this.$navController;
            // Tell the group detail screen that the event was deleted.
            navController.getBackStackEntry("group_detail?group_id={group_id}&screen_name={screen_name}").getSavedStateHandle().set("is_success", Boolean.TRUE);
            // getBackStackEntry throws if no entry with that route is on the back stack, so this
            // line is reached only when the group detail screen is below.
            AndroidExtensionsKt.showToastRes(R.string.event_deleted, this.$context);
            // Popping comes after the flag is written, so the group detail entry already holds
            // is_success when it becomes current again.
            navController.popBackStack();
        }
        return kotlin.Unit.INSTANCE;
    }
}
