package app.garnera;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.coroutine.context.a0_2;

import lg.x_2;

public final class PreviousEntrySuccessSetter extends rg.i_2 implements wg.e_2 {

    public final NavController navController;

    public final SetEventRankingUiState uiState;

    public PreviousEntrySuccessSetter(NavController navController, SetEventRankingUiState uiState, pg.e_2 continuation) {
        super(2, continuation);
        this.navController = navController;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body once, right away, and always returns Unit whatever the body produced.
        PreviousEntrySuccessSetter previousEntrySuccessSetter = (PreviousEntrySuccessSetter) create((a0_2) scope, (pg.e_2) completion);
        x_2 unit = x_2.a;
        previousEntrySuccessSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final pg.e_2 create(Object value, pg.e_2 continuation) {
        return new PreviousEntrySuccessSetter(this.navController, this.uiState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        s4.e_2.X(result);
        NavBackStackEntry previousBackStackEntry = this.navController.getPreviousBackStackEntry();
        // With nothing below this entry on the back stack there is no reader, so the flag is
        // dropped.
        if (previousBackStackEntry != null) {
            // The key must match the one the previous screen reads. isUpdated is passed even when
            // false, so the reader always sees a value.
            previousBackStackEntry.getSavedStateHandle().set("is_success", Boolean.valueOf(this.uiState.isUpdated));
        }
        return x_2.a;
    }
}
