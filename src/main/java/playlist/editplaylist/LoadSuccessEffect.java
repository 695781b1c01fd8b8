/*
 * Coroutine body that calls onDeleted when the captured state's deleteLoadState is SUCCESS and
 * does nothing otherwise.
 */
package playlist.editplaylist;

import app.playlist.ui.PlaylistDetailUiState;
import jp.co.oblato.fenleno.data.entity.LoadState;
import kotlin.ResultKt;

public final class LoadSuccessEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 $onDeleted;
    public final PlaylistDetailUiState $state;

    public LoadSuccessEffect(PlaylistDetailUiState playlistDetailUiState, kotlin.jvm.functions.Function0 onDeleted, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$state = playlistDetailUiState;
        this.$onDeleted = onDeleted;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The new instance carries the same state and callback, so each launch checks the state it
        // was built with.
        return new LoadSuccessEffect(this.$state, this.$onDeleted, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadSuccessEffect) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the state is read.
        ResultKt.throwOnFailure(obj);
        // Any other value, null included, skips the callback. The check reads a fixed snapshot, so
        // every run with a SUCCESS state calls onDeleted again.
        if (this.$state.deleteLoadState == LoadState.SUCCESS) {
            this.$onDeleted.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
