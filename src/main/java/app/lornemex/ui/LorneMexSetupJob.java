/*
 * Applies results that other screens left in the current back stack entry, then sets up playback
 * the first time it runs for a PostLorneMexViewModel. Each result is taken out of the
 * SavedStateHandle as it is read and applied by posting a changed copy of the view model's ui
 * state to mutableUiState. The setup builds an ExoPlayer with a PlaybackStateListener, seeds the
 * start position and setlist, then starts loadArchive and refresh. The body never suspends, so
 * invoke runs it to the end and returns Unit.
 */
package app.lornemex.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import java.util.List;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel;
import jp.co.oblato.fenleno.data.entity.response.Setlist;
import jp.co.oblato.fenleno.lornemex.detail.clip.post.PostLorneMexViewModel;

import app.clipplayer.ClipLorneMexUiState;
import app.garrozo.LorneMexViewModel2;
import app.ui.AndroidExtensionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class LorneMexSetupJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final NavController $navController;
   public final PostLorneMexViewModel $viewModel;
   public final Context $context;
   public final LorneMexViewModel2 $lorneMex;
   public final ClipLorneMexUiState $clipParams;

   public LorneMexSetupJob(NavController navController, PostLorneMexViewModel viewModel, Context context, LorneMexViewModel2 lorneMex, ClipLorneMexUiState clipParams, Continuation completion) {
      super(2, completion);
      this.$navController = navController;
      this.$viewModel = viewModel;
      this.$context = context;
      this.$lorneMex = lorneMex;
      this.$clipParams = clipParams;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LorneMexSetupJob(this.$navController, this.$viewModel, this.$context, this.$lorneMex, this.$clipParams, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      LorneMexSetupJob job = (LorneMexSetupJob)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // With no current entry, all saved results are skipped and only the first-run setup below
      // can happen.
      NavBackStackEntry entry = this.$navController.getCurrentBackStackEntry();
      Context context = this.$context;
      PostLorneMexViewModel viewModel = this.$viewModel;
      if (entry != null) {
         // remove returns the value and deletes the key, so a later run sees null and does not
         // reapply it.
         List tags = (List)entry.getSavedStateHandle().remove("tags");
         if (tags != null) {
            // Mask 524159 is the full 524287 minus 128, so only tags comes from the arguments.
            PostLorneMexUiState state = PostLorneMexUiState.copy$default(viewModel.uiState(), null, null, 0L, null, null, null, false, tags, null, null, false, null, null, false, false, false, null, null, null, 524159);
            viewModel.mutableUiState.setValue(state);
         }

         // Artwork and position are removed together, and the state changes only if both arrived;
         // if only one arrived, it is dropped.
         Bitmap artwork = (Bitmap)entry.getSavedStateHandle().remove("artwork");
         Long positionMillis = (Long)entry.getSavedStateHandle().remove("position_millis");
         if (artwork != null && positionMillis != null) {
            long position = positionMillis;
            // Mask 524282 leaves the 1 and 4 bits clear, replacing artwork and
            // artworkPositionMillis.
            PostLorneMexUiState state = PostLorneMexUiState.copy$default(viewModel.uiState(), artwork, null, position, null, null, null, false, null, null, null, false, null, null, false, false, false, null, null, null, 524282);
            viewModel.mutableUiState.setValue(state);
         }

         // All four keys are removed before the success check, so values from an unsuccessful
         // result do not linger for a later run.
         Boolean isSuccess = (Boolean)entry.getSavedStateHandle().remove("is_success");
         Integer eventId = (Integer)entry.getSavedStateHandle().remove("event_id");
         String eventTitle = (String)entry.getSavedStateHandle().remove("title");
         String joinName = (String)entry.getSavedStateHandle().remove("join_name");
         if (Intrinsics.areEqual(isSuccess, Boolean.TRUE)) {
            // areEqual is null-safe; choosing the event already in the state leaves the state
            // untouched.
            if (!Intrinsics.areEqual(eventId, viewModel.uiState().eventId)) {
               // Mask 518143 clears 2048 and 4096, replacing eventTitle and eventId.
               PostLorneMexUiState state = PostLorneMexUiState.copy$default(viewModel.uiState(), null, null, 0L, null, null, null, false, null, null, null, false, eventTitle, eventId, false, false, false, null, null, null, 518143);
               viewModel.mutableUiState.setValue(state);
               viewModel.updateVisibility();
            }

            // The toast depends only on success and a non-blank name, not on whether the event id
            // changed.
            if (joinName != null && !StringsKt.isBlank(joinName)) {
               AndroidExtensionsKt.showToast(context, context.getString(R.string.dialog_message_joined, joinName));
            }
         }
      }

      LorneMexUiModel lorneMex = this.$lorneMex.lorneMex;
      ClipLorneMexUiState clipParams = this.$clipParams;
      var clipRangeSec = clipParams.clipRangeSec;
      Setlist setlist = clipParams.setlist;
      // These checks throw if the context, the model or the clip range is null, before any setup
      // is done.
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(lorneMex, "lorneMex");
      Intrinsics.checkNotNullParameter(clipRangeSec, "clipRangeSec");
      // lorneMexId guards setup: the range, player and loads are set only on the first run.
      if (viewModel.lorneMexId == null) {
         viewModel.lorneMexId = lorneMex.getId();
         viewModel.selectedRange = clipRangeSec;
         ExoPlayer player = new ExoPlayer.Builder(context).build();
         Intrinsics.checkNotNullExpressionValue(player, "Builder(context).build()");
         player.addListener(new PlaybackStateListener(viewModel));
         // Seconds become milliseconds, and the fraction is truncated: a start of 12.5 gives
         // 12500, and 0.0004 gives 0.
         long startMillis = (long)(((Number)clipRangeSec.getStart()).floatValue() * 1000);
         // Mask 524259 clears 4, 8 and 16, replacing artworkPositionMillis, player and setlist.
         PostLorneMexUiState state = PostLorneMexUiState.copy$default(viewModel.uiState(), null, null, startMillis, player, setlist, null, false, null, null, null, false, null, null, false, false, false, null, null, null, 524259);
         viewModel.mutableUiState.setValue(state);
         viewModel.loadArchive();
         viewModel.refresh();
      }

      return Unit.INSTANCE;
   }
}
