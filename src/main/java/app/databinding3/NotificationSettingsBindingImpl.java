/*
 * Binds a notification-settings dialog: a title formatted with the user's username and two rows,
 * each holding a MaterialSwitch. Four LiveData<Boolean> values of NotificationSettingsViewModel
 * drive the switches' checked and enabled states. Each is registered under its own slot, 0 to 3,
 * so a change reaches onFieldChange, which sets that slot's bit (1, 2, 4 or 8) and triggers a
 * rebind. setNotificationSettings sets bit 16, setViewModel bit 32 and invalidateAll bit 64.
 * Tapping a row goes through onRowClick, which flips the matching switch in the dialog fragment's
 * binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.datepicker.m0_2;
import com.google.android.material.materialswitch.MaterialSwitch;

import callback.ClickHandler;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.FollowUser;
import jp.co.oblato.fenleno.profile.followuser.NotificationSettingsViewModel;
import profile.followuser.coroutine.NotificationSettingsDialogFragment;

@SuppressWarnings("unchecked")
public final class NotificationSettingsBindingImpl extends NotificationSettingsBindingBase implements ClickHandler {

  public final LinearLayout firstRowLayout;

  public final LinearLayout secondRowLayout;

  public final m0_2 firstRowListener;

  public final m0_2 secondRowListener;

  /**
   * The two switch listeners are built with ids 1 and 0. On a full rebind they are attached as the
   * inverse-binding listeners of the push switch and the email switch.
   */
  public final NotificationSwitchListener firstSwitchListener = new NotificationSwitchListener(this, 1);

  public final NotificationSwitchListener secondSwitchListener = new NotificationSwitchListener(this, 0);

  /**
   * Bits: 1 chat pending, 2 post pending, 4 chat enabled and 8 post enabled, all set by LiveData
   * changes; 16 dialog fragment, 32 view model and 64 full rebind.
   */
  public long dirtyFlags = -1L;

  public NotificationSettingsBindingImpl(View view, DataBindingComponent component) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, null));
  }

  // The tagged views are mapped once and handed to the base binding.
  private NotificationSettingsBindingImpl(DataBindingComponent component, View view, Object[] visited) {
    // Index 3 is the push switch, 5 the email switch and 1 the title text. Index 0 is the root,
    // and 2 and 4 are the rows holding the switches.
    super(component, view, ((MaterialSwitch) visited[3]), ((MaterialSwitch) visited[5]), ((TextView) visited[1]));
    this.pushSwitch.setTag(null);
    this.emailSwitch.setTag(null);
    ((LinearLayout) visited[0]).setTag(null);
    LinearLayout cast0 = (LinearLayout) visited[2];
    this.firstRowLayout = cast0;
    cast0.setTag(null);
    LinearLayout cast1 = (LinearLayout) visited[4];
    this.secondRowLayout = cast1;
    cast1.setTag(null);
    this.statusText.setTag(null);
    this.setRootTag(view);
    // Ids 1 and 2 here are the two cases handled by onRowClick.
    this.firstRowListener = new m0_2(this, 1, 14);
    this.secondRowListener = new m0_2(this, 2, 14);
    this.invalidateAll();
  }

  @Override
  public final void onRowClick(final int adapterPosition) {
    // Case 1 toggles the push switch and case 2 the email switch, both in the fragment's own
    // binding rather than in this one. With no fragment or no binding the tap does nothing.
    switch(adapterPosition) {
      case 1:
        final NotificationSettingsDialogFragment notificationSettings = this.notificationSettings;
        boolean isEnabled = notificationSettings != null;
        if(isEnabled) {
          NotificationSettingsBindingBase binding = notificationSettings.binding;
          if(binding != null) {
            MaterialSwitch cast0 = binding.pushSwitch;
            cast0.setChecked(!cast0.isChecked());
          }
        }
        break;
      case 2:
        final NotificationSettingsDialogFragment notificationSettings2 = this.notificationSettings;
        boolean isEnabled2 = notificationSettings2 != null;
        if(isEnabled2) {
          NotificationSettingsBindingBase binding2 = notificationSettings2.binding;
          if(binding2 != null) {
            MaterialSwitch cast1 = binding2.emailSwitch;
            cast1.setChecked(!cast1.isChecked());
          }
        }
        break;
    }
  }

  @Override
  public final void setNotificationSettings(final NotificationSettingsDialogFragment notificationSettings) {
    this.notificationSettings = notificationSettings;
    synchronized (this) {
      // Bit 16 appears in none of the masks in executeBindings, because the fragment is only read
      // when a row is tapped.
      this.dirtyFlags |= 16L;
    }
    this.notifyPropertyChanged(21);
    this.requestRebind();
  }

  @Override
  public final void setViewModel(final NotificationSettingsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 32 is part of every value mask, so a new view model re-registers all four LiveData and
      // refreshes the title.
      this.dirtyFlags |= 32L;
    }
    this.notifyPropertyChanged(85);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelIsChatNotifyPending = false;
    FollowUser viewModelUser = null;
    boolean viewModelIsPostNotifyPending = false;
    boolean viewModelIsChatNotifyEnabled = false;
    NotificationSettingsViewModel viewModel = this.viewModel;
    boolean viewModelIsPostNotifyEnabled = false;
    String javaLangStringViewModelUserUsername = null;
    java.lang.String javaLangStringUserNotificationSetti = null;
    // Mask 111 is the union of every bit that makes executeBindings read values; bit 16 is not in
    // it.
    if((dirtyFlags & 111L) != 0) {
      // Mask 97 is bit 1, 32 or 64. Registering slot 0 moves the observer to the current LiveData,
      // or drops it when the view model is null. safeUnbox turns a null value into false.
      if((dirtyFlags & 97L) != 0) {
        // read viewModel.isChatNotifyPending
        LiveData<Boolean> viewModelIsChatNotifyPending1 = null;
        if(viewModel != null) {
          viewModelIsChatNotifyPending1 = viewModel.isChatNotifyPending;
        }
        this.updateLiveDataRegistration(0, viewModelIsChatNotifyPending1);
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChatNotifyPending.getValue())
        Boolean viewModelIsChatNotifyPendingGetValue = null;
        if(viewModelIsChatNotifyPending1 != null) {
          viewModelIsChatNotifyPendingGetValue = viewModelIsChatNotifyPending1.getValue();
        }
        viewModelIsChatNotifyPending = ViewDataBinding.safeUnbox(viewModelIsChatNotifyPendingGetValue);
      }
      // Mask 96 means only a new view model or a full rebind recomputes the title. A null view
      // model or user leaves the username null, and that null is still passed as the format
      // argument.
      if((dirtyFlags & 96L) != 0) {
        if(viewModel != null) {
          // read viewModel.getUser()
          viewModelUser = viewModel.getUser();
        }
        if(viewModelUser != null) {
          // read viewModel.getUser().getUsername()
          javaLangStringViewModelUserUsername = viewModelUser.getUsername();
        }
        // read @string/dialog_title_user_notification_settings
        javaLangStringUserNotificationSetti = this.statusText.getResources().getString(R.string.dialog_title_user_notification_settings, javaLangStringViewModelUserUsername);
      }
      // Mask 98 uses slot 1 and reads isPostNotifyPending, following the same registration rule.
      if((dirtyFlags & 98L) != 0) {
        // read viewModel.isPostNotifyPending
        LiveData<Boolean> viewModelIsPostNotifyPending1 = null;
        if(viewModel != null) {
          viewModelIsPostNotifyPending1 = viewModel.isPostNotifyPending;
        }
        this.updateLiveDataRegistration(1, viewModelIsPostNotifyPending1);
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPostNotifyPending.getValue())
        Boolean viewModelIsPostNotifyPendingGetValue = null;
        if(viewModelIsPostNotifyPending1 != null) {
          viewModelIsPostNotifyPendingGetValue = viewModelIsPostNotifyPending1.getValue();
        }
        viewModelIsPostNotifyPending = ViewDataBinding.safeUnbox(viewModelIsPostNotifyPendingGetValue);
      }
      // Mask 100 uses slot 2 and reads isChatNotifyEnabled.
      if((dirtyFlags & 100L) != 0) {
        // read viewModel.isChatNotifyEnabled
        LiveData<Boolean> viewModelIsChatNotifyEnabled1 = null;
        if(viewModel != null) {
          viewModelIsChatNotifyEnabled1 = viewModel.isChatNotifyEnabled;
        }
        this.updateLiveDataRegistration(2, viewModelIsChatNotifyEnabled1);
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChatNotifyEnabled.getValue())
        Boolean viewModelIsChatNotifyEnabledGetValue = null;
        if(viewModelIsChatNotifyEnabled1 != null) {
          viewModelIsChatNotifyEnabledGetValue = viewModelIsChatNotifyEnabled1.getValue();
        }
        viewModelIsChatNotifyEnabled = ViewDataBinding.safeUnbox(viewModelIsChatNotifyEnabledGetValue);
      }
      // Mask 104 uses slot 3 and reads isPostNotifyEnabled.
      if((dirtyFlags & 104L) != 0) {
        // read viewModel.isPostNotifyEnabled
        LiveData<Boolean> viewModelIsPostNotifyEnabled1 = null;
        if(viewModel != null) {
          viewModelIsPostNotifyEnabled1 = viewModel.isPostNotifyEnabled;
        }
        this.updateLiveDataRegistration(3, viewModelIsPostNotifyEnabled1);
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPostNotifyEnabled.getValue())
        Boolean viewModelIsPostNotifyEnabledGetValue = null;
        if(viewModelIsPostNotifyEnabled1 != null) {
          viewModelIsPostNotifyEnabledGetValue = viewModelIsPostNotifyEnabled1.getValue();
        }
        viewModelIsPostNotifyEnabled = ViewDataBinding.safeUnbox(viewModelIsPostNotifyEnabledGetValue);
      }
    }
    // The push switch's checked state follows isPostNotifyEnabled. For example, a change to
    // isChatNotifyEnabled sets only bit 4, so this block is skipped and only the enabled-state
    // block below runs.
    if((dirtyFlags & 104L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.pushSwitch, viewModelIsPostNotifyEnabled);
    }
    // isChatNotifyEnabled sets the enabled state of the push switch and of the first row.
    if((dirtyFlags & 100L) != 0) {
      this.pushSwitch.setEnabled(viewModelIsChatNotifyEnabled);
      this.firstRowLayout.setEnabled(viewModelIsChatNotifyEnabled);
    }
    // The listeners depend on no variable, so they are attached only on a full rebind (bit 64).
    // Null is passed as the plain checked-change listener and the switch listener as the
    // inverse-binding listener.
    if((dirtyFlags & 64L) != 0) {
      CompoundButtonBindingAdapter.setListeners(this.pushSwitch, null, this.firstSwitchListener);
      this.firstRowLayout.setOnClickListener(this.firstRowListener);
      this.secondRowLayout.setOnClickListener(this.secondRowListener);
      CompoundButtonBindingAdapter.setListeners(this.emailSwitch, null, this.secondSwitchListener);
    }
    // The second row and the email switch are enabled from isChatNotifyPending, while the email
    // switch's checked state comes from isPostNotifyPending.
    if((dirtyFlags & 97L) != 0) {
      this.secondRowLayout.setEnabled(viewModelIsChatNotifyPending);
      this.emailSwitch.setEnabled(viewModelIsChatNotifyPending);
    }
    if((dirtyFlags & 98L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.emailSwitch, viewModelIsPostNotifyPending);
    }
    if((dirtyFlags & 96L) != 0) {
      TextViewBindingAdapter.setText(this.statusText, javaLangStringUserNotificationSetti);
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
      // Bit 64 alone is set, and every mask in executeBindings includes it.
      this.dirtyFlags = 64L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, and any other slot returns
    // false.
    switch(localFieldId) {
      case 0:
        return onChangeViewModelIsChatNotifyPending((MutableLiveData<Boolean>) object, fieldId);
      case 1:
        return onChangeViewModelIsPostNotifyPending((MutableLiveData<Boolean>) object, fieldId);
      case 2:
        return onChangeViewModelIsChatNotifyEnabled((MutableLiveData<Boolean>) object, fieldId);
      case 3:
        return onChangeViewModelIsPostNotifyEnabled((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelIsChatNotifyPending(
      final MutableLiveData<Boolean> ViewModelIsChatNotifyPending, final int fieldId) {
    // fieldId 0 means the LiveData value itself changed. The bit is set under the lock, and
    // returning true makes the base class request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelIsPostNotifyPending(
      final MutableLiveData<Boolean> ViewModelIsPostNotifyPending, final int fieldId) {
    // Same rule for slot 1, which sets bit 2.
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelIsChatNotifyEnabled(
      final MutableLiveData<Boolean> ViewModelIsChatNotifyEnabled, final int fieldId) {
    // Same rule for slot 2, which sets bit 4.
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelIsPostNotifyEnabled(
      final MutableLiveData<Boolean> ViewModelIsPostNotifyEnabled, final int fieldId) {
    // Same rule for slot 3, which sets bit 8.
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    // Id 21 routes to setNotificationSettings and id 85 to setViewModel, so both paths set the
    // same bits. Other ids return false.
    if (21 == variableId) {
      setNotificationSettings((NotificationSettingsDialogFragment) value);
    }
    else if (85 == variableId) {
      setViewModel((NotificationSettingsViewModel) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
