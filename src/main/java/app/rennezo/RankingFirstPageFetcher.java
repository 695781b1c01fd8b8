/*
 * Runs fetchFirstRankingPage on a GiftSenderRankingViewModel as a two-argument suspend lambda.
 * invoke builds a fresh instance through create, then starts invokeSuspend, which uses label to
 * tell a first run (0) from a resume (1).
 */
package app.rennezo;

import jp.co.oblato.fenleno.core.ui.movie.dialog.GiftSenderRankingViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The coroutine that GiftSenderRankingViewModel.refresh launches: fetchFirstRankingPage. */
public final class RankingFirstPageFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GiftSenderRankingViewModel viewModel;
    public int label;

    public RankingFirstPageFetcher(GiftSenderRankingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RankingFirstPageFetcher(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation works on its own new copy, so label starts at 0 and no step state is
        // shared between launches.
        return ((RankingFirstPageFetcher) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            // Set before the call, so a resume after suspension skips the fetch and goes straight
            // to returning Unit.
            label = 1;
            if (RankingFirstPageFetcherKt.fetchFirstRankingPage(viewModel, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
