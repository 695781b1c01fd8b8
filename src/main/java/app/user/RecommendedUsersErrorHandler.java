/*
 * Coroutine exception handler for actions on one recommended user. It posts failures to the
 * RecommendedUsersViewModel and re-enables the control that started the action. The mode chosen at
 * construction picks the path. Mode 0 handles delete and re-enables the delete control. Mode 1
 * handles follow, where a 406 ErrorResponse leads to navigation instead of a message.
 */
package app.user;

import jp.co.oblato.fenleno.data.entity.ErrorResponse;
import jp.co.oblato.fenleno.search.user.recommendeduser.RecommendedUsersViewModel;

public final class RecommendedUsersErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    // Selects which failure handling applies
    public final int mode;
    public final UserItemState userItem;
    public final RecommendedUsersViewModel viewModel;

    /**
     * The two constructors differ only in argument order. This one, with the user state first,
     * gives mode 1, so swapping the arguments at a call site changes the handling.
     */
    public RecommendedUsersErrorHandler(UserItemState userItemState, RecommendedUsersViewModel recommendedUsersViewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.mode = 1;
        this.userItem = userItemState;
        this.viewModel = recommendedUsersViewModel;
    }

    public RecommendedUsersErrorHandler(RecommendedUsersViewModel recommendedUsersViewModel, UserItemState userItemState) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.mode = 0;
        this.viewModel = recommendedUsersViewModel;
        this.userItem = userItemState;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
        switch (this.mode) {
            case 0:
                // Example: any throwable is posted to messages, and then delete is enabled again.
                this.viewModel.messages.setValue(th);
                this.userItem.isDeleteEnabled().setValue(Boolean.TRUE);
                return;
            default:
                // Follow is re-enabled whatever the failure. A 406 ErrorResponse opens the user's
                // dialog instead of posting a message.
                this.userItem.isFollowEnabled().setValue(Boolean.TRUE);
                if (th instanceof ErrorResponse && ((ErrorResponse) th).getCode() == 406) {
                    this.viewModel.navigation.setValue(this.userItem.getId());
                } else {
                    this.viewModel.messages.setValue(th);
                }
                return;
        }
    }
}
