/*
 * Resume point for EditArtworkViewModel.resolveResourceUrl: it records the resumed value and calls
 * that function again with itself, so it continues from the step kept in label.
 */
package app.player.ui;

import jp.co.oblato.fenleno.editartwork.EditArtworkViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EditArtworkViewModel viewModel;

    public ViewModelContinuation(EditArtworkViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | 0x80000000;
        return EditArtworkViewModel.resolveResourceUrl(viewModel, this);
    }


}
