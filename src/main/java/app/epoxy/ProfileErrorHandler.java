/*
 * Coroutine exception handler that reports failures into a ProfileViewModel, with errorMode
 * choosing how much of the screen state changes. It is registered under
 * CoroutineExceptionHandler.Key, so a coroutine whose context holds it hands uncaught exceptions
 * to handleException.
 */
package app.epoxy;

import kotlinx.coroutines.CoroutineExceptionHandler;
import jp.co.oblato.fenleno.data.entity.ErrorResponse;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.profile.ProfileViewModel;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ProfileErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final int errorMode;
   public final ProfileViewModel viewModel;

   public ProfileErrorHandler(ProfileViewModel viewModel, int errorMode) {
      // Passing this key is what lets coroutine machinery find the element in a context.
      super(CoroutineExceptionHandler.Key);
      this.errorMode = errorMode;
      this.viewModel = viewModel;
   }

   // Mode 0 only reports the error; mode 1 also marks the load as failed while nothing is loaded;
   // other modes additionally treat a 404 response as "not found".
   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      switch (this.errorMode) {
         case 0:
            this.viewModel.error.setValue(exception);
            return;
         case 1:
            this.viewModel.error.setValue(exception);
            // A null profile means nothing has loaded yet, so the whole load is marked failed;
            // when a profile is present, only the error is reported.
            if (this.viewModel.profile == null) {
               this.viewModel.loadState.setValue(LoadState.FAILED);
            }
            return;
         default:
            // A 404 ErrorResponse emits notFoundEvent instead of error; any other exception,
            // including other status codes, goes to error.
            if (exception instanceof ErrorResponse && ((ErrorResponse)exception).getCode() == 404) {
               this.viewModel.notFoundEvent.setValue(kotlin.Unit.INSTANCE);
            } else {
               this.viewModel.error.setValue(exception);
            }
            if (this.viewModel.profile == null) {
               this.viewModel.loadState.setValue(LoadState.FAILED);
            }
            return;
      }
   }
}
