/*
 * Coroutine body that saves the title and then the description through the playlist view model,
 * but only when the loaded state reads false; when it reads true, nothing is saved.
 */
package playlist.editplaylist;

import androidx.compose.runtime.State;

import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel;
import kotlin.ResultKt;

public final class PlaylistDetailLoadEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final State<Boolean> $loaded$delegate;
    public final PlaylistDetailViewModel $model;

    public PlaylistDetailLoadEffect(PlaylistDetailViewModel playlistDetailViewModel, State state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$model = playlistDetailViewModel;
        this.$loaded$delegate = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy keeps the same view model and state holder, so each launch reads the holder's
        // current value.
        return new PlaylistDetailLoadEffect(this.$model, this.$loaded$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaylistDetailLoadEffect) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state is read once, when the body runs, so a later change matters only if the effect
        // is launched again.
        boolean booleanValue = this.$loaded$delegate.getValue().booleanValue();
        if (!booleanValue) {
            this.$model.saveTitle();
            this.$model.saveDescription();
        }
        return kotlin.Unit.INSTANCE;
    }
}
