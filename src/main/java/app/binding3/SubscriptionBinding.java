/*
 * Abstract base for the subscription list screen binding. It holds the recycler view, the toolbar
 * and the current view model, and leaves setViewModel to subclasses. It reserves one observed
 * local field, which ProductListBinding uses for the load state LiveData.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import jp.co.oblato.fenleno.subscription.SubscriptionViewModel;

public abstract class SubscriptionBinding extends ViewDataBinding {
    public SubscriptionViewModel subscriptionViewModel;
    public final EpoxyRecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public abstract void setViewModel(SubscriptionViewModel subscriptionViewModel);

    public SubscriptionBinding(View view, EpoxyRecyclerView epoxyRecyclerView, MaterialToolbar materialToolbar, Object obj) {
        super(obj, view, 1);
        this.recyclerView = epoxyRecyclerView;
        this.toolbar = materialToolbar;
    }
}
