/*
 * Binds a group summary row. It shows an avatar image, the group name and a description formatted
 * from the user and movie counts, plus a GroupActionButton. The button's enabled state, request
 * status and click listener each come from separate variables. Each of the five variables owns one
 * dirty bit: 1 group, 2 request status, 4 admin flag, 8 secondary listener, 16 primary listener.
 * invalidateAll sets bit 32. executeBindings tests each group of views against its own bit or'd
 * with 32, so changing one variable only touches the views that depend on it.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import app.profile.group.UserGroupItem;
import app.ui.binding2.ViewExtensions;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.GroupRequestStatus;
import jp.co.oblato.fenleno.profile.group.GroupActionButton;
import kotlin.jvm.internal.Intrinsics;

public final class GroupSummaryBinding extends GroupItemBindingBase {

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public GroupSummaryBinding(View view, DataBindingComponent component) {
    // Maps the five tagged views once and hands the array to the private constructor, because the
    // base constructor call must come first and already needs the views.
    this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
  }

  // The tagged views are mapped once and handed to the base binding.
  private GroupSummaryBinding(DataBindingComponent component, View view, Object[] visited) {
    // Index 1 is the avatar, 2 the name, 3 the description and 4 the action button. Index 0, the
    // root layout, is kept in this class.
    super(component, view, ((CircleImageView) visited[1]), ((GroupActionButton) visited[4]), ((TextView) visited[2]), ((TextView) visited[3]));
    this.avatarImage.setTag(null);
    this.actionButton.setTag(null);
    ConstraintLayout cast0 = (ConstraintLayout) visited[0];
    this.rootLayout = cast0;
    cast0.setTag(null);
    this.nameText.setTag(null);
    this.descriptionText.setTag(null);
    this.setRootTag(view);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    GroupRequestStatus requestStatus = this.requestStatus;
    UserGroupItem groupViewModel = this.groupViewModel;
    View.OnClickListener secondaryClickListener = this.secondaryClickListener;
    boolean isAdmin = this.isAdmin;
    android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;
    java.lang.String javaLangStringGetContextGetGroupSummaryGroupViewModelUsersCountGroupViewModelUserMoviesCount = null;
    String groupViewModelGroupName = null;
    String groupViewModelImageUrl = null;
    String groupViewModelUsersCount = null;
    String groupViewModelUserMoviesCount = null;
    // Mask 33 is bit 1 or the full-rebind bit 32. With a null group every field stays null, and
    // the description is still formatted with two null arguments.
    if((dirtyFlags & 33L) != 0) {
      if(groupViewModel != null) {
        // read groupViewModel.imageUrl
        groupViewModelImageUrl = groupViewModel.imageUrl;
        // read groupViewModel.usersCount
        groupViewModelUsersCount = groupViewModel.usersCount;
        // read groupViewModel.groupName
        groupViewModelGroupName = groupViewModel.name;
        // read groupViewModel.userMoviesCount
        groupViewModelUserMoviesCount = groupViewModel.userMoviesCount;
      }
      // read @string/group_summary
      javaLangStringGetContextGetGroupSummaryGroupViewModelUsersCountGroupViewModelUserMoviesCount = this.descriptionText.getResources().getString(R.string.group_summary, groupViewModelUsersCount, groupViewModelUserMoviesCount);
    }
    if((dirtyFlags & 33L) != 0) {
      ViewExtensions.loadImage(this.avatarImage, groupViewModelImageUrl);
      TextViewBindingAdapter.setText(this.nameText, groupViewModelGroupName);
      TextViewBindingAdapter.setText(this.descriptionText, javaLangStringGetContextGetGroupSummaryGroupViewModelUsersCountGroupViewModelUserMoviesCount);
    }
    // Mask 36 is isAdmin (bit 4) or a full rebind. The button is enabled only when isAdmin is
    // true.
    if((dirtyFlags & 36L) != 0) {
      this.actionButton.setEnabled(isAdmin);
    }
    // Mask 40 is the secondary listener (bit 8), which goes on the action button.
    if((dirtyFlags & 40L) != 0) {
      this.actionButton.setOnClickListener(secondaryClickListener);
    }
    // Mask 34 is the request status (bit 2) or a full rebind. The Kotlin null checks throw when
    // requestStatus is null, so a status must be set before the first binding pass runs.
    if((dirtyFlags & 34L) != 0) {
      GroupActionButton actionButton = this.actionButton;
      Intrinsics.checkNotNullParameter(actionButton, "<this>");
      Intrinsics.checkNotNullParameter(requestStatus, "requestStatus");
      actionButton.setRequestStatus(requestStatus);
    }
    // Mask 48 is the primary listener (bit 16), which goes on the whole row rather than on the
    // button.
    if((dirtyFlags & 48L) != 0) {
      this.rootLayout.setOnClickListener(primaryClickListener);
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
      // Only bit 32 is set. Every mask in executeBindings includes it, so all views are reapplied.
      this.dirtyFlags = 32L;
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
    // Variable ids are 36 group, 62 request status, 10 admin flag, 1 secondary listener and 37
    // primary listener. Each one sets its own bit, notifies the property and requests a rebind;
    // unknown ids return false.
    if (36 == variableId) {
      this.groupViewModel = (UserGroupItem) value;
      synchronized (this) {
        this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(36);
      this.requestRebind();
    }
    else if (62 == variableId) {
      this.requestStatus = (GroupRequestStatus) value;
      synchronized (this) {
        this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(62);
      this.requestRebind();
    }
    else if (10 == variableId) {
      this.isAdmin = (Boolean) value;
      synchronized (this) {
        this.dirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(10);
      this.requestRebind();
    }
    else if (1 == variableId) {
      this.secondaryClickListener = (View.OnClickListener) value;
      synchronized (this) {
        this.dirtyFlags |= 8L;
      }
      this.notifyPropertyChanged(1);
      this.requestRebind();
    }
    else if (37 == variableId) {
      this.primaryClickListener = (View.OnClickListener) value;
      synchronized (this) {
        this.dirtyFlags |= 16L;
      }
      this.notifyPropertyChanged(37);
      this.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
