/*
 * Holds the suspended state of GroupsViewModel.loadRecommendedGroups between resumptions.
 * invokeSuspend stores the result, sets the label's sign bit to mark a resume, and calls that
 * method again with this object.
 */
package app.groups;

import jp.co.oblato.fenleno.search.group.GroupsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupsLoadContinuation2 extends ContinuationImpl {

    public GroupsViewModel model;
    public Object arg;
    public Object result;
    public int label;

    public final GroupsViewModel viewModel;

    public GroupsLoadContinuation2(GroupsViewModel groupsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = groupsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadRecommendedGroups(this);
    }
}
