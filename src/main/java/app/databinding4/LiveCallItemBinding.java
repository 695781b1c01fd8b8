/*
 * Binds a live-list row that shows the item's title, subtitle, thumbnail, mode icon and owner,
 * together with a matched user's photo, name and badge. It passes most views to
 * CallItemBindingBase through the constructor that fills matchView, thumbnailImage and titleText,
 * and keeps the root, mode icon, subtitle and badge frame views itself. setVariable marks bits in
 * mDirtyFlags and schedules a rebind. executeBindings clears them under the lock, derives extra
 * bits that choose badge and name forms, then writes the views.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import jp.co.oblato.fenleno.data.entity.PublishType;
import jp.co.oblato.fenleno.data.entity.response.User;

public final class LiveCallItemBinding extends CallItemBindingBase {

    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ImageView modeIcon;
    public final LinearLayout subtitleLayout;
    public final TextView subtitleText;
    public final FrameLayout badgeFrame;

    static {
        // Slots 13 to 15 are filled by view id rather than binding tag; slot 14 goes to the base
        // class as matchView.
        sViewIdMap.put(R.id.cheer_count_icon, 13);
        sViewIdMap.put(R.id.matchView, 14);
        sViewIdMap.put(R.id.publish_type_label, 15);
    }

    public LiveCallItemBinding(View root, DataBindingComponent bindingComponent) {
        // The count 16 covers slots 0 through 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewIdMap));
    }

    private LiveCallItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor's parameters, not the field order, so reordering
        // an argument would cast the wrong view.
        super(bindingComponent, root, (TextView) bindings[7], (ImageView) bindings[9], (ImageView) bindings[10],
                (TextView) bindings[11], (LinearLayout) bindings[14], (ImageView) bindings[5],
                (ImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[4]);
        brireToText.setTag(null);
        matchUserImage.setTag(null);
        matchBadgeIcon.setTag(null);
        matchUserNameText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        modeIcon = (ImageView) bindings[12];
        modeIcon.setTag(null);
        subtitleLayout = (LinearLayout) bindings[2];
        subtitleLayout.setTag(null);
        subtitleText = (TextView) bindings[3];
        subtitleText.setTag(null);
        badgeFrame = (FrameLayout) bindings[8];
        badgeFrame.setTag(null);
        badgeIcon.setTag(null);
        ((ImageView) thumbnailImage).setTag(null);
        ownerNameText.setTag(null);
        ((TextView) titleText).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // dirty bits: 0x1 data model, 0x2 click listener, 0x4 full rebind
        HomeLiveListItem item = (HomeLiveListItem) dataModel;
        View.OnClickListener clickListener = this.clickListener;
        long itemDirty = dirtyFlags & 5L;
        String subtitle;
        String thumbnail;
        int subtitleVisibility;
        String title;
        String brireToAmount;
        int modeIconRes;
        User matchUser;
        boolean hasMatchBadge;
        boolean hasBadge;
        String matchPhotoUrl;
        int badgeVisibility;
        int matchBadgeIconRes;
        int badgeIconRes;
        int matchBadgeVisibility;
        if (itemDirty != 0L) {
            Integer matchBadgeResValue;
            Integer badgeIconResValue;
            if (item != null) {
                subtitle = item.getSongArtistText();
                thumbnail = item.thumbnail;
                // The subtitle row is hidden when the song and artist text is empty.
                subtitleVisibility = item.getSongArtistText().length() > 0 ? View.VISIBLE : View.GONE;
                title = item.title;
                brireToAmount = item.brireToAmount;
                // A GROUP publish type never shows a match badge. Otherwise an official match user
                // gets the official badge, a live-available one gets the live badge, and anyone
                // else gets none; official wins when both hold.
                if (item.publishType != PublishType.GROUP) {
                    User itemMatchUser = item.matchUser;
                    if (itemMatchUser != null && itemMatchUser.isOfficialUser()) {
                        matchBadgeResValue = R.drawable.ic_official_badge_12dp;
                    } else if (itemMatchUser != null && itemMatchUser.isLiveAvailableUser()) {
                        matchBadgeResValue = R.drawable.ic_live_available_badge_12dp;
                    } else {
                        matchBadgeResValue = null;
                    }
                } else {
                    matchBadgeResValue = null;
                }
                modeIconRes = item.isAudioOnly ? R.drawable.ic_audio_mode : R.drawable.ic_video_mode;
                matchUser = item.matchUser;
                badgeIconResValue = item.getBadgeResId();
            } else {
                matchBadgeResValue = null;
                modeIconRes = 0;
                title = null;
                brireToAmount = null;
                matchUser = null;
                thumbnail = null;
                subtitle = null;
                subtitleVisibility = 0;
                badgeIconResValue = null;
            }
            // A null id becomes 0 and marks the badge absent, so the icon is hidden by visibility
            // while still receiving an int.
            matchBadgeIconRes = ViewDataBinding.safeUnbox(matchBadgeResValue);
            hasMatchBadge = matchBadgeResValue != null;
            badgeIconRes = ViewDataBinding.safeUnbox(badgeIconResValue);
            hasBadge = badgeIconResValue != null;
            if (itemDirty != 0L) {
                if (hasMatchBadge) {
                    // 0x400/0x40 mean the match user has a badge and 0x200/0x20 that it has none;
                    // the 0x600 test below reads the username, and 0x200 adds the "@".
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (hasBadge) {
                    // The owner follows the same scheme: 0x100/0x10 with a badge, 0x80/0x8
                    // without, and the 0x18 test decides whether the owner name is read.
                    dirtyFlags = dirtyFlags | 0x10L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x80L;
                }
            }
            // Null when there is no item or no match user, so loadImage receives null.
            matchPhotoUrl = matchUser != null ? matchUser.getSmallPhotoUrl() : null;
            matchBadgeVisibility = hasMatchBadge ? View.VISIBLE : View.GONE;
            badgeVisibility = hasBadge ? View.VISIBLE : View.GONE;
        } else {
            badgeVisibility = 0;
            modeIconRes = 0;
            matchPhotoUrl = null;
            title = null;
            brireToAmount = null;
            matchUser = null;
            subtitleVisibility = 0;
            hasMatchBadge = false;
            hasBadge = false;
            badgeIconRes = 0;
            matchBadgeIconRes = 0;
            matchBadgeVisibility = 0;
            thumbnail = null;
            subtitle = null;
        }
        long clickDirty = dirtyFlags & 6L;
        String matchUsername;
        String atMatchUsername;
        if ((dirtyFlags & 0x600L) != 0L) {
            if (matchUser != null) {
                matchUsername = matchUser.getUsername();
            } else {
                matchUsername = null;
            }
            if ((0x200L & dirtyFlags) != 0L) {
                // With no match badge a username "ren" becomes "@ren".
                atMatchUsername = "@" + matchUsername;
            } else {
                atMatchUsername = null;
            }
        } else {
            matchUsername = null;
            atMatchUsername = null;
        }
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
            if ((dirtyFlags & 8L) != 0L) {
                atOwnerUsername = "@" + ownerUsername;
            } else {
                atOwnerUsername = null;
            }
        } else {
            ownerUsername = null;
            atOwnerUsername = null;
        }
        long bindDirty = dirtyFlags & 5L;
        // Both names follow one rule: the plain username with a badge, the "@" form without one.
        if (bindDirty != 0L) {
            if (!hasBadge) {
                ownerUsername = atOwnerUsername;
            }
            if (hasMatchBadge) {
                atMatchUsername = matchUsername;
            }
        } else {
            // Outside an item or full rebind these values are never written to views.
            ownerUsername = null;
            atMatchUsername = null;
        }
        // Item-driven views are written only here, so a listener-only change touches none of them.
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(brireToText, brireToAmount);
            ViewExtensions.loadImage(matchUserImage, matchPhotoUrl);
            matchBadgeIcon.setVisibility(matchBadgeVisibility);
            ViewExtensions.setImageResourceId(matchBadgeIcon, matchBadgeIconRes);
            TextViewBindingAdapter.setText(matchUserNameText, atMatchUsername);
            ViewExtensions.setImageResourceId(modeIcon, modeIconRes);
            subtitleLayout.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(subtitleText, subtitle);
            badgeIcon.setVisibility(badgeVisibility);
            ViewExtensions.setImageResourceId(badgeIcon, badgeIconRes);
            ViewExtensions.loadImage((ImageView) thumbnailImage, thumbnail);
            TextViewBindingAdapter.setText(ownerNameText, ownerUsername);
            TextViewBindingAdapter.setText((TextView) titleText, title);
        }
        if (clickDirty != 0L) {
            rootLayout.setOnClickListener(clickListener);
        }
        // Runs only on a full rebind, because neither call depends on a variable.
        if ((dirtyFlags & 4L) != 0L) {
            ViewExtensions.clipToOutline(rootLayout);
            ViewExtensions.clipToOutline(badgeFrame);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setVariable or invalidateAll has not yet been followed by
            // executeBindings.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone passes every mask test in executeBindings, so no other bits are
            // needed.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 41 sets the data model and 43 the listener; an unknown id returns false.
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
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }
}
