/*
 * Registers a PlayerStateListener on an ExoPlayer from inside a coroutine. The listener routes the
 * player's events to two callbacks, a PlayerView and a buffering state. The constructor captures
 * these five collaborators, and create copies them into a fresh instance bound to a new
 * continuation. invoke runs that instance's invokeSuspend once with Unit. A listener is added on
 * every run, and nothing here removes it.
 */
package app.clipplayer;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddPlayerListenerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExoPlayer $player;
    public final Function1 $updatePlayingState;
    public final PlayerView $playerView;
    public final Function1 $updateDuration;
    public final MutableState $bufferingState;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a new instance through create instead of running this one, so each launch
        // works on its own copy of the captured values.
        AddPlayerListenerJob addPlayerListenerJob = (AddPlayerListenerJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        addPlayerListenerJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume result carries a failure, before any listener is attached.
        ResultKt.throwOnFailure(result);
        ExoPlayer player = this.$player;
        player.addListener(new PlayerStateListener(this.$updatePlayingState, player, this.$playerView, this.$updateDuration, this.$bufferingState));
        return Unit.INSTANCE;
    }

    public AddPlayerListenerJob(ExoPlayer exoPlayer, Function1 updatePlayingState, PlayerView playerView, Function1 updateDuration, MutableState bufferingState, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke takes.
        super(2, continuation);
        this.$player = exoPlayer;
        this.$updatePlayingState = updatePlayingState;
        this.$playerView = playerView;
        this.$updateDuration = updateDuration;
        this.$bufferingState = bufferingState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AddPlayerListenerJob(this.$player, this.$updatePlayingState, this.$playerView, this.$updateDuration, this.$bufferingState, completion);
    }
}
