/*
 * Abstract base holding the nullable AccessSettingsHandler that AccessSettingsBinding reads in
 * onClick; the 0 passed to ViewDataBinding is the local field count, so no observable fields are
 * tracked.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import profile.followuser.coroutine.AccessSettingsHandler;

public abstract class AccessSettingsBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ROOT_INDEX = 0;
    @Nullable
    public AccessSettingsHandler accessSettings;

    public AccessSettingsBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root,DEFAULT_ROOT_INDEX);
    }

    public abstract void setAccessSettings(@Nullable AccessSettingsHandler AccessSettings);
}
