/*
 * Binds one AccountNotificationItemState to a list row: a click listener and transition name on
 * the container, the formatted date, the title and an unread badge. The item arrives as variable
 * 85 and is registered as observable field 0, so both replacing it and its own change
 * notifications reach the binding; the listener arrives as variable 16. Each source sets its own
 * dirty bit, and executeBindings tests bit masks so each view is rewritten only when a bit it
 * depends on is set.
 */
package app.databinding.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.BindingBase;
import app.notification.model.AccountNotificationItemState;
import app.ui.AndroidExtensionsKt;
import jp.co.oblato.fenleno.data.entity.response.AccountNotification;

public final class AccountNotificationItemBinding extends BindingBase {

    public final LinearLayout container;
    /**
     * Bit 1 means a new or wholly changed item, 2 the listener, 4 a change to item field 79, and 8
     * invalidateAll.
     */
    public long dirtyFlags = -1;
    public final TextView titleText;
    public final TextView unreadBadge;

    public AccountNotificationItemBinding(View root, DataBindingComponent bindings) {
        // Four slots, all from tagged views; no id map is needed.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, null));
    }

    private AccountNotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.unreadBadge = (TextView) bindings[2];
        this.unreadBadge.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        ((TextView) this.primaryView).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside masks 9, 10 and 13, so a full invalidate refreshes every view.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (16 == variableId) {
            // The listener is kept in the inherited viewModel field; bit 2 makes the next pass
            // reattach it.
            this.viewModel = (View.OnClickListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
            return true;
        } else if (85 != variableId) {
            return false;
        } else {
            AccountNotificationItemState notificationItem = (AccountNotificationItemState) variable;
            // Moves observation from any previous item to this one under local field 0, so the
            // item's property notifications arrive in onFieldChange.
            updateRegistration(0, notificationItem);
            this.secondaryView = notificationItem;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(85);
            super.requestRebind();
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field id 0 marks the whole item changed (bit 1); field 79 sets only bit 4, which
                // only the badge mask 13 includes; returning true asks for a rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                } else if (fieldId == 79) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                } else {
                    return false;
                }
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = (View.OnClickListener) this.viewModel;
        AccountNotificationItemState notificationItem = (AccountNotificationItemState) this.secondaryView;
        int unreadBadgeVisibility = 0;
        String transitionName = null;
        String dateString = null;
        String titleString = null;
        // Mask 13 is bits 1, 4 and 8, the inputs of the unread badge.
        if ((flags & 13) != 0) {
            boolean unread = notificationItem != null ? notificationItem.unread : false;
            if ((flags & 13) != 0) {
                // Bits 16 and 32 lie outside masks 9, 10 and 13, so they do not change which
                // branches below run.
                flags |= unread ? 32L : 16L;
            }
            if (!unread) {
                // A null item counts as read, so its badge is hidden; an unread item keeps 0,
                // which is VISIBLE.
                unreadBadgeVisibility = View.GONE;
            }
            // Mask 9 is bits 1 and 8: a change to field 79 alone (flags 4) leaves the texts and
            // transition name untouched.
            if ((flags & 9) != 0) {
                AccountNotification notification = null;
                if (notificationItem != null) {
                    dateString = AndroidExtensionsKt.formatDateWithWeekday(notificationItem.notification.getPublishedAt());
                    notification = notificationItem.notification;
                    // The notification id becomes the container's transition name.
                    transitionName = notification.getId();
                }
                if (notification != null) {
                    titleString = notification.getTitle();
                }
            }
        }
        // Mask 10 is bits 2 and 8; a null listener clears the click handler.
        if ((flags & 10) != 0) {
            this.container.setOnClickListener(onClickListener);
        }
        if ((flags & 9) != 0) {
            // View.setTransitionName exists only from API 21.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.container.setTransitionName(transitionName);
            }
            // titleText receives the formatted date and primaryView the title.
            TextViewBindingAdapter.setText(this.titleText, dateString);
            TextViewBindingAdapter.setText((TextView) this.primaryView, titleString);
        }
        if ((flags & 13) != 0) {
            this.unreadBadge.setVisibility(unreadBadgeVisibility);
        }
    }
}
