/*
 * Keeps playback inside a clip range given in seconds, using the last progress position held in a
 * Compose state in milliseconds. Each launch runs invokeSuspend once on a copy made by create. The
 * check is therefore a single comparison per launch, not a loop.
 */
package app.clipplayer;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlinx.coroutines.CoroutineScope;

public final class SeekToClipJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClosedFloatingPointRange $clipRange;
    public final ExoPlayer $player;
    public final MutableState $progressState;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SeekToClipJob seekToClipJob = (SeekToClipJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        seekToClipJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Dividing the long by a float gives a float result. Example: 12500 ms becomes 12.5 s.
        float positionSec = ((Number) this.$progressState.getValue()).longValue() / 1000.0F;
        float endSec = ((Number) this.$clipRange.getEndInclusive()).floatValue();
        Player player = this.$player;
        // Keep playback inside the clip range: stop at the end, jump forward when before the start.
        if (endSec < positionSec) {
            player.setPlayWhenReady(false);
            // The cast truncates toward zero; a start of 1.2345 s gives a 1234 ms seek target.
            player.seekTo((long) (((Number) this.$clipRange.getStart()).floatValue() * 1000));
        } else if (positionSec < ((Number) this.$clipRange.getStart()).floatValue()) {
            player.seekTo((long) (((Number) this.$clipRange.getStart()).floatValue() * 1000));
        }
        return Unit.INSTANCE;
    }

    public SeekToClipJob(ClosedFloatingPointRange closedFloatingPointRange, ExoPlayer exoPlayer, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$clipRange = closedFloatingPointRange;
        this.$player = exoPlayer;
        this.$progressState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SeekToClipJob(this.$clipRange, this.$player, this.$progressState, completion);
    }
}
