package search.ui;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.search.tag.TagsViewModel;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The tag search's coroutine exception handler: the failure goes to the view model's
 * navigationEvent (shown as a toast) and the list shows FAILED. kind 0 is the next-page load,
 * 1 the search.
 */
public final class ViewModelArgs extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final TagsViewModel viewModel;
    public final int kind;

    public ViewModelArgs(TagsViewModel viewModel, int kind) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        viewModel.navigationEvent.setValue(exception);
        viewModel.loadState.setValue(LoadState.FAILED);
    }
}
