/*
 * Connects an EvraRaViewModel to views showing a coin balance, a price label, a purchase button
 * and retry and loading indicators. setViewModel, or a change in any of four observed LiveData
 * values, sets a bit and requests a rebind. executeBindings then copies and clears the bits under
 * the object lock and recomputes only the text and visibility groups whose mask overlaps them.
 * Each pass re-registers the LiveData it reads through updateLiveDataRegistration, so a later
 * value change returns through onFieldChange with the same local id. Click listeners and the list
 * divider are installed only on passes that carry the initial-binding bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding2.ViewExtensions;
import app.ui.callback.BindingListener;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.m0_2;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.evrara.EvraRaViewModel;
import jp.co.oblato.fenleno.data.entity.LoadState;

/**
 * Binds EvraRaViewModel LiveData to views. A change sets a bit in mDirtyFlags, and
 * executeBindings takes those bits and updates only the views that depend on them.
 */
public final class EvraRaBindingImpl extends EvraRaBinding implements BindingListener {

    /**
     * Maps layout view ids to slots 7 to 13 of the 14-slot array that mapBindings fills. Slots 0
     * to 6 are read by position in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.coin_icon, 9);
        sViewsWithIds.put(R.id.coin_amount_label, 10);
        sViewsWithIds.put(R.id.coin_terms, 11);
        sViewsWithIds.put(R.id.view_border, 12);
        sViewsWithIds.put(R.id.purchase_payment_warning, 13);
    }
    // views
    public final ImageView mboundView2;
    public final FrameLayout mboundView6;
    // listeners
    public final m0_2 mCallback6;
    public final m0_2 mCallback5;

    public EvraRaBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 14 is the slot count, and it must cover the highest index the constructor and
        // sViewsWithIds use, which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private EvraRaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (EpoxyRecyclerView) bindings[5]
            , (MaterialToolbar) bindings[7]
            , (View) bindings[12]
            );
        this.purchaseButton.setTag(null);
        this.coinAmountView.setTag(null);
        this.freeCoinLabel.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // mboundView2 is visible only when purchaseState is FAILED, and mboundView6 only while it
        // is LOADING.
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new m0_2(this, 2, 3);
        mCallback5 = new m0_2(this, 1, 3);
        // Ends construction with only the initial-binding bit 0x20 set. Every group mask in
        // executeBindings includes 0x20, so the first pass fills all views. This replaces the -1
        // from the field initializer, which runs before this constructor body.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (85 == variableId) {
            setViewModel((EvraRaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(EvraRaViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrice((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelBalance((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPurchaseState((MutableLiveData<LoadState>) object, fieldId);
            case 3 :
                return onChangeViewModelPurchasing((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler ORs in just its own bit, 0x01 to 0x08, so only the group whose mask contains
     * that bit is recomputed.
     */
    private boolean onChangeViewModelPrice(MutableLiveData<String> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalance(MutableLiveData<String> ViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseState(MutableLiveData<LoadState> ViewModelPurchaseState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchasing(MutableLiveData<Boolean> ViewModelPurchasing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }

    // 1: the retry button shown after a failed purchase pass refreshes purchases and the balance,
    // 2: the button shown to a non-VIP account opens the VIP subscription.
    @Override
    public final void onClick(int sourceId) {
        // Reads the field once into a local; with no model bound, a click does nothing.
        EvraRaViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // Source id 1 launches refreshCoinAmount in the model's viewModelScope, with an
        // EvraRaErrorHandler passed as the coroutine context, so the work is cancelled together
        // with the model. Every other id starts SubscriptionActivity from the root view's context.
        if (sourceId == 1) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                new evrara.EvraRaErrorHandler(viewModel, 1), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> evrara.RefreshCoinAmountCoroutineKt.refreshCoinAmount(viewModel, continuation));
        } else {
            android.content.Context context = getRoot().getContext();
            context.startActivity(new android.content.Intent(context, jp.co.oblato.fenleno.subscription.SubscriptionActivity.class));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // a new bit and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EvraRaViewModel viewModel = this.viewModel;
        String coinAmountViewText;
        int retryVisibility;
        int loadingVisibility;
        int purchaseButtonVisibility;
        String freeCoinLabelText;
        // 0x3f covers bits 0 to 5. If none of them is set, every later mask also fails and the
        // pass changes nothing.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is price (0x01), viewModel (0x10) and initial binding (0x20). For example, a
            // new price sets only 0x01: 0x01 & 0x31 is nonzero but 0x01 & 0x32 is zero, so only
            // freeCoinLabel is redrawn.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData viewModelPrice = null;
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.price;
                }
                // Registering under local id 0 moves the observer from any earlier price LiveData
                // to this one, or drops it when this one is null.
                updateLiveDataRegistration(0, viewModelPrice);
                String viewModelPriceGetValue = viewModelPrice != null ? (String) viewModelPrice.getValue() : null;
                freeCoinLabelText = freeCoinLabel.getResources().getString(R.string.format_free_coin_amount, viewModelPriceGetValue);
            } else {
                // This null is never applied, because the matching setText runs under the same
                // 0x31 mask.
                freeCoinLabelText = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelBalance = null;
                if (viewModel != null) {
                    // read viewModel.balance
                    viewModelBalance = viewModel.balance;
                }
                updateLiveDataRegistration(1, viewModelBalance);
                String viewModelBalanceGetValue = viewModelBalance != null ? (String) viewModelBalance.getValue() : null;
                // The balance string, which may be null, is the single format argument of
                // format_coin_amount.
                coinAmountViewText = coinAmountView.getResources().getString(R.string.format_coin_amount, viewModelBalanceGetValue);
            } else {
                coinAmountViewText = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelPurchaseState = null;
                if (viewModel != null) {
                    // read viewModel.purchaseState
                    viewModelPurchaseState = viewModel.purchaseState;
                }
                updateLiveDataRegistration(2, viewModelPurchaseState);
                LoadState viewModelPurchaseStateGetValue = null;
                if (viewModelPurchaseState != null) {
                    viewModelPurchaseStateGetValue = (LoadState) viewModelPurchaseState.getValue();
                }
                // Both comparisons are false when the value is null or any other state, so the
                // retry view and the overlay both become GONE; at most one of them can be true.
                boolean viewModelPurchaseStateLoadStateFAILED = viewModelPurchaseStateGetValue == LoadState.FAILED;
                boolean viewModelPurchaseStateLoadStateLOADING = viewModelPurchaseStateGetValue == LoadState.LOADING;
                if (viewModelPurchaseStateLoadStateFAILED) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if (viewModelPurchaseStateLoadStateLOADING) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // the retry button is shown on failure, the progress overlay while loading
                retryVisibility = viewModelPurchaseStateLoadStateFAILED ? View.VISIBLE : View.GONE;
                loadingVisibility = viewModelPurchaseStateLoadStateLOADING ? View.VISIBLE : View.GONE;
            } else {
                // These zeros are never applied, because both setVisibility calls run under the
                // same 0x34 mask.
                retryVisibility = 0;
                loadingVisibility = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelPurchasing = null;
                if (viewModel != null) {
                    // read viewModel.purchasing
                    viewModelPurchasing = viewModel.purchasing;
                }
                updateLiveDataRegistration(3, viewModelPurchasing);
                // safeUnbox turns a null value, or a missing LiveData, into false, so the purchase
                // button stays GONE until purchasing holds true.
                boolean safeUnboxViewModelPurchasing = ViewDataBinding.safeUnbox(viewModelPurchasing != null ? (Boolean) viewModelPurchasing.getValue() : null);
                if (safeUnboxViewModelPurchasing) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                purchaseButtonVisibility = safeUnboxViewModelPurchasing ? View.VISIBLE : View.GONE;
            } else {
                purchaseButtonVisibility = 0;
            }
        } else {
            coinAmountViewText = null;
            retryVisibility = 0;
            loadingVisibility = 0;
            freeCoinLabelText = null;
            purchaseButtonVisibility = 0;
        }
        // Runs only when the initial-binding bit is set, so it runs after construction and again
        // after each invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.purchaseButton.setOnClickListener(mCallback6);
            // mboundView2, the view shown on FAILED, gets mCallback5, and the purchase button gets
            // mCallback6.
            this.mboundView2.setOnClickListener(mCallback5);
            EpoxyRecyclerView itemList = this.itemList;
            ViewExtensions.addDivider(itemList, AppCompatResources.getDrawable(itemList.getContext(), R.drawable.divider));
        }
        // Each view is written under the same mask that computed its value above, so a pass that
        // skipped a group never writes that group's placeholder values.
        if ((dirtyFlags & 0x38L) != 0) {
            this.purchaseButton.setVisibility(purchaseButtonVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.coinAmountView, coinAmountViewText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.freeCoinLabel, freeCoinLabelText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView2.setVisibility(retryVisibility);
            this.mboundView6.setVisibility(loadingVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.price
        flag 1 (0x2L): viewModel.balance
        flag 2 (0x4L): viewModel.purchaseState
        flag 3 (0x8L): viewModel.purchasing
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
