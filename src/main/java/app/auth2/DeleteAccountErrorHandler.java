/*
 * Handles uncaught coroutine exceptions for a DeleteAccountViewModel and reports each one through
 * the view model's LiveData. The kind chosen at construction decides what follows the report, so
 * one class serves two failure paths.
 */
package app.auth2;

import jp.co.oblato.fenleno.auth.deleteaccount.DeleteAccountViewModel;
import jp.co.oblato.fenleno.data.entity.LoadState;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DeleteAccountErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   // Selects which of the two error reactions this handler performs
   public final int kind;
   public final DeleteAccountViewModel viewModel;

   public DeleteAccountErrorHandler(DeleteAccountViewModel viewModel, int kind) {
      // Registering under CoroutineExceptionHandler.Key is what lets a coroutine context find this
      // element as its exception handler.
      super(CoroutineExceptionHandler.Key);
      this.kind = kind;
      switch (kind) {
         case 0:
            this.viewModel = viewModel;
            break;
         default:
            this.viewModel = viewModel;
      }

   }

   @Override
   public void handleException(CoroutineContext context, Throwable exception) {
      // Both kinds post the exception to errorEvent. Kind 0 then recomputes the confirm state, and
      // any other kind sets loadState to FAILED. postValue may be called from any thread, so the
      // handler does not depend on the dispatcher that failed.
      switch (this.kind) {
         case 0:
            this.viewModel.errorEvent.postValue(exception);
            this.viewModel.updateConfirmEnabled();
            break;
         default:
            this.viewModel.errorEvent.postValue(exception);
            this.viewModel.loadState.postValue(LoadState.FAILED);
      }

   }
}
