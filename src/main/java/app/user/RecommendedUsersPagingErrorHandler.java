/*
 * Coroutine exception handler for loading the recommended users list. It posts the failure to the
 * view model's messages and sets the users state to a PagingLoadState.Error that carries the same
 * throwable.
 */
package app.user;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.search.user.recommendeduser.RecommendedUsersViewModel;

public final class RecommendedUsersPagingErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int mode;
    public final RecommendedUsersViewModel viewModel;

    public RecommendedUsersPagingErrorHandler(RecommendedUsersViewModel recommendedUsersViewModel, int mode) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.mode = mode;
        this.viewModel = recommendedUsersViewModel;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
        // Both branches do the same thing, so every mode value, including values other than 0,
        // yields the same two updates in the same order.
        switch (this.mode) {
            case 0:
                this.viewModel.messages.setValue(th);
                this.viewModel.users.setValue(new PagingLoadState.Error(th));
                return;
            default:
                this.viewModel.messages.setValue(th);
                this.viewModel.users.setValue(new PagingLoadState.Error(th));
                return;
        }
    }
}
