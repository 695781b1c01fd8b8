/*
 * Coroutine body that runs a pending movies refresh only while the pager sits on the movies tab.
 * create copies the captured pager state, request flag and callback into a fresh instance for each
 * run, and invoke builds that instance and runs invokeSuspend at once. The body never suspends, so
 * it returns Unit directly.
 */
package eventdetail;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import app.event.ui2.EventTab;
import app.lambda.FunctionLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class MoviesTabEffect extends FunctionLambda implements Function2<Object, Object, Object> {
    public final MutableState<Boolean> $refreshRequested;
    public final PagerState $pagerState;
    public final Function0 $onRefresh;

    public MoviesTabEffect(PagerState pagerState, MutableState<Boolean> mutableState, Function0 actionCallback, Continuation continuation) {
        super(2, continuation);
        this.$pagerState = pagerState;
        this.$refreshRequested = mutableState;
        this.$onRefresh = actionCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MoviesTabEffect moviesTabEffect = new MoviesTabEffect(this.$pagerState, this.$refreshRequested, this.$onRefresh, continuation);
        return moviesTabEffect;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MoviesTabEffect) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        // The page index is compared with EventTab.MOVIES.ordinal(), so pager pages must follow
        // EventTab declaration order.
        if (this.$pagerState.getCurrentPage() == EventTab.MOVIES.ordinal()) {
            MutableState mutableState = this.$refreshRequested;
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                this.$onRefresh.invoke();
                // The flag is cleared after the callback, so one request triggers one refresh; if
                // onRefresh throws, the flag stays set.
                mutableState.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
