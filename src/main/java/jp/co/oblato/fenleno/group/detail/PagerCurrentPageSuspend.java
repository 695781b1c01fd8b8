/*
 * Coroutine body that runs once with a callback, a list of items and a pager state. It is run
 * through invoke, which builds a copy with create and calls invokeSuspend at once. invokeSuspend
 * reads the pager's current page and passes the list item at that index to the callback. The list
 * must have an entry for every page index, or get throws.
 */
package jp.co.oblato.fenleno.group.detail;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import continuation.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambda.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import suspension.CoroutineSingletons;

/**
 * Passes the item of the pager's current page to the callback.
 */
public final class PagerCurrentPageSuspend extends SuspendLambda implements Function2 {
    public final Function1 $startLive;
    public final List $states;
    public final PagerState $pagerState;

    public PagerCurrentPageSuspend(Function1 function1, List list, PagerState pagerState, Continuation continuation) {
        super(2, continuation);
        this.$startLive = function1;
        this.$states = list;
        this.$pagerState = pagerState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PagerCurrentPageSuspend(this.$startLive, this.$states, this.$pagerState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PagerCurrentPageSuspend lambda = (PagerCurrentPageSuspend) create((CoroutineScope) obj, (Continuation) continuation);
        // invokeSuspend never suspends, so its return value is dropped and Unit is returned.
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$startLive.invoke(this.$states.get(this.$pagerState.getCurrentPage()));
        return Unit.INSTANCE;
    }
}
