/*
 * Continuation for GroupsViewModel.loadNextRecommendedPage that keeps the view model, an argument,
 * the last result and a label. When resumed, it stores the result, sets the label's sign bit and
 * re-enters loadNextRecommendedPage with null and itself.
 */
package app.groups;

import jp.co.oblato.fenleno.search.group.GroupsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupsSearchContinuation extends ContinuationImpl {

    public GroupsViewModel model;
    public Object arg;
    public Object result;
    public int label;

    public final GroupsViewModel viewModel;

    public GroupsSearchContinuation(GroupsViewModel groupsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = groupsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadNextRecommendedPage(null, this);
    }
}
