/*
 * Writes a switch's checked state back into the view model when the switch changes, the reverse
 * direction of a two-way binding. Each instance is tied to one NotificationSettingsBindingBase and
 * one switchIndex chosen at construction.
 */
package app.databinding3;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import jp.co.oblato.fenleno.profile.followuser.NotificationSettingsViewModel;

public final class NotificationSwitchListener implements InverseBindingListener {


    public final int switchIndex;
    public final NotificationSettingsBindingBase binding;

    public NotificationSwitchListener(NotificationSettingsBindingBase binding, int switchIndex) {
        this.switchIndex = switchIndex;
        this.binding = binding;
    }
    @Override
    public final void onChange() {
        NotificationSettingsBindingBase binding = this.binding;
        // Index 0 handles emailSwitch; every other value falls to default and handles pushSwitch.
        switch (switchIndex) {
            case 0: {
                // Inverse of viewModel.isEmailNotifyEnabled from emailSwitch
                boolean callbackArg_0 = binding.emailSwitch.isChecked();
                NotificationSettingsViewModel viewModel = binding.viewModel;
                // The view model and its LiveData are read at callback time, so a change made
                // while either is null is dropped rather than queued.
                if (viewModel != null) {
                    MutableLiveData<Boolean> viewModelIsEmailNotifyEnabled = viewModel.isPostNotifyPending;
                    if (viewModelIsEmailNotifyEnabled != null) {
                        // setValue is the main-thread LiveData setter, which suits a callback
                        // raised by the switch.
                        viewModelIsEmailNotifyEnabled.setValue(callbackArg_0);
                    }
                }
                return;
            }
            default: {
                // Inverse of viewModel.isPostNotifyEnabled from pushSwitch
                boolean callbackArg_0 = binding.pushSwitch.isChecked();
                NotificationSettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> viewModelIsPostNotifyEnabled = viewModel.isPostNotifyEnabled;
                    if (viewModelIsPostNotifyEnabled != null) {
                        viewModelIsPostNotifyEnabled.setValue(callbackArg_0);
                    }
                }
                return;
            }
        }
    }
}
