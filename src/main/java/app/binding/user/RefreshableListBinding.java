/*
 * Abstract binding base holding an Epoxy list and the swipe-refresh layout around it, for
 * subclasses that locate both views and pass them in.
 */
package app.binding.user;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

abstract public class RefreshableListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final EpoxyRecyclerView listView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    public static final int DEFAULT_BINDING_OPTION = 0;

    public RefreshableListBinding(Object _bindingComponent, View _root, EpoxyRecyclerView listView
        , SwipeRefreshLayout refreshLayout
    ) {
        // Zero observed-field slots, so this base watches no observable values.
        super(_bindingComponent, _root, DEFAULT_BINDING_OPTION);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

}
