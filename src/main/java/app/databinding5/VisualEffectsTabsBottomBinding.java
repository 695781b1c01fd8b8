/*
 * Drives a tabbed panel with a bottom view. A content area, a loading indicator and a retry button
 * are shown or hidden according to the view model's prepareState LiveData. Setting the model marks
 * 0x2 and schedules a rebind. executeBindings then watches prepareState in observed slot 0, which
 * the base class reserves. Later value changes come back through onFieldChange as bit 0x1 and
 * cause another pass. onClick starts preparing the effects again when a model is present.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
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

public final class VisualEffectsTabsBottomBinding extends VisualEffectsBindingBase implements ActionListener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The tab layout, pager and bottom view are found by id, at slots 4, 5 and 6 of the
        // seven-slot array. The root and the three state views fill slots 0 to 3.
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.view_bottom, 6);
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

    public VisualEffectsTabsBottomBinding(
        @NonNull View root,
        @Nullable DataBindingComponent component
    ) {
        this(root, component, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private VisualEffectsTabsBottomBinding(
        View root,
        DataBindingComponent component,
        Object[] views
    ) {
        // The pager, tab layout and bottom view go to the base class's final fields. The root
        // LinearLayout only has its tag cleared.
        super(component, root, (ViewPager2) views[5], (TabLayout) views[4], (View) views[6]);
        ((LinearLayout) views[0]).setTag(null);
        contentLayout = (LinearLayout) views[1];
        contentLayout.setTag(null);
        loadingIndicator = (ProgressBar) views[2];
        loadingIndicator.setTag(null);
        retryButton = (MaterialButton) views[3];
        retryButton.setTag(null);
        setRootTag(root);
        // Created once, and handed to retryButton only when a full rebind (0x4) runs.
        retryClickListener = new m0_2(this, 1, 17);
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable VisualEffectsViewModel viewModel) {
        // A null model is accepted. The 0x2 it sets makes the next pass unregister the old
        // prepareState observer.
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
        // Only id 85 is handled; a non-null value of another type throws ClassCastException on the
        // cast.
        if (85 == variableId) {
            setViewModel((VisualEffectsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0, the one slot the base class reserves, holds prepareState.
                return onChangeViewModelPrepareState((MutableLiveData<LoadState>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelPrepareState(
        MutableLiveData<LoadState> viewModelPrepareState,
        int fieldId
    ) {
        // fieldId 0 signals a new LiveData value; returning true makes the base class schedule a
        // rebind.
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
        // The lock covers only the copy and the reset, so flags set while views are updated lead
        // to a fresh pass rather than being cleared.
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
            // Rebinding slot 0 on each model change or full rebind moves the observer to the
            // current model's LiveData. A null model removes it. Observation only takes effect
            // once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, prepareState);
            if (prepareState != null) {
                state = prepareState.getValue();
            }
            // When there is no model or no value yet, state stays null, and null matches neither
            // FAILED nor LOADING.
            stateFailed = state == LoadState.FAILED;
            if (stateFailed) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            stateLoading = state == LoadState.LOADING;
            if (stateLoading) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            stateNotLoading = state != LoadState.LOADING;
            if (stateNotLoading) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            retryVisibility = stateFailed ? View.VISIBLE : View.GONE;
            loadingVisibility = stateLoading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Reached only when the 0x10 mark above was set, that is when state is not LOADING.
            contentVisible = state != LoadState.FAILED;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // content is shown only when neither loading nor failed
            contentVisible = stateNotLoading && contentVisible;
            if (contentVisible) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            // Example: a null state gives content VISIBLE with the indicator and retry button
            // GONE; FAILED flips that to retry only; LOADING to the indicator only.
            contentVisibility = contentVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
            this.loadingIndicator.setVisibility(loadingVisibility);
            this.retryButton.setVisibility(retryVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full rebinds, because the listener object is fixed at construction.
            this.retryButton.setOnClickListener(retryClickListener);
        }
    }

    @Override
    public final void onClick(int clickId) {
        VisualEffectsViewModel viewModel = this.viewModel;

        boolean viewModelPrepareStateJavaLangObjectNull = (viewModel) != (null);

        if (viewModelPrepareStateJavaLangObjectNull) {
            // The click id is not consulted; without a model the click is ignored.
            viewModel.prepareVisualEffects();
        }
    }
}
