/*
 * Coroutine exception handler that turns a failure into a new ReplyCommentUiState on the given
 * view model, with the branch picked by type. Each branch copies the current state through
 * copy$default, whose set mask bits keep existing fields, and every branch stores the exception in
 * error.
 */
package app.comments;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.coroutine.context.CoroutineExceptionHandlerKey;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.group.comments.reply.ReplyCommentViewModel;

public final class ReplyCommentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

	public final int type;
	public final ReplyCommentViewModel viewModel;

	public ReplyCommentExceptionHandler(ReplyCommentViewModel viewModel, int i) {
		super(CoroutineExceptionHandlerKey.INSTANCE);
		this.type = i;
		this.viewModel = viewModel;
	}

	@Override
	public final void handleException(CoroutineContext context, Throwable exception) {
		ReplyCommentUiState outState;
		ReplyCommentUiState outState2;
		ReplyCommentUiState outState3;
		ReplyCommentUiState outState4;
		ReplyCommentViewModel vm = this.viewModel;
		switch (this.type) {
			case 0:
				// Mask 1019 clears only bits 4 and 1024, so nextPageLoadState becomes Error and
				// error is set while the rest is kept.
				outState2 = ReplyCommentUiState.copy$default(vm.getState(), null, null, new PagingLoadState.Error(exception), false, null, 0, false, null, null, null, exception, 1019);
				vm.state.setValue(outState2);
				break;
			case 1:
				// Mask 1021 clears bits 2 and 1024, so previousPageLoadState becomes Error.
				outState = ReplyCommentUiState.copy$default(vm.getState(), null, new PagingLoadState.Error(exception), null, false, null, 0, false, null, null, null, exception, 1021);
				vm.state.setValue(outState);
				break;
			case 2:
				// Mask 1014 clears bits 1, 8 and 1024, so loadState becomes FAILED and refreshing
				// becomes false.
				outState3 = ReplyCommentUiState.copy$default(vm.getState(), LoadState.FAILED, null, null, false, null, 0, false, null, null, null, exception, 1014);
				vm.state.setValue(outState3);
				break;
			default:
				// Mask 959 clears bits 64 and 1024, so commentPosting becomes false and nothing
				// else but error changes.
				outState4 = ReplyCommentUiState.copy$default(vm.getState(), null, null, null, false, null, 0, false, null, null, null, exception, 959);
				vm.state.setValue(outState4);
				break;
		}
	}
}
