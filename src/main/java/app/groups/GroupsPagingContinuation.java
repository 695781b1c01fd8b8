/*
 * Saves the locals of GroupsViewModel.loadNextGroupPage across a suspension, including a
 * PagingResponse. On resume, invokeSuspend records the result, flags the label with its sign bit
 * and re-enters loadNextGroupPage with this continuation, passing null as the first argument.
 */
package app.groups;

import jp.co.oblato.fenleno.data.entity.response.PagingResponse;
import jp.co.oblato.fenleno.search.group.GroupsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupsPagingContinuation extends ContinuationImpl {

    public GroupsViewModel model;
    public PagingResponse response;
    public Object result;
    public int label;

    public final GroupsViewModel viewModel;

    public GroupsPagingContinuation(GroupsViewModel groupsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = groupsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadNextGroupPage(null, this);
    }
}
