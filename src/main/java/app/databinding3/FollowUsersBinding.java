/*
 * Abstract binding for a follow-users screen. It exposes the toolbar and the Epoxy recycler view,
 * plus the view model field that the concrete setViewModel fills and executeBindings reads.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import jp.co.oblato.fenleno.profile.followuser.FollowUsersViewModel;

public abstract class FollowUsersBinding extends ViewDataBinding {

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    public FollowUsersViewModel mViewModel;

    public FollowUsersBinding(View _root, EpoxyRecyclerView recyclerView, MaterialToolbar toolbar,
        Object _bindingComponent) {
        // Three observable slots are reserved; the implementation uses slot 0 for isLoading, 1 for
        // filter and 2 for totalCount.
        super(_bindingComponent, _root, 3);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable FollowUsersViewModel viewModel);
}
