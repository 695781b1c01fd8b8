/*
 * Abstract binding for a notification settings view with email and push MaterialSwitch controls
 * and a status TextView. It holds a nullable view model and dialog fragment that are set through
 * the two abstract setters. NotificationSwitchListener reads the switches and viewModel from this
 * type to write switch changes back.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

import jp.co.oblato.fenleno.profile.followuser.NotificationSettingsViewModel;
import profile.followuser.coroutine.NotificationSettingsDialogFragment;

public abstract class NotificationSettingsBindingBase extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public final MaterialSwitch emailSwitch;
    @NonNull
    public final MaterialSwitch pushSwitch;
    @Nullable
    public NotificationSettingsViewModel viewModel;
    @Nullable
    public NotificationSettingsDialogFragment notificationSettings;
    @NonNull
    public final TextView statusText;

    public NotificationSettingsBindingBase(Object _bindingComponent, View _root,
        MaterialSwitch emailSwitch,
        MaterialSwitch pushSwitch,
        TextView statusText) {
        // Reserves four local field slots for observable fields, unlike AccessSettingsBindingBase
        // and GroupItemBindingBase, which pass 0.
        super(_bindingComponent, _root, 4);
        this.emailSwitch = emailSwitch;
        this.pushSwitch = pushSwitch;
        this.statusText = statusText;
    }

    public abstract void setViewModel(@Nullable NotificationSettingsViewModel ViewModel);
    public abstract void setNotificationSettings(@Nullable NotificationSettingsDialogFragment NotificationSettings);
}
