/*
 * Declares the views and variables of the coin history screen's layout binding. Five non-null view
 * references are captured once at construction. A concrete subclass stores the activity and view
 * model through the two abstract setters and reads them when it binds.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import jp.co.oblato.fenleno.profile.coinhistory.CoinHistoriesActivity;
import jp.co.oblato.fenleno.profile.coinhistory.CoinHistoriesViewModel;

public abstract class CoinHistoriesBinding extends ViewDataBinding {

    @NonNull
    public final TextView coinAmountText;
    @NonNull
    public final EpoxyRecyclerView historiesList;
    @NonNull
    public final MaterialButton purchaseButton;
    @NonNull
    public final TextView freeCoinAmountText;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Public and unannotated; null until setActivity is called.
     */
    public CoinHistoriesActivity activity;
    public CoinHistoriesViewModel viewModel;

    public CoinHistoriesBinding(Object obj, View view, TextView coinAmountText, TextView freeCoinAmountText, EpoxyRecyclerView historiesList, MaterialButton purchaseButton, MaterialToolbar toolbar) {
        // The third argument reserves two observable slots in ViewDataBinding, which the subclass
        // fills with the view model's two LiveData texts.
        super(obj, view, 2);
        this.coinAmountText = coinAmountText;
        this.freeCoinAmountText = freeCoinAmountText;
        this.historiesList = historiesList;
        this.purchaseButton = purchaseButton;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(@Nullable CoinHistoriesActivity activity);

    public abstract void setViewModel(@Nullable CoinHistoriesViewModel viewModel);
}
