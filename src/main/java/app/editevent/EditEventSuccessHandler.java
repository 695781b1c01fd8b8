/*
 * Reacts to a result left in the saved state of the current back stack entry. If the Boolean under
 * is_success is true, the event is reloaded through the view model's getEvent. The key is removed
 * as it is read, so a later run finds nothing and does not reload again. A missing entry, a
 * missing key or a false value does nothing.
 */
package app.editevent;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import jp.co.oblato.fenleno.event.editevent.EditEventViewModel;
import kotlin.ResultKt;

public final class EditEventSuccessHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NavController $navController;
    public final EditEventViewModel $viewModel;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke runs on a new instance made by create with the same navController and
        // viewModel, resumed with Unit.
        EditEventSuccessHandler editEventSuccessHandler = (EditEventSuccessHandler) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        editEventSuccessHandler.invokeSuspend(unit);
        return unit;
    }

    public EditEventSuccessHandler(NavController navController, EditEventViewModel editEventViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$navController = navController;
        this.$viewModel = editEventViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new EditEventSuccessHandler(this.$navController, this.$viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        NavBackStackEntry currentBackStackEntry = this.$navController.getCurrentBackStackEntry();
        if (currentBackStackEntry != null) {
            // Consume the result flag set by the previous screen.
            Boolean bool = (Boolean) currentBackStackEntry.getSavedStateHandle().remove("is_success");
            // The removed value is an Object cast to Boolean, and null covers both an absent key
            // and a key stored as null. Only an explicit true triggers the reload.
            if (bool != null && bool.booleanValue()) {
                EditEventViewModel editEventViewModel = this.$viewModel;
                editEventViewModel.getEvent();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
