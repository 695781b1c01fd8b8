/*
 * Binds one followed-user row. Each of four variables set through setVariable stores its value,
 * sets its own bit in dirtyFlags and requests a rebind. executeBindings later reads and clears
 * those bits under the object lock and updates only the views tied to the set bits. The
 * FollowUiState kept in imageView drives the avatar, name, notification icon and follow button.
 * The listeners kept in item, clickListener and textView go to the follow button, the whole row
 * and the notification icon. The constructor ends with invalidateAll, so the first pass applies
 * everything.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.common.FollowButton;
import profile.followuser.coroutine.FollowUiState;
import app.ui.binding2.ViewExtensions;

public final class FollowUserItemBinding extends ImageTextBinding {

    /**
     * Pending-change bits: 0x1 item, 0x2 clickListener, 0x4 textView, 0x8 imageView state, 0x10
     * full refresh. The constructor overwrites the -1 start value through invalidateAll.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView notificationIcon;

    @NonNull
    public final FollowButton followButton;

    public FollowUserItemBinding(@NonNull View rootView, @NonNull DataBindingComponent bindingComponent) {
        super(bindingComponent, rootView);
        // The five tagged views come back as array slots 0 to 4 in layout order. Each view's tag
        // is cleared once its field holds it.
        Object[] bindings = mapBindings(bindingComponent, rootView, 5, null, null);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.avatarImage = (CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.notificationIcon = (ImageView) bindings[3];
        this.notificationIcon.setTag(null);
        this.followButton = (FollowButton) bindings[4];
        this.followButton.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The value is assigned rather than OR-ed. Every apply mask in executeBindings (0x11,
            // 0x12, 0x14, 0x18) contains 0x10, so this one bit forces every view update.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left since the last executeBindings, such as one from a recent setVariable,
            // means some view is out of date.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched one by one. A known id stores the value, marks its bit, notifies
        // observers of that id and schedules a rebind. An unknown id returns false and leaves
        // dirtyFlags untouched.
        if (25 == variableId) {
            this.item = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        }
        else if (82 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(82);
            super.requestRebind();
        }
        else if (54 == variableId) {
            this.textView = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(54);
            super.requestRebind();
        }
        else if (85 == variableId) {
            this.imageView = (FollowUiState) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(85);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because this row observes no fields, so only setVariable
        // and invalidateAll can mark it dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits in one locked step means a variable set while this pass
        // runs lands in a fresh bit and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener item = (View.OnClickListener) this.item;
        View.OnClickListener clickListener = this.clickListener;
        View.OnClickListener textView = (View.OnClickListener) this.textView;
        FollowUiState imageView = (FollowUiState) this.imageView;
        String avatarUrl = null;
        String name;
        boolean following;
        boolean enabled;
        Drawable notificationDrawable;
        boolean showFollowButton;
        int followButtonVisibility;

        // 0x18 means the state changed or a full refresh was asked for. Example: after
        // setVariable(85, state) the bits are 0x8. This branch runs, but 0x8 & 0x12 is 0, so the
        // row click listener stays as it was.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean notificationOn;
            boolean hideFollowButton;
            if (imageView != null) {
                avatarUrl = imageView.iconUrl;
                notificationOn = imageView.notificationOn;
                hideFollowButton = imageView.followButtonHidden;
                name = imageView.name;
                following = imageView.following;
                enabled = imageView.followButtonEnabled;
            }
            else {
                name = null;
                following = false;
                enabled = false;
                hideFollowButton = false;
                notificationOn = false;
            }
        if((dirtyFlags & 0x18L) != 0) {
            // These extra bits go only into the local copy, which was taken before the stored
            // flags were zeroed. The apply checks further down test only bits 0x1 to 0x10.
            if(notificationOn) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
                }
            }
        if((dirtyFlags & 0x18L) != 0) {
            if(hideFollowButton) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
                }
            }
            // The drawable is resolved through the icon's own context on every state pass,
            // choosing the on or off resource from notificationOn.
            notificationDrawable = AppCompatResources.getDrawable(this.notificationIcon.getContext(),
                    notificationOn ? R.drawable.ic_user_notification_on : R.drawable.ic_user_notification_off);
            showFollowButton = !hideFollowButton;
            followButtonVisibility = hideFollowButton ? View.GONE : View.VISIBLE;
        if((dirtyFlags & 0x18L) != 0) {
            if(showFollowButton) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            // These defaults never reach a view, because every update that reads them is gated by
            // the same 0x18 mask that was just found clear.
            notificationDrawable = null;
            name = null;
            following = false;
            enabled = false;
            showFollowButton = false;
            followButtonVisibility = 0;
        }
        int notificationIconVisibility;
        if ((dirtyFlags & 0x18L) != 0) {
            // the notification icon is only shown for followed users whose follow button is shown
            boolean showNotificationIcon;
            if (showFollowButton) {
                showNotificationIcon = following;
            }
            else {
                showNotificationIcon = false;
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(showNotificationIcon) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                    }
                }
            notificationIconVisibility = showNotificationIcon ? View.VISIBLE : View.GONE;
        }
        else {
            notificationIconVisibility = 0;
        }
        // The row-wide click listener is touched only when clickListener (0x2) changed or on a
        // full refresh.
        if ((dirtyFlags & 0x12L) != 0) {
            this.itemLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewExtensions.loadImage(this.avatarImage, avatarUrl);
            TextViewBindingAdapter.setText(this.nameText, name);
            // One enabled flag from the state governs both the notification icon and the follow
            // button.
            this.notificationIcon.setEnabled(enabled);
            ImageViewBindingAdapter.setImageDrawable(this.notificationIcon, notificationDrawable);
            this.notificationIcon.setVisibility(notificationIconVisibility);
            this.followButton.setEnabled(enabled);
            this.followButton.setVisibility(followButtonVisibility);
            ViewExtensions.setFollowing(this.followButton, following);
        }
        // The notification icon's click handler is the listener held in textView, which bit 0x4
        // tracks.
        if ((dirtyFlags & 0x14L) != 0) {
            this.notificationIcon.setOnClickListener(textView);
        }
        // The follow button's click handler is the listener held in item, which bit 0x1 tracks.
        if ((dirtyFlags & 0x11L) != 0) {
            this.followButton.setOnClickListener(item);
        }
    }
}
