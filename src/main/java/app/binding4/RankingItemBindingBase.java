/*
 * Holds the four views RankingItemBinding passes up from its constructor and the eight variable
 * fields its setVariable fills and its executeBindings reads.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RankingItemBindingBase extends ViewDataBinding {
  // views
  @NonNull
  public final android.view.View mBorderView;
  @NonNull
  public final android.widget.TextView mRankView;
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView mAvatarView;
  @NonNull
  public final android.widget.TextView mNameView;
  // variables
  public android.view.View.OnClickListener mClickListener;
  public String mName;
  public java.util.List mRankingList;
  /**
   * An int, so an unset rank and a rank of 0 look the same.
   */
  public int mRank;
  public String mViewerCount;
  public String mAvatarUrl;
  public String mGiftAmount;
  public String mCheerCount;

  public RankingItemBindingBase(Object _bindingComponent, View _root,
      android.view.View appBindingValue, android.widget.TextView appBindingValue1,
      de.hdodenhof.circleimageview.CircleImageView appBindingValue2, android.widget.TextView appBindingValue3) {
    // 0 is the count of observable local fields, matching onFieldChange in RankingItemBinding,
    // which always returns false.
    super(_bindingComponent, _root, 0);
    this.mBorderView = appBindingValue;
    this.mRankView = appBindingValue1;
    this.mAvatarView = appBindingValue2;
    this.mNameView = appBindingValue3;
  }
}
