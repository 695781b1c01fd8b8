/*
 * Coroutine body that copies the isUpdated flag of a captured SetEventRankingUiState into the
 * saved state of the previous navigation back stack entry, under the key is_success. The previous
 * destination can read the value from there. invoke builds a fresh copy bound to the caller's
 * continuation and runs it; the copy reuses the same controller and state.
 */
package app.garnera;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class PreviousEntrySuccessSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final NavController navController;

    public final SetEventRankingUiState uiState;

    public PreviousEntrySuccessSetter(NavController navController, SetEventRankingUiState uiState, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches Function2. The continuation resumes the caller once this body ends.
        super(2, continuation);
        this.navController = navController;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PreviousEntrySuccessSetter previousEntrySuccessSetter = (PreviousEntrySuccessSetter) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        previousEntrySuccessSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new PreviousEntrySuccessSetter(this.navController, this.uiState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed value carries a failure, it is rethrown before any navigation work.
        ResultKt.throwOnFailure(result);
        NavBackStackEntry previousBackStackEntry = this.navController.getPreviousBackStackEntry();
        // When there is no previous entry, nothing is written and the body still ends normally.
        if (previousBackStackEntry != null) {
            // The value comes from the state captured at construction, not from whatever state is
            // current when this runs.
            previousBackStackEntry.getSavedStateHandle().set("is_success", Boolean.valueOf(this.uiState.isUpdated));
        }
        return Unit.INSTANCE;
    }
}
