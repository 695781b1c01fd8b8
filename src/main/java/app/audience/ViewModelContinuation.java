/*
 * Holds the suspended state of AudienceViewModel.fetchUserDetail. When the coroutine resumes,
 * invokeSuspend stores the delivered result, marks label and re-enters fetchUserDetail with this
 * same object, so the function continues from the step it stopped at.
 */
package app.audience;

import jp.co.oblato.fenleno.live.audience.AudienceViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of AudienceViewModel.fetchUserDetail.
public final class ViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AudienceViewModel model;
    public AudienceViewModel viewModel;

    public ViewModelContinuation(AudienceViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags label as a resumption, following the Kotlin state-machine
        // convention, while the lower bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return AudienceViewModel.fetchUserDetail(this.model, this);
    }
}
