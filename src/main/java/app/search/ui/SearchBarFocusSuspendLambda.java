/*
 * Coroutine body that copies the current Boolean focus state of the search bar into the view model
 * by calling setExpanded. Each run reads the state once at that moment and returns Unit without
 * suspending. create and invoke rebuild the lambda from the same captured view model and state.
 */
package app.search.ui;

import androidx.compose.runtime.State;

import jp.co.oblato.fenleno.search.dialog.SearchViewModel;
import kotlin.ResultKt;

// Passes the search bar's focus state on to the view model.
public final class SearchBarFocusSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SearchViewModel $viewModel;
    /**
     * Read only inside invokeSuspend, when the body runs, not when the lambda is constructed.
     */
    public final State $focusState;

    public SearchBarFocusSuspendLambda(SearchViewModel viewModel, State focused, kotlin.coroutines.Continuation completion) {
    super(2, completion);
    $viewModel = viewModel;
    $focusState = focused;
}

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Every invoke builds a fresh instance through create and runs it with kotlin.Unit.INSTANCE as the
        // result.
        return ((SearchBarFocusSuspendLambda) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The state must hold a non-null Boolean; otherwise the cast or the unboxing throws.
        boolean focused = ((Boolean) $focusState.getValue())
                              .booleanValue();
        // Passes the focus value straight through: true sets expanded, false clears it.
        $viewModel.setExpanded(focused);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The value argument is ignored; only the captured view model and focus state carry over.
        return new SearchBarFocusSuspendLambda($viewModel, $focusState, completion);
    }
}
