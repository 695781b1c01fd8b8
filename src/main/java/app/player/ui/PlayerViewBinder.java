/*
 * Binds one UI state's player to both a PlayerView and a PlayerControlView, so the surface and the
 * separate controls drive the same player. invoke builds a copy for the given continuation and
 * runs the body at once without suspending. Each binder is fixed to the state it was created with,
 * so a new state needs a new binder.
 */
package app.player.ui;

import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Attaches the player of the UI state to the player view and its control view.
 */
public final class PlayerViewBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerView playerView;
    public final EditArtworkUiState uiState;
    public final PlayerControlView controlView;

    public PlayerViewBinder(PlayerView playerView, EditArtworkUiState uiState, PlayerControlView controlView,
            Continuation continuation) {
        super(2, continuation);
        this.playerView = playerView;
        this.uiState = uiState;
        this.controlView = controlView;
    }

    @Override
    public final Object invoke(Object coroutinescope, Object continuation) {
        PlayerViewBinder binder = (PlayerViewBinder) create(coroutinescope, (Continuation) continuation);
        binder.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy carries the same views and state; only the continuation differs.
        return new PlayerViewBinder(playerView, uiState, controlView, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null player in the state is passed on as null to both views.
        playerView.setPlayer(uiState.player);
        controlView.setPlayer(uiState.player);
        return Unit.INSTANCE;
    }


}
