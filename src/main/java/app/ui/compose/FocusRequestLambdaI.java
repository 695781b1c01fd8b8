/*
 * Suspend lambda that requests focus from its FocusRequester. Each call to invoke builds a fresh
 * instance bound to the supplied continuation through create, then runs the body directly with
 * Unit. Nothing in the body suspends, so the result is always Unit.
 */
package app.ui.compose;

import androidx.compose.ui.focus.FocusRequester;

import kotlinx.coroutines.CoroutineScope;
import app.lambda.FunctionLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class FocusRequestLambdaI extends FunctionLambda implements Function2 {
    public final FocusRequester focusRequester;

    public FocusRequestLambdaI(FocusRequester requester, Continuation completion) {
        super(2, completion);
        this.focusRequester = requester;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the lambda is resumed with a failure, it is rethrown and focus is not requested.
        ResultKt.throwOnFailure(result);
        this.focusRequester.requestFocus();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object coroutineScope, Continuation completion) {
        return new FocusRequestLambdaI(this.focusRequester, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        FocusRequestLambdaI lambda = (FocusRequestLambdaI) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body finishes without suspending, so Unit is returned directly.
        lambda.invokeSuspend(unit);
        return unit;
    }
}
