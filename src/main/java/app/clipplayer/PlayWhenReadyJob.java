/*
 * Applies the playWhenReady flag of a ClipLorneMexUiState snapshot to an ExoPlayer from a
 * coroutine. For each launch, create copies the player and the snapshot into a new instance, and
 * invoke runs that copy once.
 */
package app.clipplayer;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlayWhenReadyJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExoPlayer $player;
    public final ClipLorneMexUiState $clipState;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PlayWhenReadyJob playWhenReadyJob = (PlayWhenReadyJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        playWhenReadyJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Reads the flag captured at construction, so a newer snapshot takes effect only through a
        // new job that carries it.
        this.$player.setPlayWhenReady(this.$clipState.playWhenReady);
        return Unit.INSTANCE;
    }

    public PlayWhenReadyJob(ExoPlayer exoPlayer, ClipLorneMexUiState clipLorneMexUiState, Continuation continuation) {
        super(2, continuation);
        this.$player = exoPlayer;
        this.$clipState = clipLorneMexUiState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlayWhenReadyJob(this.$player, this.$clipState, completion);
    }
}
