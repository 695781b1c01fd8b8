/*
 * Coroutine body run once with a NavController and the group view model. It reads the current back
 * stack entry's saved state and reloads events only when the "is_success" flag is true. invoke
 * builds a fresh copy with create and runs it at once.
 */
package jp.co.oblato.fenleno.group.detail;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import continuation.Continuation;
import kotlin.jvm.functions.Function2;
import lambda.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import suspension.CoroutineSingletons;

import jp.co.oblato.fenleno.group.GroupViewModel;

/**
 * Reloads the events when the screen returned to reported success through the saved state.
 */
public final class RefreshOnSuccessResultSuspend extends SuspendLambda implements Function2 {
    public final NavController $navController;
    public final GroupViewModel $viewModel;

    public RefreshOnSuccessResultSuspend(NavController navController, GroupViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$navController = navController;
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshOnSuccessResultSuspend(this.$navController, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        RefreshOnSuccessResultSuspend lambda = (RefreshOnSuccessResultSuspend) create((CoroutineScope) obj, (Continuation) continuation);
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Null when there is no current entry, and then nothing happens.
        NavBackStackEntry it = this.$navController.getCurrentBackStackEntry();
        if (it != null) {
            // remove both reads and clears the flag. A single success result causes one reload,
            // and later runs of this body do not repeat it.
            Boolean bool = (Boolean) it.getSavedStateHandle().remove("is_success");
            // A missing flag (null) or false skips the reload.
            if (bool != null && bool) {
                this.$viewModel.loadEvents();
            }
        }
        return Unit.INSTANCE;
    }
}
