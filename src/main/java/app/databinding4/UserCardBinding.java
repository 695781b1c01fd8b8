/*
 * Binds a movie card to a HomeMovieListItem and a click listener, showing a thumbnail or a round
 * avatar, the title, cheer count, mode icon, owner name and owner badge. executeBindings reads and
 * clears mDirtyFlags under the lock. It then sets many extra bits, each recording a branch already
 * decided (official owner, blocked owner, badge shown), so later blocks read only the item fields
 * they need. A blocked owner changes most views: the title is replaced, both images and the name
 * are hidden, the badge is gone, and the card is neither focusable nor clickable.
 */
package app.databinding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding2.ViewExtensions;
import app.home.HomeMovieListItem;
import jp.co.oblato.fenleno.R;

public final class UserCardBinding extends ViewDataBinding {

    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final TextView cheerCountText;
    public final ImageView cheerCountIcon;
    public final ImageView ownerBadgeIcon;
    public final TextView ownerNameText;
    public HomeMovieListItem dataModel;
    public View.OnClickListener clickListener;
    public final ConstraintLayout rootLayout;
    public final ImageView thumbnailImage;
    public final CircleImageView avatarImage;
    public final TextView titleText;
    public final ImageView modeIcon;

    static {
        // Slot 8 is filled by view id because the cheer count icon has no binding tag.
        sViewIdMap.put(R.id.cheer_count_icon, 8);
    }

    public UserCardBinding(View root, DataBindingComponent bindingComponent) {
        // The count 9 covers slots 0 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIdMap));
    }

    private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        cheerCountText = (TextView) bindings[6];
        cheerCountIcon = (ImageView) bindings[8];
        ownerBadgeIcon = (ImageView) bindings[4];
        ownerNameText = (TextView) bindings[5];
        cheerCountText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        thumbnailImage = (ImageView) bindings[1];
        thumbnailImage.setTag(null);
        avatarImage = (CircleImageView) bindings[2];
        avatarImage.setTag(null);
        titleText = (TextView) bindings[3];
        titleText.setTag(null);
        modeIcon = (ImageView) bindings[7];
        modeIcon.setTag(null);
        ownerBadgeIcon.setTag(null);
        ownerNameText.setTag(null);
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
        // dirty bits: 0x1 click listener, 0x2 data model, 0x4 full rebind
        View.OnClickListener clickListener = this.clickListener;
        HomeMovieListItem item = this.dataModel;
        // holds the badge visibility first, then whether the owner has a badge
        int badgeValue = 0;
        boolean ownerOfficial;
        String cheerCount;
        String imageUrl;
        int modeIconRes;
        Drawable badgeDrawable;
        String badgeDescription;
        boolean ownerBlocked;
        int ownerNameVisibility;
        boolean notBlocked;
        // Mask 7 means any variable or a full rebind; the block runs even for a listener-only
        // change because ownerBlocked, read below, also decides clickability.
        if ((7L & dirtyFlags) != 0L) {
            // Item fields and badge resources are read only when the model changed or on a full
            // rebind.
            if ((dirtyFlags & 6L) != 0L) {
                if (item != null) {
                    ownerOfficial = item.isOwnerOfficialUser;
                    cheerCount = item.cheerCount;
                    imageUrl = item.imageUrl;
                    modeIconRes = item.isAudioOnly ? R.drawable.ic_audio_mode : R.drawable.ic_video_mode;
                } else {
                    imageUrl = null;
                    cheerCount = null;
                    ownerOfficial = false;
                    modeIconRes = 0;
                }
                if ((0x46L & dirtyFlags) != 0L) {
                    if (ownerOfficial) {
                        // 0x100 marks an official owner and 0x80 a non-official one;
                        // isOwnerLiveAvailableUser is read later only under 0x80.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 6L) != 0L) {
                    if (ownerOfficial) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x10000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x8000L;
                    }
                }
                // The badge image and its description depend on the official flag alone; whether
                // the badge shows at all is decided further down.
                badgeDrawable = AppCompatResources.getDrawable(ownerBadgeIcon.getContext(),
                        ownerOfficial ? R.drawable.ic_official_badge_12dp : R.drawable.ic_live_available_badge_12dp);
                badgeDescription = ownerBadgeIcon.getResources()
                        .getString(ownerOfficial ? R.string.official_user : R.string.live_available_user);
            } else {
                imageUrl = null;
                cheerCount = null;
                badgeDrawable = null;
                badgeDescription = null;
                ownerOfficial = false;
                modeIconRes = 0;
            }
            // Read outside the model-dirty check so a listener-only pass still knows whether the
            // owner is blocked.
            if (item != null) {
                ownerBlocked = item.isOwnerBlock;
            } else {
                ownerBlocked = false;
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (ownerBlocked) {
                    // 0x2000 (not blocked) lets the movie title be read below; a blocked owner's
                    // title is replaced instead.
                    dirtyFlags = dirtyFlags | 0x4000L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x20000L;
                }
            }
            long itemFlags = dirtyFlags & 6L;
            // A blocked owner's name becomes INVISIBLE, keeping its space in the layout, not GONE.
            ownerNameVisibility = itemFlags != 0L && ownerBlocked ? View.INVISIBLE : View.VISIBLE;
            notBlocked = !ownerBlocked;
            if (itemFlags != 0L) {
                if (notBlocked) {
                    // 0x10 and 0x4000000 are set only when not blocked, so the audio and video
                    // flags below are read only for an unblocked card.
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x4000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x2000000L;
                }
            }
        } else {
            imageUrl = null;
            cheerCount = null;
            badgeDrawable = null;
            badgeDescription = null;
            ownerOfficial = false;
            ownerBlocked = false;
            notBlocked = false;
            modeIconRes = 0;
            ownerNameVisibility = 0;
        }
        boolean audioOnly;
        boolean videoMode;
        int ownerHasBadge;
        String title;
        // The mask joins the title bit 0x2000, the mode bits 0x10 and 0x4000000, and the
        // live-badge bit 0x80.
        if ((dirtyFlags & 0x4002090L) != 0L) {
            if ((dirtyFlags & 0x2000L) != 0L && item != null) {
                title = item.movieTitle;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x4000010L) != 0L) {
                if (item != null) {
                    audioOnly = item.isAudioOnly;
                } else {
                    audioOnly = false;
                }
                if ((dirtyFlags & 0x10L) != 0L) {
                    videoMode = !audioOnly;
                } else {
                    videoMode = false;
                }
            } else {
                audioOnly = false;
                videoMode = false;
            }
            if ((dirtyFlags & 0x80L) != 0L && item != null) {
                // Read only for a non-official owner; an official owner is marked as badged in the
                // 0x46 block below.
                ownerHasBadge = item.isOwnerLiveAvailableUser ? 1 : 0;
            } else {
                ownerHasBadge = 0;
            }
        } else {
            title = null;
            ownerHasBadge = 0;
            audioOnly = false;
            videoMode = false;
        }
        long bindFlags = dirtyFlags & 6L;
        int thumbnailVisibility;
        int avatarVisibility;
        if (bindFlags != 0L) {
            // A blocked owner turns both image modes off, so thumbnail and avatar are both
            // INVISIBLE. Unblocked, an audio-only item shows the avatar and hides the thumbnail,
            // and a video item does the reverse.
            if (!notBlocked) {
                videoMode = false;
            }
            if (ownerBlocked) {
                // A blocked owner's title becomes the movie_unavailable string.
                title = titleText.getResources().getString(R.string.movie_unavailable);
            }
            if (!notBlocked) {
                audioOnly = false;
            }
            if (bindFlags != 0L) {
                dirtyFlags |= videoMode ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= audioOnly ? 0x1000L : 0x800L;
            }
            thumbnailVisibility = videoMode ? View.VISIBLE : View.INVISIBLE;
            avatarVisibility = audioOnly ? View.VISIBLE : View.INVISIBLE;
        } else {
            title = null;
            thumbnailVisibility = 0;
            avatarVisibility = 0;
        }
        int badgeVisibility;
        // ownerHasBadge ends as official or live-available: an official owner gets 1 here even
        // though the live flag was never read.
        if ((dirtyFlags & 0x46L) != 0L) {
            if (ownerOfficial) {
                ownerHasBadge = 1;
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (ownerHasBadge != 0) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            long badgeFlags = dirtyFlags & 6L;
            if (badgeFlags != 0L) {
                int showBadge;
                // A blocked owner never shows a badge, whatever its status.
                if (notBlocked) {
                    showBadge = ownerHasBadge;
                } else {
                    showBadge = 0;
                }
                if (badgeFlags != 0L) {
                    dirtyFlags |= showBadge != 0 ? 0x400000L : 0x200000L;
                }
                // badgeValue starts at 0, which is View.VISIBLE, so it changes only when the badge
                // is hidden; afterwards it carries ownerHasBadge into the name step.
                if (showBadge == 0) {
                    badgeValue = View.GONE;
                }
            }
            badgeVisibility = badgeValue;
            badgeValue = ownerHasBadge;
        } else {
            badgeVisibility = 0;
        }
        String ownerName;
        String ownerNameLabel;
        // 0x80000 is set when the owner has no badge and 0x100000 when it has one, checked before
        // the blocked rule.
        if ((dirtyFlags & 0x180000L) != 0L) {
            if (item != null) {
                ownerName = item.ownerName;
            } else {
                ownerName = null;
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                // Without a badge the owner name "aoi" shows as "@aoi"; a badged owner keeps the
                // plain name.
                ownerNameLabel = "@" + ownerName;
            } else {
                ownerNameLabel = null;
            }
        } else {
            ownerNameLabel = null;
            ownerName = null;
        }
        long textFlags = dirtyFlags & 6L;
        if (textFlags != 0L) {
            if (badgeValue != 0) {
                ownerNameLabel = ownerName;
            }
        } else {
            ownerNameLabel = null;
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(cheerCountText, cheerCount);
            // A blocked card loses focusability here and clickability in setOnClick below.
            rootLayout.setFocusable(notBlocked);
            thumbnailImage.setVisibility(thumbnailVisibility);
            ViewExtensions.loadImage(thumbnailImage, imageUrl);
            avatarImage.setVisibility(avatarVisibility);
            ViewExtensions.loadImage(avatarImage, imageUrl);
            TextViewBindingAdapter.setText(titleText, title);
            ViewExtensions.setImageResourceId(modeIcon, modeIconRes);
            ImageViewBindingAdapter.setImageDrawable(ownerBadgeIcon, badgeDrawable);
            ownerBadgeIcon.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(ownerNameText, ownerNameLabel);
            ownerNameText.setVisibility(ownerNameVisibility);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ownerBadgeIcon.setContentDescription(badgeDescription);
            }
        }
        // Runs only on a full rebind, because it depends on no variable.
        if ((4L & dirtyFlags) != 0L) {
            ViewExtensions.clipToOutline(rootLayout);
        }
        if ((dirtyFlags & 7L) != 0L) {
            // setOnClick attaches the listener and sets clickable to notBlocked; on a
            // listener-only pass, notBlocked still comes from the item read above.
            ViewBindingAdapter.setOnClick(rootLayout, clickListener, notBlocked);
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
            // Bit 0x4 alone passes every mask test in executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 51 sets the listener (bit 0x1) and 50 the model (bit 0x2); an unknown id returns
        // false.
        if (51 == variableId) {
            clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(51);
            super.requestRebind();
        } else {
            if (50 != variableId) {
                return false;
            }
            dataModel = (HomeMovieListItem) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(50);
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
