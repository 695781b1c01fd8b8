/*
 * Runs as the screen's launched effect. It builds the player on first entry and starts media
 * loading in the view-model scope, so loading is not tied to the composition. invoke creates a
 * fresh copy bound to the given continuation and runs its body straight through, and the body
 * never suspends.
 */
package app.player.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;
import androidx.media3.exoplayer.ExoPlayer;

import app.core.ViewModelExceptionHandler;
import app.coroutine.CoroutineLauncher;

import jp.co.oblato.fenleno.editartwork.EditArtworkViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Creates the ExoPlayer for the edit artwork view model, attaches a PlaybackStateListener,
 * publishes the player in the UI state and passes LoadMediaItemCoroutine to CoroutineLauncher.launch with the view model
 * scope.
 */
public final class PlayerSetupAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditArtworkViewModel viewModel;
    /**
     * Context taken from the composition, used only to build the player.
     */
    public final Context context;

    public PlayerSetupAction(EditArtworkViewModel viewModel, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object coroutinescope, Object continuation) {
        PlayerSetupAction action = (PlayerSetupAction) create(coroutinescope, (Continuation) continuation);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayerSetupAction(viewModel, context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any work is done.
        ResultKt.throwOnFailure(obj);
        // The player is created only once for the view model
        if (viewModel.getUiState().player == null) {
            ExoPlayer player = new ExoPlayer.Builder(context).build();
            // The listener writes into this same view model, so buffering and ready changes reach
            // the state the screen reads.
            player.addListener(new PlaybackStateListener(viewModel));
            // Mask 30 (2+4+8+16) keeps every other field and sets only the player.
            EditArtworkUiState uiState = EditArtworkUiState.copy(viewModel.getUiState(), player, false, false, null,
                    null, 30);
            viewModel.uiState.setValue(uiState);
            // The load runs in the view-model scope, with ViewModelExceptionHandler receiving its
            // failures, and starts only after the state already holds the player.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new ViewModelExceptionHandler(viewModel), null,
                    (scope, continuation) -> LoadMediaItemCoroutineKt.LoadMediaItemCoroutine(viewModel, (kotlin.coroutines.Continuation) continuation), 2);
        }
        return Unit.INSTANCE;
    }


}
