/*
 * A coroutine exception handler that records a failure in PostLorneMexViewModel's ui state;
 * errorCase, fixed at construction, picks which load state, if any, is set to FAILED alongside the
 * stored exception.
 */
package app.lornemex.ui;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.lornemex.detail.clip.post.PostLorneMexViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PostLorneMexErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final int errorCase;
   public final PostLorneMexViewModel viewModel;

   public PostLorneMexErrorHandler(PostLorneMexViewModel viewModel, int errorCase) {
      // Passing CoroutineExceptionHandler.Key lets the coroutine context find this element as its
      // exception handler.
      super(CoroutineExceptionHandler.Key);
      this.errorCase = errorCase;
      this.viewModel = viewModel;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      PostLorneMexViewModel viewModel = this.viewModel;
      switch (this.errorCase) {
         case 0: {
            // Mask 262141 clears 2 and 262144: artworkLoadState becomes FAILED and error holds the
            // exception.
            PostLorneMexUiState state = PostLorneMexUiState.copy$default(viewModel.uiState(), null, LoadState.FAILED, 0L, null, null, null, false, null, null, null, false, null, null, false, false, false, null, null, exception, 262141);
            viewModel.mutableUiState.setValue(state);
            return;
         }
         case 1: {
            // Mask 261887 clears 256 and 262144, failing loadState instead.
            PostLorneMexUiState state = PostLorneMexUiState.copy$default(viewModel.uiState(), null, null, 0L, null, null, null, false, null, LoadState.FAILED, null, false, null, null, false, false, false, null, null, exception, 261887);
            viewModel.mutableUiState.setValue(state);
            return;
         }
         default: {
            // Mask 262143 clears only 262144, so only error changes; visibility is then
            // recomputed, which the other two cases skip.
            PostLorneMexUiState state = PostLorneMexUiState.copy$default(viewModel.uiState(), null, null, 0L, null, null, null, false, null, null, null, false, null, null, false, false, false, null, null, exception, 262143);
            viewModel.mutableUiState.setValue(state);
            viewModel.updateVisibility();
            return;
         }
      }
   }
}
