package app.search.ui;

import androidx.compose.runtime.State;

import jp.co.oblato.fenleno.search.dialog.SearchViewModel;

// Passes the search bar's focus state on to the view model.
public final class SearchBarFocusSuspendLambda extends rg.i_2 implements wg.e_2 {
    public final SearchViewModel $viewModel;
    public final State $focusState;

    /**
     * Arity 2: it is invoked with a coroutine scope and a continuation.
     */
    public SearchBarFocusSuspendLambda(SearchViewModel viewModel, State focused, pg.e_2 completion) {
    super(2, completion);
    $viewModel = viewModel;
    $focusState = focused;
}

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Every invoke builds a fresh instance through create and runs it with lg.x_2.a as the
        // result.
        return ((SearchBarFocusSuspendLambda) create((hh.a0_2) coroutineScope, (pg.e_2) continuation)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        qg.a_2 coroutine_suspended = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X($result);
        // Reads the focus state when the coroutine runs, not when it was created, so the latest
        // value is passed on.
        boolean focused = ((Boolean) $focusState.getValue())
                              .booleanValue();
        $viewModel.setExpanded(focused);
        return lg.x_2.a;
    }

    @Override
    public final pg.e_2 create(Object value, pg.e_2 completion) {
        return new SearchBarFocusSuspendLambda($viewModel, $focusState, completion);
    }
}
