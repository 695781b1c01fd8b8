/*
 * Fills a three-view row from a ProductViewData: name and description go into two text views, and
 * the price goes onto a button whose click listener is a separate variable. Setting either
 * variable through setVariable ORs its bit into mDirtyFlags and requests a rebind. executeBindings
 * then copies and clears the flags under the lock and writes only the views whose mask matches.
 * Nothing is observed, so edits to fields of the same ProductViewData do not appear until the
 * variable is set again or invalidateAll runs.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import evrara.ProductViewData;

public final class TitleBinding extends TextAwareBinding {
  public final TextView mboundView1;

  public final TextView mboundView2;

  public final MaterialButton mboundView3;

  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 0x4, the initial-binding
   * bit.
   */
  public long mDirtyFlags = -1;

  public TitleBinding(View root, DataBindingComponent bindingComponent) {
    super(bindingComponent, root);
    // No id map is passed, so the array holds just the four positional slots; slot 0 is the root
    // LinearLayout.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (MaterialButton) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (58 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (85 == variableId) {
      setLabelView((ProductViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private void setClickListener(View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  /**
   * Stored in the base class's untyped labelView field; executeBindings casts it back to
   * ProductViewData.
   */
  private void setLabelView(ProductViewData LabelView) {
    this.labelView = LabelView;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock lets a variable set during this pass schedule
    // another pass instead of being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener ClickListener = this.clickListener;
    ProductViewData LabelView = (ProductViewData) this.labelView;
    String labelViewDescription = null;
    String labelViewName = null;
    boolean androidTextTextUtilsIsEmptyLabelViewDescription = false;
    int androidTextTextUtilsIsEmptyLabelViewDescriptionViewGONEViewVISIBLE = 0;
    String labelViewPrice = null;

    // 0x6 is labelView (0x2) plus initial binding (0x4), so a change to only the click listener
    // skips all text work.
    if ((dirtyFlags & 0x6L) != 0) {

      // When labelView is null, all three strings stay null; this clears the texts, and
      // isEmpty(null) then hides the description.
      if (LabelView != null) {
        // read LabelView.description
        labelViewDescription = LabelView.description;
        // read LabelView.name
        labelViewName = LabelView.name;
        // read LabelView.price
        labelViewPrice = LabelView.price;
      }


      // read android.text.TextUtils.isEmpty(LabelView.description)
      androidTextTextUtilsIsEmptyLabelViewDescription = TextUtils.isEmpty(labelViewDescription);
    if((dirtyFlags & 0x6L) != 0) {
      if(androidTextTextUtilsIsEmptyLabelViewDescription) {
        dirtyFlags |= 0x8L;
      }
      else {
        dirtyFlags |= 0x10L;
      }
    }


      // read android.text.TextUtils.isEmpty(LabelView.description) ? View.GONE : View.VISIBLE
      androidTextTextUtilsIsEmptyLabelViewDescriptionViewGONEViewVISIBLE = androidTextTextUtilsIsEmptyLabelViewDescription ? View.GONE : View.VISIBLE;
    }
    // Example: a description of "" or null makes isEmpty true and mboundView2 GONE, while "Ten
    // coins" shows it with that text.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, labelViewName);
      TextViewBindingAdapter.setText(this.mboundView2, labelViewDescription);
      this.mboundView2.setVisibility(androidTextTextUtilsIsEmptyLabelViewDescriptionViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.mboundView3, labelViewPrice);
    }
    // 0x5 is clickListener (0x1) plus initial binding. A null listener leaves the button with no
    // click listener.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView3.setOnClickListener(ClickListener);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): labelView
      flag 2 (0x4L): initial binding
      flag 3 (0x8L): android.text.TextUtils.isEmpty(labelView.description) is true
      flag 4 (0x10L): android.text.TextUtils.isEmpty(labelView.description) is false
    flag mapping end*/
}
