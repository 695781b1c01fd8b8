/*
 * Binds one live-list row to a HomeLiveListItem and a click listener. setVariable stores either
 * value, sets its bit in mDirtyFlags and schedules a rebind. executeBindings later takes and
 * clears those bits under the lock and writes only the groups of views those bits select. Bit 0x4,
 * set by invalidateAll from the constructor, selects every group, so the first pass fills the
 * whole row.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding2.ViewExtensions;
import app.home.HomeLiveListItem;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.User;

public final class CallItemBinding extends ViewDataBinding {

    /**
     * Maps view ids to binding slots for views that carry no binding tag; the cheer count icon
     * lands in slot 9 of the array built by mapBindings.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * The constructor's invalidateAll replaces this value with 0x4 before any binding pass runs.
     */
    public long mDirtyFlags = -1L;
    public final TextView brireToText;
    public final ImageView cheerCountIcon;
    public final ImageView badgeIcon;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView ownerNameText;
    public HomeLiveListItem dataModel;
    public View.OnClickListener clickListener;
    public final ConstraintLayout rootLayout;
    public final ImageView thumbnailImage;
    public final LinearLayout subtitleLayout;
    public final ImageView modeIcon;

    static {
        sViewIdMap.put(R.id.cheer_count_icon, 9);
    }

    public CallItemBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and returns a 10-slot array filled from binding tags
        // and from sViewIdMap; the private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIdMap));
    }

    private CallItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument is the count of observed local fields; zero means no field changes are
        // tracked.
        super(bindingComponent, root, 0);
        brireToText = (TextView) bindings[7];
        cheerCountIcon = (ImageView) bindings[9];
        badgeIcon = (ImageView) bindings[5];
        subtitleText = (TextView) bindings[3];
        titleText = (TextView) bindings[4];
        ownerNameText = (TextView) bindings[6];
        // Clears the binding tags the views carried from the layout.
        brireToText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        thumbnailImage = (ImageView) bindings[1];
        thumbnailImage.setTag(null);
        subtitleLayout = (LinearLayout) bindings[2];
        subtitleLayout.setTag(null);
        modeIcon = (ImageView) bindings[8];
        modeIcon.setTag(null);
        badgeIcon.setTag(null);
        subtitleText.setTag(null);
        titleText.setTag(null);
        ownerNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the same lock that setVariable uses keeps a bit set during a
        // pass for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // dirty bits: 0x1 data model, 0x2 click listener, 0x4 full rebind
        HomeLiveListItem item = this.dataModel;
        View.OnClickListener clickListener = this.clickListener;
        // Mask 5 means data model or full rebind; item-derived values are computed only then.
        long itemDirty = dirtyFlags & 5L;
        String subtitle;
        String thumbnail;
        int subtitleVisibility;
        String title;
        String brireToAmount;
        int modeIconRes;
        boolean hasBadge;
        int badgeVisibility;
        int badgeIconRes;
        if (itemDirty != 0L) {
            Integer badgeIconResValue;
            if (item != null) {
                subtitle = item.getSongArtistText();
                thumbnail = item.thumbnail;
                // An empty song and artist text gives GONE; any non-empty text gives VISIBLE.
                subtitleVisibility = subtitle.length() > 0 ? View.VISIBLE : View.GONE;
                title = item.title;
                brireToAmount = item.brireToAmount;
                modeIconRes = item.isAudioOnly ? R.drawable.ic_audio_mode : R.drawable.ic_video_mode;
                badgeIconResValue = item.getBadgeResId();
            } else {
                thumbnail = null;
                title = null;
                brireToAmount = null;
                modeIconRes = 0;
                subtitle = null;
                subtitleVisibility = 0;
                badgeIconResValue = null;
            }
            badgeIconRes = ViewDataBinding.safeUnbox(badgeIconResValue);
            // A null badge id means no badge; safeUnbox turns it into 0 so the image call still
            // gets an int.
            hasBadge = badgeIconResValue != null;
            if (itemDirty != 0L) {
                if (hasBadge) {
                    // Bit 0x10 marks an owner with a badge and 0x8 one without; the 0x18 test
                    // below reads these to pick the owner-name form.
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                }
            }
            badgeVisibility = hasBadge ? View.VISIBLE : View.GONE;
        } else {
            thumbnail = null;
            subtitleVisibility = 0;
            badgeIconRes = 0;
            badgeVisibility = 0;
            modeIconRes = 0;
            hasBadge = false;
            title = null;
            brireToAmount = null;
            subtitle = null;
        }
        long clickDirty = dirtyFlags & 6L;
        String ownerUsername;
        String atOwnerUsername;
        if ((dirtyFlags & 0x18L) != 0L) {
            User owner;
            if (item != null) {
                owner = item.owner;
            } else {
                owner = null;
            }
            if (owner != null) {
                ownerUsername = owner.getUsername();
            } else {
                ownerUsername = null;
            }
            if ((8L & dirtyFlags) != 0L) {
                // Without a badge the username is prefixed, so "mika" becomes "@mika".
                atOwnerUsername = "@" + ownerUsername;
            } else {
                atOwnerUsername = null;
            }
        } else {
            ownerUsername = null;
            atOwnerUsername = null;
        }
        long bindDirty = 5L & dirtyFlags;
        if (bindDirty != 0L) {
            // With a badge the plain username is kept; without one the "@" form replaces it.
            if (!hasBadge) {
                ownerUsername = atOwnerUsername;
            }
        } else {
            ownerUsername = null;
        }
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(brireToText, brireToAmount);
            ViewExtensions.loadImage(thumbnailImage, thumbnail);
            subtitleLayout.setVisibility(subtitleVisibility);
            ViewExtensions.setImageResourceId(modeIcon, modeIconRes);
            badgeIcon.setVisibility(badgeVisibility);
            ViewExtensions.setImageResourceId(badgeIcon, badgeIconRes);
            TextViewBindingAdapter.setText(subtitleText, subtitle);
            TextViewBindingAdapter.setText(titleText, title);
            TextViewBindingAdapter.setText(ownerNameText, ownerUsername);
        }
        // Mask 6 means listener or full rebind, so a model change alone leaves the listener
        // untouched.
        if (clickDirty != 0L) {
            rootLayout.setOnClickListener(clickListener);
        }
        // Runs only on a full rebind, once after construction or after invalidateAll, because it
        // depends on no variable.
        if ((dirtyFlags & 4L) != 0L) {
            ViewExtensions.clipToOutline(rootLayout);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since bit 0x4 alone passes every mask test in
            // executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 41 sets the data model and 43 the click listener; any other id returns false to tell
        // the caller this layout has no such variable.
        if (41 == variableId) {
            dataModel = (HomeLiveListItem) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(41);
            super.requestRebind();
        } else {
            if (43 != variableId) {
                return false;
            }
            clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(43);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }
}
