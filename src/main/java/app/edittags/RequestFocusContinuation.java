/*
 * Coroutine body that requests focus on a stored FocusRequester. invoke builds a fresh instance
 * bound to the given completion through create, then runs invokeSuspend once. The body never
 * returns the suspended marker, so it finishes in that single call and returns Unit.
 */
package app.edittags;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import app.lambda.FunctionLambda;

import kotlin.ResultKt;

public final class RequestFocusContinuation extends FunctionLambda implements Function2<Object, Object, Object> {
    public final FocusRequester focusRequester;

    public RequestFocusContinuation(FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only focusRequester is carried over to the new instance.
        return new RequestFocusContinuation(this.focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create copies only focusRequester, so the new instance is tied to the completion passed
        // in; the scope is cast but never read.
        RequestFocusContinuation created = (RequestFocusContinuation) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        created.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the resumed result before focus is requested.
        ResultKt.throwOnFailure(result);
        this.focusRequester.requestFocus();
        return Unit.INSTANCE;
    }
}
