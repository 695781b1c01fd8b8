/*
 * Coroutine exception handler that records a failure from comment work in the view model's UI
 * state. It copies the current state with the throwable as its error. kind selects the copy mask
 * and so decides whether commentPosting is also reset.
 */
package app.comment;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.EmptyCoroutineContext;

import jp.co.oblato.fenleno.group.comments.post.PostCommentViewModel;

public final class PostCommentErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final PostCommentViewModel viewModel;

    public PostCommentErrorHandler(PostCommentViewModel postCommentViewModel, int i) {
        // Registering under CoroutineExceptionHandler.Key is what lets a coroutine context find
        // this element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.kind = i;
        this.viewModel = postCommentViewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        switch (this.kind) {
            case 0:
                // Mask 31 keeps commentPosting, the dialog and the three events from the current
                // state, so only error changes.
                PostCommentUiState copy$default = PostCommentUiState.copy$default(this.viewModel.getCurrentState(), false, null, null, null, null, throwable, 31);
                this.viewModel.getUiState().setValue(copy$default);
                return;
            case 1:
                // Mask 30 leaves bit 1 clear, so commentPosting takes the false passed here and
                // the posting state ends together with the error being set.
                PostCommentUiState copy$default2 = PostCommentUiState.copy$default(this.viewModel.getCurrentState(), false, null, null, null, null, throwable, 30);
                this.viewModel.getUiState().setValue(copy$default2);
                return;
            default:
                // Same result as kind 1, so any kind other than 0 and 1 behaves like 1.
                PostCommentUiState copy$default3 = PostCommentUiState.copy$default(this.viewModel.getCurrentState(), false, null, null, null, null, throwable, 30);
                this.viewModel.getUiState().setValue(copy$default3);
                return;
        }
    }
}
