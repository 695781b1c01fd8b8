/*
 * Keeps the state of GroupsViewModel.toGroupItems while it is suspended, holding a list alongside
 * the result and label. Resuming stores the result, marks the label's sign bit and calls
 * toGroupItems again with null and this continuation.
 */
package app.groups;

import java.util.List;

import jp.co.oblato.fenleno.search.group.GroupsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupsQueryContinuation extends ContinuationImpl {

    public List lis;
    public Object result;
    public int label;

    public final GroupsViewModel model;

    public GroupsQueryContinuation(GroupsViewModel groupsViewModel, Continuation continuation) {
        super(continuation);
        this.model = groupsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.model.toGroupItems(null, this);
    }
}
