/*
 * Binds a subscription product screen to its SubscriptionViewModel so that a progress overlay
 * shows only while loading. Setting the view model marks bit 2 and requests a rebind.
 * executeBindings then observes the model's loadState LiveData as local field 0, and each later
 * change to it comes back through onFieldChange, marks bit 1 and triggers another pass. Bit 4
 * stands for a full invalidation, and all three bits lead to the same visibility update.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.subscription.SubscriptionViewModel;

public final class ProductListBinding extends SubscriptionBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final FrameLayout progressContainer;

    static {
        // The list and the toolbar have no binding tags, so they are found by id and placed in
        // slots 2 and 3. Slot 0 is the root and slot 1 is the tagged progress container.
        viewIdMap.put(R.id.product_list, 2);
        viewIdMap.put(R.id.toolbar, 3);
    }

    public ProductListBinding(View view, DataBindingComponent component) {
        this(view, component, mapBindings(component, view, 4, null, viewIdMap));
    }

    private ProductListBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(view, (EpoxyRecyclerView) bindings[2], (MaterialToolbar) bindings[3], component);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        FrameLayout frameLayout2 = (FrameLayout) bindings[1];
        this.progressContainer = frameLayout2;
        frameLayout2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // app.binding3.SubscriptionBinding
    public void setViewModel(SubscriptionViewModel subscriptionViewModel) {
        this.subscriptionViewModel = subscriptionViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Uses the same id 85 that setVariable routes here, so both entry points notify in the
        // same way.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        int viewVisibility;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SubscriptionViewModel subscriptionViewModel = this.subscriptionViewModel;
        long dirtyFlags2 = dirtyFlags & 7;
        boolean z = false;
        if (dirtyFlags2 != 0) {
            LiveData loadStateData = subscriptionViewModel != null ? subscriptionViewModel.loadState : null;
            // Registering swaps the observed LiveData when the view model changes, and passing
            // null drops the old observer. LiveData updates arrive only while a lifecycle owner is
            // set on the binding.
            updateLiveDataRegistration(0, loadStateData);
            LoadState value = loadStateData != null ? (LoadState) loadStateData.getValue() : null;
            // Example: LOADING gives VISIBLE. Any other state, a null value, a null LiveData or no
            // view model gives GONE.
            if (value == LoadState.LOADING) {
                z = true;
            }
            if (dirtyFlags2 != 0) {
                dirtyFlags |= z ? 16L : 8L;
            }
            viewVisibility = z ? View.VISIBLE : View.GONE;
        } else {
            viewVisibility = 0;
        }
        if ((dirtyFlags & 7) != 0) {
            this.progressContainer.setVisibility(viewVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        switch (index) {
            case 0:
                return onChangeSubscriptionViewModelLoadState((MutableLiveData) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSubscriptionViewModelLoadState(MutableLiveData mutableLiveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks bit 1; returning true lets
        // the base class request the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        if (85 == variableId) {
            setViewModel((SubscriptionViewModel) obj);
            return true;
        }
        return false;
    }
}
