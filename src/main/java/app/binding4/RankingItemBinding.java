/*
 * Binds eight plain variables of one ranking row to its views: a click listener, name, sender
 * list, rank, viewer count, avatar URL, gift amount and cheer count. Each setVariable branch
 * stores its value, ORs one bit from 0x1 to 0x80 into mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears the bits and writes only the views whose bit, or the
 * full-pass bit 0x100, is set. The bound views come from RankingItemBindingBase and from four
 * fields declared here.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class RankingItemBinding extends RankingItemBindingBase {
  /**
   * Slots 8 to 16 of the 17-slot bindings array come from these ids; of them only slot 16, the
   * border view, is kept, passed to the superclass.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    app.binding4.RankingItemBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.header, 8);
    app.binding4.RankingItemBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.gift_ranking_icon, 9);
    app.binding4.RankingItemBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.viewer_count_icon, 10);
    app.binding4.RankingItemBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.viewer_count_text, 11);
    app.binding4.RankingItemBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.gift_amount_icon, 12);
    app.binding4.RankingItemBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.gift_amount_text, 13);
    app.binding4.RankingItemBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.cheer_count_icon, 14);
    app.binding4.RankingItemBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.cheer_count_text, 15);
    app.binding4.RankingItemBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.border, 16);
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

  // dirty flag
  public long mDirtyFlags = -1L;

  public RankingItemBinding(@NonNull android.view.View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  private RankingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 3 are the rank text, avatar and name views held by the superclass; slot 0 is the
    // root layout.
    super(bindingComponent, root
      , (android.view.View) bindings[16]
      , (android.widget.TextView) bindings[3]
      , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Slots 4 to 7 are found by binding tag, and each tag is cleared once its view is held.
    this.mRankingView = (jp.co.oblato.fenleno.core.ui.common.GiftSenderRankingView) bindings[4];
    this.mRankingView.setTag(null);
    this.mPrimaryText = (android.widget.TextView) bindings[5];
    this.mPrimaryText.setTag(null);
    this.mSecondaryText = (android.widget.TextView) bindings[6];
    this.mSecondaryText.setTag(null);
    this.mTertiaryText = (android.widget.TextView) bindings[7];
    this.mTertiaryText.setTag(null);
    this.mRankView.setTag(null);
    this.mAvatarView.setTag(null);
    this.mNameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 0x100 is in every mask in executeBindings, so after this every view is rewritten once.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x100L;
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
   * No variable here is observable, so no field change ever asks for a rebind.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Ids map to bits as 30 to 0x1, 83 to 0x2, 29 to 0x4, 47 to 0x8, 14 to 0x10, 56 to 0x20, 87 to
   * 0x40 and 28 to 0x80; unknown ids return false and leave the flags untouched.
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
    else if (83 == variableId) {
      this.mName = (java.lang.String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(83);
      super.requestRebind();
    }
    else if (29 == variableId) {
      this.mRankingList = (java.util.List) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(29);
      super.requestRebind();
    }
    else if (47 == variableId) {
      // The Integer is unboxed into int, and null for id 47 is stored as 0. Until it
      // is set, mRank stays 0.
      this.mRank = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) variable);
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(47);
      super.requestRebind();
    }
    else if (14 == variableId) {
      this.mViewerCount = (java.lang.String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(14);
      super.requestRebind();
    }
    else if (56 == variableId) {
      this.mAvatarUrl = (java.lang.String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(56);
      super.requestRebind();
    }
    else if (87 == variableId) {
      this.mGiftAmount = (java.lang.String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(87);
      super.requestRebind();
    }
    else if (28 == variableId) {
      this.mCheerCount = (java.lang.String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x80L;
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
    // Flags are taken and cleared under the lock before the variables are read, so a setVariable
    // during this pass keeps its bit and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    java.lang.String name = mName;
    java.util.List rankingList = mRankingList;
    int rank = mRank;
    java.lang.String viewerCount = mViewerCount;
    java.lang.String avatarUrl = mAvatarUrl;
    java.lang.String giftAmount = mGiftAmount;
    java.lang.String cheer = mCheerCount;
    if ((dirtyFlags & 0x102L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameView, name);
    }
    // The click listener goes on the ranking view, not on the row's root.
    if ((dirtyFlags & 0x101L) != 0) {
        this.mRankingView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x104L) != 0) {
        app.ui.binding2.ViewExtensions.setRanking(this.mRankingView, rankingList);
    }
    if ((dirtyFlags & 0x120L) != 0) {
        app.ui.binding2.ViewExtensions.loadImage(this.mAvatarView, avatarUrl);
    }
    if ((dirtyFlags & 0x108L) != 0) {
        app.ui.binding2.ViewExtensions.setTextResOrEmpty(this.mRankView, rank);
    }
    // Texts are not paired by position: viewerCount goes to mTertiaryText, giftAmount to
    // mPrimaryText and cheerCount to mSecondaryText.
    if ((dirtyFlags & 0x110L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTertiaryText, viewerCount);
    }
    if ((dirtyFlags & 0x140L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPrimaryText, giftAmount);
    }
    if ((dirtyFlags & 0x180L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSecondaryText, cheer);
    }
  }
}
