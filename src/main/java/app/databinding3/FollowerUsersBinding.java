/*
 * Abstract binding for a followers screen. It exposes the count text, toolbar and Epoxy recycler
 * view, with fields for a view model and a followers list that the abstract setters take.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersViewModel;

public abstract class FollowerUsersBinding extends ViewDataBinding {

    @NonNull
    public final TextView countText;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    public FollowerUsersViewModel mViewModel;

    /**
     * Raw List, so the element type of the followers is not checked by the compiler here.
     */
    public List mFollowers;

    public FollowerUsersBinding(View _root, TextView countText, EpoxyRecyclerView recyclerView,
        MaterialToolbar toolbar, Object _bindingComponent) {
        // Three observable local field slots are reserved for the implementing subclass.
        super(_bindingComponent, _root, 3);
        this.countText = countText;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public abstract void setFollowers(@Nullable List followers);

    public abstract void setViewModel(@Nullable FollowerUsersViewModel viewModel);
}
