/*
 * Keeps the state of the static GroupsViewModel.runSearch across suspensions, including a list of
 * groups. invokeSuspend saves the result, sets the label's sign bit to signal a resume, and calls
 * runSearch again on the stored view model with null, false and this continuation.
 */
package app.groups;

import java.util.List;

import jp.co.oblato.fenleno.search.group.GroupsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupsRefreshContinuation extends ContinuationImpl {

    public GroupsViewModel model;
    public Object arg;
    public List groups;
    public Object result;
    public int label;

    public final GroupsViewModel viewModel;

    public GroupsRefreshContinuation(GroupsViewModel groupsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = groupsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return GroupsViewModel.runSearch(this.viewModel, null, false, this);
    }
}
