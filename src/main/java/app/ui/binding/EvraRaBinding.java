/*
 * Holds the views of an inflated layout plus the current EvraRaViewModel. A subclass passes the
 * views in through the constructor, and its setViewModel stores the model and schedules a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import jp.co.oblato.fenleno.evrara.EvraRaViewModel;

public abstract class EvraRaBinding extends ViewDataBinding {
  public final ImageView purchaseButton;

  public final TextView coinAmountView;

  public final TextView freeCoinLabel;

  public final EpoxyRecyclerView itemList;

  public final MaterialToolbar toolbar;

  public final View viewBorder;

  public EvraRaViewModel viewModel;

  public EvraRaBinding(Object _bindingComponent, View _root, ImageView purchaseButton,
      TextView coinAmountView, TextView freeCoinLabel, EpoxyRecyclerView itemList,
      MaterialToolbar toolbar, View viewBorder) {
    // The 4 is the number of observed fields the base class tracks. The subclass registers its
    // LiveData under local ids 0 through 3.
    super(_bindingComponent, _root, 4);
    this.purchaseButton = purchaseButton;
    this.coinAmountView = coinAmountView;
    this.freeCoinLabel = freeCoinLabel;
    this.itemList = itemList;
    this.toolbar = toolbar;
    this.viewBorder = viewBorder;
  }

  public abstract void setViewModel(EvraRaViewModel viewModel);
}
