/*
 * Binds one ranked user to a row: either rank text or one of three rank icons, plus the avatar
 * image, username and formatted score. setVariable stores the item under id 85 and marks bit 0x1,
 * and invalidateAll marks 0x2. executeBindings reacts to either bit, reads the rank and user
 * fields once, and pushes every view in one block. Ranks 1 to 3 each show their own icon, larger
 * ranks show the numeric text, and zero or lower shows none.
 */
package app.binding.user;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.rennezo.RankedUser;
import app.ui.AndroidExtensionsKt;
import app.ui.binding2.ViewExtensions;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.RankingUser;
import jp.co.oblato.fenleno.data.entity.response.User;

public final class RankingUserItemBinding extends RankingUserBinding  {

    /**
     * Views found by id rather than by binding tag. gift_amount_icon goes to slot 8 of the binding
     * array, and that view's tag is not cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gift_amount_icon, 8);
    }
    public final TextView mboundView2;
    public final ImageView mboundView3;
    public final ImageView mboundView4;
    public final ImageView mboundView5;

    public RankingUserItemBinding(View root, DataBindingComponent bindingComponent) {
        // Nine slots: 0 the ConstraintLayout, 1 the avatar, 2 the rank text, 3 to 5 the first,
        // second and third rank icons, 6 the username, 7 the score, 8 the gift icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private RankingUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order of the base constructor that also takes the avatar, so
        // avatar is already set when its tag is cleared below.
        super(bindingComponent, root, (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[6]
        );
        this.scoreText.setTag(null);
        ((CircleImageView) this.avatar).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null item is allowed here and produces rank 0 with null strings.
        RankedUser theItem = (RankedUser) this.item;
        long itemDirty = dirtyFlags & 0x3L;
        String userPhotoUrl;
        String rankString;
        String scoreString;
        String userName;
        int rankTextVisibility;
        int rankFirstVisibility;
        int rankThirdVisibility;
        int rankSecondVisibility;

        if (itemDirty != 0L) {
            int itemRank;
            RankingUser userRankItem;
            // The displayed rank is capped at 99, so rank 150 shows "99" and rank 7 shows "7". The
            // score is read through item.user, so a non-null item needs a non-null user at this
            // point.
            if (theItem != null) {
                // read item.rank
                itemRank = theItem.rank;
                // read String.valueOf(item.rank), capped at 99
                rankString = String.valueOf(Math.min(itemRank, 99));
                // read item.user.score
                scoreString = AndroidExtensionsKt.formatNumber(theItem.user.getScore());
                userRankItem = theItem.user;
            } else {
                // With rank 0 every comparison below is false, so all four rank views end up GONE.
                itemRank = 0;
                userRankItem = null;
                rankString = null;
                scoreString = null;
            }

            // read item.rank > 3
            boolean isRankOver3 = itemRank > 3;
            // read item.rank == 1
            boolean rankIsFirst = itemRank == 1;
            // read item.rank == 3
            boolean rankIsThird = itemRank == 3;
            // read item.rank == 2
            boolean rankIsSecond = itemRank == 2;
        if(itemDirty != 0L) {
            if(isRankOver3) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(rankIsFirst) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(rankIsThird) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(rankIsSecond) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

            // RankingUser wraps a User. The photo URL and username come from that inner user and
            // stay null when either level is null.
            User user = (userRankItem != null) ? userRankItem.getUser() : null;

        // Example: rank 2 gives GONE, GONE, GONE and VISIBLE for these four values, so only
        // mboundView4, the second-place icon, shows.
        rankTextVisibility = isRankOver3 ? View.VISIBLE : View.GONE;
        rankFirstVisibility = rankIsFirst ? View.VISIBLE : View.GONE;
        rankThirdVisibility = rankIsThird ? View.VISIBLE : View.GONE;
        rankSecondVisibility = rankIsSecond ? View.VISIBLE : View.GONE;

            if (user != null) {
                // read item.user.smallPhotoUrl
                userPhotoUrl = user.getSmallPhotoUrl();
                // read item.user.username
                userName = user.getUsername();
            } else {
                userName = null;
                userPhotoUrl = null;
            }
        } else {
            // These defaults are never applied, because the view updates below use the same 0x3
            // mask that skipped this branch.
            rankTextVisibility = 0;
            rankFirstVisibility = 0;
            rankSecondVisibility = 0;
            rankThirdVisibility = 0;
            userName = null;
            userPhotoUrl = null;
            scoreString = null;
            rankString = null;
        }
        // All views refresh together whenever the item changes or a full invalidation is pending.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, scoreString);
            ViewExtensions.loadImage((CircleImageView) this.avatar, userPhotoUrl);
            TextViewBindingAdapter.setText(this.mboundView2, rankString);
            this.mboundView2.setVisibility(rankTextVisibility);
            this.mboundView3.setVisibility(rankFirstVisibility);
            this.mboundView4.setVisibility(rankSecondVisibility);
            this.mboundView5.setVisibility(rankThirdVisibility);
            TextViewBindingAdapter.setText(this.username, userName);
            // The rank string also serves as the content description of all three rank icons, so
            // an icon-only rank still exposes its number to accessibility services.
            if (getBuildSdkInt() >= 4) {
                this.mboundView3.setContentDescription(rankString);
                this.mboundView4.setContentDescription(rankString);
                this.mboundView5.setContentDescription(rankString);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x2, which the 0x3 mask in executeBindings covers, so a full pass runs even before
     * any item is set.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only id 85 is handled. The value must be a RankedUser or null, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (85 == variableId) {
            this.item = (RankedUser) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(85);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
