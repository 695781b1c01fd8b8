/*
 * Binds a tabbed panel whose content area, loading indicator and retry button are switched by the
 * view model's prepareState LiveData. setViewModel, reached directly or through setVariable with
 * id 85, stores the model and schedules a rebind. executeBindings then registers prepareState in
 * observed slot 0. Each later value change arrives through onFieldChange, sets bit 0x1 and
 * triggers another pass. When a model is set, onClick asks it to prepare the effects again.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m0_2;
import com.google.android.material.tabs.TabLayout;

import app.callback.ActionListener;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel;

public final class VisualEffectsTabsBinding extends VisualEffectsBinding implements ActionListener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the tab layout and the pager are found by id, at slots 4 and 5. Slots 0 to 3 hold
        // the root, content, loading indicator and retry button.
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.pager, 5);
    }
    // views
    public final LinearLayout contentLayout;
    public final ProgressBar loadingIndicator;
    public final MaterialButton retryButton;
    // listeners
    public final m0_2 retryClickListener;
    // runtime
    // 0x1: prepareState changed, 0x2: view model set, 0x4: full rebind
    public long dirtyFlags = -1L;

    public VisualEffectsTabsBinding(
        @NonNull View root,
        @Nullable DataBindingComponent component
    ) {
        this(root, component, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private VisualEffectsTabsBinding(
        View root,
        DataBindingComponent component,
        Object[] views
    ) {
        super(component, root, (ViewPager2) views[5], (TabLayout) views[4]);
        ((FrameLayout) views[0]).setTag(null);
        contentLayout = (LinearLayout) views[1];
        contentLayout.setTag(null);
        loadingIndicator = (ProgressBar) views[2];
        loadingIndicator.setTag(null);
        retryButton = (MaterialButton) views[3];
        retryButton.setTag(null);
        setRootTag(root);
        // Built once here and attached to retryButton only when a full rebind (0x4) runs.
        retryClickListener = new m0_2(this, 1, 17);
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable VisualEffectsViewModel viewModel) {
        // Any new model, null included, sets 0x2, so the next pass swaps which LiveData is
        // observed.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(
        int variableId,
        @Nullable Object variable
    ) {
        boolean variableSet = true;
        // Id 85 is the only variable. The cast throws ClassCastException for an object that is not
        // a view model, while null passes through and clears the model.
        if (85 == variableId) {
            setViewModel((VisualEffectsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the only observed field and always holds prepareState.
                return onChangeViewModelPrepareState((MutableLiveData<LoadState>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelPrepareState(
        MutableLiveData<LoadState> viewModelPrepareState,
        int fieldId
    ) {
        // fieldId 0 means the LiveData value itself changed; returning true lets the base class
        // schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock, so a LiveData change that lands during this pass
        // queues a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean contentVisible = false;
        boolean stateLoading = false;
        boolean stateFailed = false;
        boolean stateNotLoading = false;
        int contentVisibility = 0;
        int retryVisibility = 0;
        int loadingVisibility = 0;
        LiveData<LoadState> prepareState = null;
        VisualEffectsViewModel viewModel = this.viewModel;
        LoadState state = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                prepareState = viewModel.prepareState;
            }
            // Runs on every model change or full rebind. Passing null, as when no model is set,
            // drops the previous observer, so an old model's state stops triggering rebinds. The
            // LiveData is observed only after a lifecycle owner has been set on the binding.
            updateLiveDataRegistration(0, prepareState);
            if (prepareState != null) {
                state = prepareState.getValue();
            }
            // A missing model, or a LiveData that holds no value, leaves state null, which counts
            // as neither failed nor loading.
            stateFailed = state == LoadState.FAILED;
            if (stateFailed) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            stateLoading = state == LoadState.LOADING;
            if (stateLoading) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            stateNotLoading = state != LoadState.LOADING;
            if (stateNotLoading) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            retryVisibility = stateFailed ? View.VISIBLE : View.GONE;
            loadingVisibility = stateLoading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // 0x10 was set just above exactly when state is not LOADING, so this tests FAILED only
            // in that case.
            contentVisible = state != LoadState.FAILED;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // content is shown only when neither loading nor failed
            contentVisible = stateNotLoading && contentVisible;
            if (contentVisible) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            // Example: LOADING shows only the indicator, FAILED shows only the retry button, and
            // null or any other state shows only the content.
            contentVisibility = contentVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
            this.loadingIndicator.setVisibility(loadingVisibility);
            this.retryButton.setVisibility(retryVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The retry listener is set only on full rebinds, because it never changes after
            // construction.
            this.retryButton.setOnClickListener(retryClickListener);
        }
    }

    @Override
    public final void onClick(int id) {
        VisualEffectsViewModel viewModel = this.viewModel;
        // The id argument is ignored, and a click with no model does nothing.
        boolean viewModelPrepareStateJavaLangObjectNull = (viewModel) != (null);

        if (viewModelPrepareStateJavaLangObjectNull) {
            viewModel.prepareVisualEffects();
        }
    }
}
