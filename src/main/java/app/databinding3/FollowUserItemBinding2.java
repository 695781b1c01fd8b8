/*
 * Binds a user row from a CoinHistoryItemViewModel set as variable 85. The row shows name, title
 * and subtitle texts, an avatar that can be shown or hidden and is loaded from a URL, and a badge
 * text that can be shown or hidden. The row layout gets a click listener built with this binding,
 * and onRowClick forwards the target user's id to the view model's onUserClick. Bit 1 marks a new
 * view model and bit 2 a full rebind. executeBindings takes and clears both bits under the lock
 * and applies the matching views.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.datepicker.m0_2;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.data.entity.response.User;

import callback.ClickHandler;
import coinhistories.CoinHistoryItemViewModel;
import app.ui.binding2.ViewExtensions;
import item.ItemBinding;

public final class FollowUserItemBinding2 extends ItemBinding implements ClickHandler {

  public final LinearLayout rowLayout;

  public final m0_2 rowClickListener;

  public long dirtyFlags = -1L;

  public FollowUserItemBinding2(View view, DataBindingComponent component) {
    super(component, view);
    // Six tagged views: 0 is the row layout, 1 the name, 2 the avatar, 3 the title, 4 the subtitle
    // and 5 the badge text.
    Object[] visited = ViewDataBinding.mapBindings(component, view, 6, null, null);
    this.nameText = ((TextView) visited[1]);
    this.titleText = ((TextView) visited[3]);
    this.subtitleText = ((TextView) visited[4]);
    this.badgeText = ((TextView) visited[5]);
    LinearLayout cast0 = (LinearLayout) visited[0];
    this.rowLayout = cast0;
    cast0.setTag(null);
    this.nameText.setTag(null);
    this.avatarImage = ((CircleImageView) visited[2]);
    this.avatarImage.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.badgeText.setTag(null);
    this.setRootTag(view);
    // Created before invalidateAll, so the listener exists by the first pass that attaches it
    // under bit 2.
    this.rowClickListener = new m0_2(this, 1, 14);
    this.invalidateAll();
  }

  @Override
  public final void onRowClick(final int adapterPosition) {
    final CoinHistoryItemViewModel value = (CoinHistoryItemViewModel) this.value;
    boolean isEnabled = value != null;
    if(isEnabled) {
      User judChildJudGetToUser = value.followUser.getToUser();
      if(judChildJudGetToUser != null) {
        int judChildJudGetToUserJudGetId = judChildJudGetToUser.getId();
        value.onUserClick.invoke(judChildJudGetToUserJudGetId);
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String uiStateName = null;
    boolean uiStateIsAvatarShown = false;
    String uiStateSubtitle = null;
    boolean uiStateIsBadgeShown = false;
    String uiStateAvatarUrl = null;
    String uiStateTitle = null;
    int uiStateIsAvatarShownViewVISIBLEViewGONE = 0;
    int uiStateIsBadgeShownViewVISIBLEViewGONE = 0;
    final CoinHistoryItemViewModel value = (CoinHistoryItemViewModel) this.value;
    // Mask 3 means a new view model or a full rebind, and either one re-reads every field. With a
    // null view model all texts become null and both flags false, so the avatar and the badge
    // become GONE.
    if((dirtyFlags & 3L) != 0) {
      boolean valueNull = value != null;
      if(valueNull) {
        // read value.isAvatarShown
        uiStateIsAvatarShown = value.isAvatarShown;
        // read value.name
        uiStateName = value.name;
        // read value.title
        uiStateTitle = value.title;
        // read value.isBadgeShown
        uiStateIsBadgeShown = value.isBadgeShown;
        // read value.avatarUrl
        uiStateAvatarUrl = value.avatarUrl;
        // read value.subtitle
        uiStateSubtitle = value.subtitle;
      }
      if((dirtyFlags & 3L) != 0) {
        if(uiStateIsAvatarShown) {
          dirtyFlags |= 32L;
        } else {
          dirtyFlags |= 16L;
        }
      }
      if((dirtyFlags & 3L) != 0) {
        if(uiStateIsBadgeShown) {
          dirtyFlags |= 8L;
        } else {
          dirtyFlags |= 4L;
        }
      }
      // For example, isAvatarShown true gives VISIBLE, and false gives GONE, which removes the
      // avatar from the layout.
      uiStateIsAvatarShownViewVISIBLEViewGONE = uiStateIsAvatarShown ? View.VISIBLE : View.GONE;
      uiStateIsBadgeShownViewVISIBLEViewGONE = uiStateIsBadgeShown ? View.VISIBLE : View.GONE;
    }
    // The listener does not depend on the view model, so it is attached only on a full rebind (bit
    // 2).
    if((dirtyFlags & 2L) != 0) {
      this.rowLayout.setOnClickListener(this.rowClickListener);
    }
    if((dirtyFlags & 3L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, uiStateName);
      this.avatarImage.setVisibility(uiStateIsAvatarShownViewVISIBLEViewGONE);
      // The avatar URL is loaded even when the avatar is hidden.
      ViewExtensions.loadImage(this.avatarImage, uiStateAvatarUrl);
      TextViewBindingAdapter.setText(this.titleText, uiStateTitle);
      TextViewBindingAdapter.setText(this.subtitleText, uiStateSubtitle);
      this.badgeText.setVisibility(uiStateIsBadgeShownViewVISIBLEViewGONE);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    // Only variable id 85 is accepted, and other ids return false.
    if (85 == variableId) {
      this.value = (CoinHistoryItemViewModel) value;
      synchronized (this) {
        this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(85);
      this.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public final TextView badgeText;

  public final CircleImageView avatarImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView nameText;
}
