/*
 * Binds one gift card row from a GiftCardState and two click listeners. setVariable stores each
 * variable and sets a dirty bit: 1 for the follow listener, 2 for the card listener, 4 for the
 * state and 8 for a full invalidation. executeBindings clears the bits and applies each group only
 * when its mask matches, so a new listener does not reload the avatar image.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import app.databinding4.UserProfileBinding;
import app.ui.binding2.ViewExtensions;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.common.FollowButton;
import ui.profile.followeruser.GiftCardState;

public final class GiftCardBinding extends UserProfileBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;
    // The bound variables: the follow button's and the card's click listeners, and the card's state.
    public android.view.View.OnClickListener secondaryView;
    public android.view.View.OnClickListener viewModel;
    public GiftCardState primaryView;

    /**
     * Only the gift amount icon lacks a binding tag; it takes slot 5, after the root and the four
     * tagged views.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.gift_amount_icon, 5);
    }

    public GiftCardBinding(@NonNull View view, @NonNull DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIdMap));
    }

    private GiftCardBinding(@NonNull View view, @NonNull DataBindingComponent dataBindingComponent, Object[] objs) {
        // Slots are 0 root, 1 avatar, 2 name, 3 count, 4 follow button and 5 icon; the superclass
        // takes them in its own argument order.
        super(dataBindingComponent, view, (FollowButton) objs[4], (TextView) objs[3], (ImageView) objs[5], (CircleImageView) objs[1], (TextView) objs[2]);
        ((FollowButton) this.followButton).setTag(null);
        this.countText.setTag(null);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        ((CircleImageView) this.avatarView).setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object view) {
        // Ids 25, 82 and 85 select the follow listener, the card listener and the state; other ids
        // return false and leave every field unchanged.
        if (25 == variableId) {
            this.secondaryView = (android.view.View.OnClickListener) view;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        } else if (82 == variableId) {
            this.viewModel = (android.view.View.OnClickListener) view;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(82);
            super.requestRebind();
        } else if (85 != variableId) {
            return false;
        } else {
            this.primaryView = (GiftCardState) view;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(85);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone rebinds everything, since it is part of masks 9, 10 and 12.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, @Nullable Object obj, int i2) {
        // No observable fields are tracked, so outside changes never trigger a rebind; only
        // setVariable and invalidateAll do.
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener followClickListener = this.secondaryView;
        android.view.View.OnClickListener rootClickListener = this.viewModel;
        GiftCardState giftCardState = this.primaryView;
        // 12 is state plus full: state-derived values are computed only when the state changed or
        // everything was invalidated.
        long stateDirty = j & 12;
        String iconUrl = null;
        String giftAmount;
        String name;
        boolean following;
        int followVisibility;
        boolean followEnabled;
        if (stateDirty != 0) {
            boolean followHidden;
            if (giftCardState != null) {
                iconUrl = giftCardState.iconUrl;
                followHidden = giftCardState.followButtonHidden;
                giftAmount = giftCardState.giftAmount;
                name = giftCardState.name;
                following = giftCardState.following;
                followEnabled = giftCardState.followButtonEnabled;
            } else {
                giftAmount = null;
                name = null;
                followEnabled = false;
                following = false;
                followHidden = false;
            }
            if (stateDirty != 0) {
                j |= followHidden ? 32 : 16;
            }
            // a hidden follow button is GONE
            followVisibility = followHidden ? View.GONE : View.VISIBLE;
        } else {
            // When neither bit 4 nor bit 8 is set, these placeholders are never read, because the
            // view updates below need the same mask.
            giftAmount = null;
            name = null;
            followVisibility = 0;
            followEnabled = false;
            following = false;
        }
        // Example: if only the card listener changed, j is 2, so 2 & 12 and 2 & 9 are zero and
        // only the root listener is reset.
        if ((j & 12) != 0) {
            ((FollowButton) this.followButton).setEnabled(followEnabled);
            ((FollowButton) this.followButton).setVisibility(followVisibility);
            ViewExtensions.setFollowing((FollowButton) this.followButton, following);
            TextViewBindingAdapter.setText(this.countText, giftAmount);
            // The avatar is loaded from iconUrl even when it is null.
            ViewExtensions.loadImage((CircleImageView) this.avatarView, iconUrl);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        // 9 is the follow listener bit plus the full-invalidation bit.
        if ((j & 9) != 0) {
            ((FollowButton) this.followButton).setOnClickListener(followClickListener);
        }
        // 10 is the card listener bit plus the full-invalidation bit; the whole card layout
        // receives the click.
        if ((j & 10) != 0) {
            this.rootLayout.setOnClickListener(rootClickListener);
        }
    }
}
