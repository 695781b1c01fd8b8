/*
 * Coroutine exception handler for UsersViewModel, registered under CoroutineExceptionHandlerKey,
 * that reports a failure to the view model. kind selects the behaviour: 0 posts the exception as a
 * message and sets the loading state to an error. Any other value does the same and also turns a
 * paging state stuck at Loading into an error.
 */
package app.userlist;

import kotlinx.coroutines.CoroutineExceptionHandler;
import app.coroutine.context.CoroutineExceptionHandlerKey;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.search.user.UsersViewModel;

public final class UsersExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

   public final int kind;
   public final UsersViewModel viewModel;

   public UsersExceptionHandler(UsersViewModel viewModel, int kind) {
      super(CoroutineExceptionHandlerKey.INSTANCE);
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      switch (this.kind) {
         case 0:
            viewModel.messages.setValue(exception);
            viewModel.loading.setValue(new PagingLoadState.Error(exception));
            break;
         default:
            viewModel.messages.setValue(exception);
            viewModel.loading.setValue(new PagingLoadState.Error(exception));
            // A paging load still in progress is marked as failed as well.
            PagingLoadState pagingState = viewModel.pagingState;
            // The state is compared with areEqual against the Loading singleton, so any other
            // paging state, including an earlier error, is kept as it was.
            if (Intrinsics.areEqual(pagingState, PagingLoadState.Loading.INSTANCE)) {
               viewModel.pagingState = new PagingLoadState.Error(exception);
            }
            break;
      }
   }
}
