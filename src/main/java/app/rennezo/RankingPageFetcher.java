/*
 * Runs fetchRankingPage for one cursor on a GiftSenderRankingViewModel as a two-argument suspend
 * lambda. create copies viewModel and cursor into a fresh instance, invoke starts that instance's
 * invokeSuspend, and label records whether the fetch has already been started.
 */
package app.rennezo;

import jp.co.oblato.fenleno.core.ui.movie.dialog.GiftSenderRankingViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The coroutine that GiftSenderRankingViewModel.loadMore launches: fetchRankingPage for the cursor. */
public final class RankingPageFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GiftSenderRankingViewModel viewModel;
    public final String cursor;
    public int label;

    public RankingPageFetcher(GiftSenderRankingViewModel viewModel, String cursor, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.cursor = cursor;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RankingPageFetcher(viewModel, cursor, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RankingPageFetcher) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one, before any step runs.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            // Step 1 means the fetch already ran; if it returned the suspended marker, the later
            // resume arrives with label 1 and returns Unit without fetching again.
            label = 1;
            if (RankingPageFetcherKt.fetchRankingPage(viewModel, cursor, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
