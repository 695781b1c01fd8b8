/*
 * Binds five plain variables to a compact ranking row that has no rank, name or avatar views: a
 * click listener, a sender list and three strings. Setting a known variable ORs one of the bits
 * 0x1 to 0x10 into mDirtyFlags and schedules a rebind. executeBindings clears the flags under the
 * lock and writes only the views whose bit, or the full-pass bit 0x20, is set. The icon,
 * count-text and border views found by id are handed to CallItemBindingBase and never written
 * here.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding4.CallItemBindingBase;

public final class RankingItemCompactBinding extends CallItemBindingBase {
  /**
   * Fills slots 5 to 12 of the 13-slot array; all of them go to the superclass constructor, in the
   * order of its parameters rather than slot order.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    app.binding4.RankingItemCompactBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.gift_ranking_icon, 5);
    app.binding4.RankingItemCompactBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.viewer_count_icon, 6);
    app.binding4.RankingItemCompactBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.viewer_count_text, 7);
    app.binding4.RankingItemCompactBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.gift_amount_icon, 8);
    app.binding4.RankingItemCompactBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.gift_amount_text, 9);
    app.binding4.RankingItemCompactBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.cheer_count_icon, 10);
    app.binding4.RankingItemCompactBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.cheer_count_text, 11);
    app.binding4.RankingItemCompactBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.border, 12);
  }

  // views
  @NonNull
  public final jp.co.oblato.fenleno.core.ui.common.GiftSenderRankingView mRankingView;
  @NonNull
  public final android.widget.TextView mPrimaryText;
  @NonNull
  public final android.widget.TextView mSecondaryText;
  @NonNull
  public final android.widget.TextView mTertiaryText;
  // Variables 30, 29, 14, 87 and 28: the ranking's click listener and senders, and the three texts.
  public android.view.View.OnClickListener mClickListener;
  public java.util.List mFilename;
  public String mDataModel;
  public String mThumbnailImage;
  public String mDetailsLayout;

  // dirty flag
  public long mDirtyFlags = -1L;

  public RankingItemCompactBinding(@NonNull android.view.View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private RankingItemCompactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (android.view.View) bindings[12]
      , (android.widget.TextView) bindings[11]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.TextView) bindings[7]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Slots 1 to 4, found by binding tag, hold the only views this class writes.
    this.mRankingView = (jp.co.oblato.fenleno.core.ui.common.GiftSenderRankingView) bindings[1];
    this.mRankingView.setTag(null);
    this.mPrimaryText = (android.widget.TextView) bindings[2];
    this.mPrimaryText.setTag(null);
    this.mSecondaryText = (android.widget.TextView) bindings[3];
    this.mSecondaryText.setTag(null);
    this.mTertiaryText = (android.widget.TextView) bindings[4];
    this.mTertiaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 0x20 is in every mask in executeBindings, so the first pass writes all four views.
   */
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

  /**
   * No variable here is observable, so field changes are ignored.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Ids map to bits as 30 to 0x1, 29 to 0x2, 14 to 0x4, 87 to 0x8 and 28 to 0x10; ids that
   * RankingItemBinding also takes, such as 83, 47 and 56, return false here like any unknown id.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (30 == variableId) {
      this.mClickListener = (android.view.View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(30);
      super.requestRebind();
    }
    else if (29 == variableId) {
      this.mFilename = (java.util.List) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(29);
      super.requestRebind();
    }
    else if (14 == variableId) {
      this.mDataModel = (java.lang.String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(14);
      super.requestRebind();
    }
    else if (87 == variableId) {
      this.mThumbnailImage = (java.lang.String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(87);
      super.requestRebind();
    }
    else if (28 == variableId) {
      this.mDetailsLayout = (java.lang.String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(28);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    java.util.List filename = mFilename;
    java.lang.String dataModel = mDataModel;
    java.lang.String thumbnailImage = mThumbnailImage;
    java.lang.String detailsLayout = mDetailsLayout;
    // mFilename feeds setRanking; of the strings, mDataModel goes to mTertiaryText,
    // mThumbnailImage to mPrimaryText and mDetailsLayout to mSecondaryText.
    if ((dirtyFlags & 0x22L) != 0) {
        app.ui.binding2.ViewExtensions.setRanking(this.mRankingView, filename);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        this.mRankingView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTertiaryText, dataModel);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPrimaryText, thumbnailImage);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSecondaryText, detailsLayout);
    }
  }
}
