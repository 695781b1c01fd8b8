/*
 * Loads the media address from a ClipLorneMexUiState snapshot into an ExoPlayer and prepares it,
 * from a coroutine. For each launch, create copies the player and the snapshot into a new
 * instance, and invoke runs it once.
 */
package app.clipplayer;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PrepareMediaJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClipLorneMexUiState $clipState;
    public final ExoPlayer $player;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PrepareMediaJob prepareMediaJob = (PrepareMediaJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        prepareMediaJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String str = this.$clipState.playbackUrl;
        // With a null URL the player is left untouched and keeps whatever media it already had.
        if (str != null) {
            MediaItem fromUri = MediaItem.fromUri(str);
            Player player = this.$player;
            // setMediaItem replaces the current playlist, and prepare then starts loading it.
            // Without prepare the player would stay idle and never reach READY.
            player.setMediaItem(fromUri);
            player.prepare();
        }
        return Unit.INSTANCE;
    }

    public PrepareMediaJob(ExoPlayer exoPlayer, ClipLorneMexUiState clipLorneMexUiState, Continuation continuation) {
        super(2, continuation);
        this.$clipState = clipLorneMexUiState;
        this.$player = exoPlayer;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PrepareMediaJob(this.$player, this.$clipState, completion);
    }
}
