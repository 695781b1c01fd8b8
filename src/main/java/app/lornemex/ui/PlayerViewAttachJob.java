/*
 * A coroutine body that hands the player held in a captured ui state to a PlayerView and seeks it
 * to that state's artwork position. It never suspends, so invoke runs it to the end and returns
 * Unit.
 */
package app.lornemex.ui;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlayerViewAttachJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PlayerView $playerView;
   public final PostLorneMexUiState $uiState;

   public PlayerViewAttachJob(PlayerView playerView, PostLorneMexUiState uiState, Continuation completion) {
      super(2, completion);
      this.$playerView = playerView;
      this.$uiState = uiState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The scope argument is unused; the view and state captured at creation carry over to the
      // new instance.
      return new PlayerViewAttachJob(this.$playerView, this.$uiState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      PlayerViewAttachJob job = (PlayerViewAttachJob)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      PostLorneMexUiState uiState = this.$uiState;
      ExoPlayer player = uiState.player;
      this.$playerView.setPlayer(player);
      // Both calls read the same captured state, so the view and the seek act on one player; the
      // position is the one LorneMexSetupJob writes from the clip start or a returned artwork
      // result.
      uiState.player.seekTo(uiState.artworkPositionMillis);
      return Unit.INSTANCE;
   }
}
