/*
 * Lifecycle observer that reloads the group when its owner starts.
 */
package jp.co.oblato.fenleno.group.detail;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.group.GroupViewModel;

final class GroupDetailScreenKt$GroupDetailScreen$19$observer$1 implements LifecycleEventObserver {
    public final GroupViewModel viewModel;

    public GroupDetailScreenKt$GroupDetailScreen$19$observer$1(GroupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The owner is only null-checked, never used.
        Intrinsics.checkNotNullParameter(owner, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(event, "event");
        if (event == Lifecycle.Event.ON_START) {
            // The argument is true unless the last load succeeded. For example, FAILED or LOADING
            // pass true and SUCCESS passes false.
            viewModel.loadGroup(viewModel.getGroupState().loadState != LoadState.SUCCESS);
        }
    }
}
