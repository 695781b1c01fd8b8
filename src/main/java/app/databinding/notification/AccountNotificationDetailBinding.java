/*
 * Binds one AccountNotification to the detail screen, filling the title, formatted date and body
 * text views. Changes are tracked in a dirty-flag bit set: setNotification ORs in bit 1,
 * invalidateAll resets it to bit 2, and each asks the framework to rebind. executeBindings then
 * takes and clears the flags under the object lock and rewrites all three texts if either bit was
 * set. The constructor invalidates once, so a first binding pass runs even before any notification
 * is set.
 */
package app.databinding.notification;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.Date;

import app.ui.AndroidExtensionsKt;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.common.WebLinkifyTextView;
import jp.co.oblato.fenleno.data.entity.response.AccountNotification;

public final class AccountNotificationDetailBinding extends AccountNotificationBinding {

    /**
     * Maps the toolbar, found by id rather than by a binding tag, to slot 4 of the array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView dateText;
    public final WebLinkifyTextView body;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public AccountNotificationDetailBinding(View root, DataBindingComponent bindings) {
        // Five slots: 0 to 3 come from the layout's tagged views and 4 from sViewsWithIds.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, sViewsWithIds));
    }

    private AccountNotificationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (TextView) bindings[1], (MaterialToolbar) bindings[4], bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.body = (WebLinkifyTextView) bindings[3];
        this.body.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any earlier bits; bit 2 alone still passes the
            // mask 3 test in executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change since the last executeBindings is waiting.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 53 is handled, and it goes through setNotification; any other id is
        // refused with false.
        if (53 != variableId) {
            return false;
        }
        setNotification((AccountNotification) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    public void setNotification(AccountNotification notification) {
        // Stored before the flag is set so the rebind requested below reads the new value.
        this.notification = notification;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock; a change that arrives during binding sets fresh
            // bits and triggers another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountNotification notification = this.notification;
        Date publishedAt = null;
        String title = null;
        String body = null;
        String dateString = null;
        // Mask 3 covers bit 1 (new notification) and bit 2 (invalidateAll); for example, flags 2
        // after construction pass, and flags 0 skip every update.
        if ((j & 3) != 0) {
            if (notification != null) {
                publishedAt = notification.getPublishedAt();
                title = notification.getTitle();
                body = notification.getBody();
            }
            // Runs even when notification is null, in which case it receives a null date.
            dateString = AndroidExtensionsKt.formatDateWithWeekday(publishedAt);
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateString);
            TextViewBindingAdapter.setText(this.body, body);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
