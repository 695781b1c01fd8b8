/*
 * Binds the coin history screen: two LiveData texts from the view model are formatted into two
 * text views, the history list gets a divider, and the purchase button starts EvraRaActivity with
 * two extras. Setters and LiveData callbacks OR bits into dirtyFlags under a lock and request a
 * rebind. executeBindings takes and clears those bits, then refreshes only the views whose mask
 * overlaps them. Bit 1 is balanceText, 2 totalText, 4 the activity, 8 the view model and 16 a full
 * invalidation.
 */
package app.databinding3;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.callback.CoinHistoriesListener;
import app.di2.AppNavigator;
import app.navigation.CoreNavigator;
import app.ui.binding2.ViewExtensions;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.evrara.EvraRaActivity;
import jp.co.oblato.fenleno.profile.coinhistory.CoinHistoriesActivity;
import jp.co.oblato.fenleno.profile.coinhistory.CoinHistoriesViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class CoinHistoriesBindingImpl extends CoinHistoriesBinding implements CoinHistoriesListener {
    /**
     * Maps layout ids that carry no binding tag to their slots in the mapBindings array; the five
     * tagged views fill slots 0 to 4.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final com.google.android.material.datepicker.m0_2 purchaseClickListener;

    static {
        viewIdMap.put(R.id.toolbar, 5);
        viewIdMap.put(R.id.app_bar_layout, 6);
        viewIdMap.put(R.id.coin_icon, 7);
        viewIdMap.put(R.id.coin_amount_label, 8);
        viewIdMap.put(R.id.histories, 9);
    }

    public CoinHistoriesBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, viewIdMap));
    }

    private CoinHistoriesBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent, Object[] mapBindings) {
        // Slot 1 is the coin text, 2 the free coin text, 3 the purchase button, 4 the list and 5
        // the toolbar, so the arguments are not passed in slot order.
        super((Object) dataBindingComponent, view, (TextView) mapBindings[1], (TextView) mapBindings[2], (EpoxyRecyclerView) mapBindings[4], (MaterialButton) mapBindings[3], (MaterialToolbar) mapBindings[5]);
        this.coinAmountText.setTag(null);
        this.freeCoinAmountText.setTag(null);
        this.historiesList.setTag(null);
        ((LinearLayout) mapBindings[0]).setTag(null);
        this.purchaseButton.setTag(null);
        setRootTag(view);
        // click callback that routes the purchase button to onClick
        this.purchaseClickListener = new com.google.android.material.datepicker.m0_2(this, 1, 14);
        // Must run after the listener is created, because the first full bind attaches that
        // listener to the button.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object view) {
        // Variable id 2 is the activity and 85 the view model; any other id is reported as not
        // handled.
        if (2 == variableId) {
            setActivity((CoinHistoriesActivity) view);
        } else if (85 != variableId) {
            return false;
        } else {
            setViewModel((CoinHistoriesViewModel) view);
        }
        return true;
    }

    @Override
    public final void setActivity(@Nullable CoinHistoriesActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 4 appears in none of the masks in executeBindings, so setting the activity
            // redraws nothing; onClick reads the field when the button is pressed.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable CoinHistoriesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 25 and 26, so a new view model re-registers both LiveData
            // observers and reformats both texts.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 sits in every mask, so any pending partial bits are
            // covered anyway.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is balanceText and slot 1 is totalText, as registered in executeBindings; fieldId
        // 0 is the whole-value change LiveData reports, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                MutableLiveData liveData2 = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and clearing under the lock keeps a change made during binding from being
            // lost: it sets fresh bits and schedules another pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoinHistoriesViewModel viewModel = this.viewModel;
        String coinText = null;
        String freeCoinText;
        if ((j & 27) != 0) {
            // Example: a balanceText update sets bit 1; 1 & 25 is nonzero while 1 & 26 is zero, so
            // only the free coin text is rebuilt.
            if ((j & 25) != 0) {
                LiveData balanceText = viewModel != null ? viewModel.balanceText : null;
                // Re-registering on each pass follows a replaced view model; a null LiveData
                // leaves slot 0 unobserved.
                updateLiveDataRegistration(0, balanceText);
                String freeCoinAmount = balanceText != null ? (String) balanceText.getValue() : null;
                // A missing view model or value passes null as the format argument rather than
                // skipping the text.
                freeCoinText = this.freeCoinAmountText.getResources().getString(R.string.format_free_coin_amount, freeCoinAmount);
            } else {
                freeCoinText = null;
            }
            if ((j & 26) != 0) {
                LiveData totalText = viewModel != null ? viewModel.totalText : null;
                updateLiveDataRegistration(1, totalText);
                if (totalText != null) {
                    coinText = (String) totalText.getValue();
                }
                coinText = this.coinAmountText.getResources().getString(R.string.format_coin_amount, coinText);
            }
        } else {
            freeCoinText = null;
        }
        if ((j & 26) != 0) {
            TextViewBindingAdapter.setText(this.coinAmountText, coinText);
        }
        if ((j & 25) != 0) {
            TextViewBindingAdapter.setText(this.freeCoinAmountText, freeCoinText);
        }
        // Only a full invalidation reaches here, so the divider and the listener are set once per
        // invalidateAll, not on each data change.
        if ((16 & j) != 0) {
            EpoxyRecyclerView epoxyRecyclerView = this.historiesList;
            ViewExtensions.addDivider(epoxyRecyclerView, AppCompatResources.getDrawable(epoxyRecyclerView.getContext(), R.drawable.divider));
            this.purchaseButton.setOnClickListener(this.purchaseClickListener);
        }
    }

    @Override
    public final void onClick(int v) {
        // A null activity makes the click do nothing.
        CoinHistoriesActivity activity = this.activity;
        if (activity != null) {
            activity.getViewModel().hasMore = true;
            CoreNavigator coreNavigator = activity.helper;
            if (coreNavigator != null) {
                Integer purchasedCoinAmount = activity.getViewModel().page;
                Integer freeCoinAmount = activity.getViewModel().lastPage;
                // The navigator must be an AppNavigator, whose context builds the intent; the
                // activity itself starts it.
                Context context = ((AppNavigator) coreNavigator).context;
                Intent intent = new Intent(context, EvraRaActivity.class);
                intent.putExtra("EXTRA_PURCHASED_COIN_AMOUNT", purchasedCoinAmount);
                intent.putExtra("EXTRA_FREE_COIN_AMOUNT", freeCoinAmount);
                activity.startActivity(intent);
            } else {
                // An unset coreNavigator reaches the Kotlin uninitialized-property error, which
                // throws, so the next line never runs.
                Intrinsics.throwUninitializedPropertyAccessException("coreNavigator");
                throw null;
            }
        }
    }
}
