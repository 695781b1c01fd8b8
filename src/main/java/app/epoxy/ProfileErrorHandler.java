package app.epoxy;

import app.coroutine.context.x_2;
import app.coroutine.context.y_2;
import jp.co.oblato.fenleno.data.entity.ErrorResponse;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.profile.ProfileViewModel;
import pg.a_2;
import pg.i_2;

/**
 * Coroutine exception handler that passes failures to the view model's error, loadState and
 * notFoundEvent, depending on errorMode.
 */
public final class ProfileErrorHandler extends a_2 implements y_2 {
   public final int errorMode;
   public final ProfileViewModel viewModel;

   public ProfileErrorHandler(ProfileViewModel viewModel, int errorMode) {
      super(x_2.a);
      this.errorMode = errorMode;
      this.viewModel = viewModel;
   }

   // Mode 0 only reports the error; mode 1 also marks the load as failed while nothing is loaded;
   // other modes additionally treat a 404 response as "not found".
   @Override
   public final void handleException(i_2 context, Throwable exception) {
      switch (this.errorMode) {
         case 0:
            this.viewModel.error.setValue(exception);
            return;
         case 1:
            this.viewModel.error.setValue(exception);
            // A failure after content has loaded leaves that content in place. Only a screen with
            // nothing loaded is switched to FAILED.
            if (this.viewModel.loadedContent == null) {
               this.viewModel.loadState.setValue(LoadState.FAILED);
            }
            return;
         default:
            // Only an ErrorResponse with code 404 goes to notFoundEvent, and it is then not also
            // reported through error. Any other exception, including a non-404 ErrorResponse, goes
            // to error.
            if (exception instanceof ErrorResponse && ((ErrorResponse)exception).getCode() == 404) {
               this.viewModel.notFoundEvent.setValue(lg.x_2.a);
            } else {
               this.viewModel.error.setValue(exception);
            }
            if (this.viewModel.loadedContent == null) {
               this.viewModel.loadState.setValue(LoadState.FAILED);
            }
            return;
      }
   }
}
