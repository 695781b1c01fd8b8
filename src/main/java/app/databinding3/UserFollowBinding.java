/*
 * Binds one user row with a follow button from a FollowUiState and two click listeners held in
 * inherited fields. Dirty bit 1 marks the follow listener, 2 the row listener, 4 the state and 8 a
 * full invalidation. executeBindings applies each group only when its mask of 9, 10 or 12 overlaps
 * the cleared flags.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.BindingBase;
import app.ui.binding2.ViewExtensions;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.core.ui.common.FollowButton;
import profile.followuser.coroutine.FollowUiState;

public final class UserFollowBinding extends BindingBase {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final FollowButton followButton;
    @NonNull
    public final TextView nameText;
    public long dirtyFlags = -1L;

    public UserFollowBinding(@NonNull View view, @NonNull DataBindingComponent dataBindingComponent) {
        // All four views are tagged, so no id map is needed: 0 root, 1 avatar, 2 name, 3 follow
        // button.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private UserFollowBinding(@NonNull View view, @NonNull DataBindingComponent dataBindingComponent, Object[] objs) {
        super(dataBindingComponent, view);
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (CircleImageView) objs[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) objs[2];
        this.nameText.setTag(null);
        this.followButton = (FollowButton) objs[3];
        this.followButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object view) {
        // Id 25 is stored as viewModel and drives the follow button, and 82 is stored as
        // secondaryView for the row; the state id 85 matches the other row bindings.
        if (25 == variableId) {
            this.viewModel = (android.view.View.OnClickListener) view;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        } else if (82 == variableId) {
            this.secondaryView = (android.view.View.OnClickListener) view;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(82);
            super.requestRebind();
        } else if (85 != variableId) {
            return false;
        } else {
            this.primaryView = (FollowUiState) view;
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
            // Bit 8 belongs to every mask, so a full invalidation redraws the state and reattaches
            // both listeners.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, @Nullable Object obj, int i2) {
        // The state is a plain object with no observers, so a changed state must be passed through
        // setVariable again to appear.
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener followClickListener = (android.view.View.OnClickListener) this.viewModel;
        android.view.View.OnClickListener rootClickListener = (android.view.View.OnClickListener) this.secondaryView;
        FollowUiState followUiState = (FollowUiState) this.primaryView;
        // 12 is state plus full; a listener-only change leaves stateDirty zero and skips reading
        // the state.
        long stateDirty = j & 12;
        String iconUrl = null;
        boolean followEnabled = false;
        String name;
        boolean following;
        int followVisibility;
        if (stateDirty != 0) {
            boolean followHidden;
            if (followUiState != null) {
                iconUrl = followUiState.iconUrl;
                followHidden = followUiState.followButtonHidden;
                name = followUiState.name;
                following = followUiState.following;
                followEnabled = followUiState.followButtonEnabled;
            } else {
                name = null;
                followHidden = false;
                following = false;
            }
            if (stateDirty != 0) {
                j |= followHidden ? 32 : 16;
            }
            // a hidden follow button is GONE
            followVisibility = followHidden ? View.GONE : View.VISIBLE;
        } else {
            // Reached only without bits 4 and 8; the state mask below then skips every view these
            // values would feed.
            name = null;
            followVisibility = 0;
            following = false;
        }
        // Example: j = 2 after a new row listener matches mask 10 only, so the avatar is not
        // reloaded.
        if ((j & 10) != 0) {
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((j & 12) != 0) {
            // Example: followButtonHidden true with followButtonEnabled true still gives a GONE
            // button, since visibility and enablement are set separately.
            ViewExtensions.loadImage(this.avatarImage, iconUrl);
            TextViewBindingAdapter.setText(this.nameText, name);
            this.followButton.setEnabled(followEnabled);
            this.followButton.setVisibility(followVisibility);
            ViewExtensions.setFollowing(this.followButton, following);
        }
        // 9 is the follow listener bit plus the full bit.
        if ((j & 9) != 0) {
            this.followButton.setOnClickListener(followClickListener);
        }
    }
}
