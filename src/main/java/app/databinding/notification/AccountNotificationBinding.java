/*
 * Abstract base for the binding of the account notification detail layout: it holds the title and
 * toolbar views and the bound notification, and its static inflate lets DataBindingUtil build the
 * concrete binding registered for that layout.
 */
package app.databinding.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import jp.co.oblato.fenleno.data.entity.response.AccountNotification;

public abstract class AccountNotificationBinding extends ViewDataBinding {
    /**
     * Written by the concrete setNotification and read by its executeBindings; null until a
     * notification is set.
     */
    public AccountNotification notification;
    public final TextView titleText;
    public final MaterialToolbar toolbar;

    public abstract void setNotification(AccountNotification accountNotification);

    public AccountNotificationBinding(View root, TextView titleText, MaterialToolbar toolbar, Object bindingComponent) {
        // Zero observable local fields, so nothing bound here is watched for property changes.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * Returns the binding the data binding library creates for this layout; with attachToRoot
     * false the view is inflated but not added to root.
     */
    public static AccountNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, jp.co.oblato.fenleno.R.layout.fragment_account_notification_detail, root, attachToRoot);
    }
}
