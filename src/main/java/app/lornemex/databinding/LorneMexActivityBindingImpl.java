/*
 * Keeps the live-archive screen's views in step with LiveData values from a LorneMexViewModel, and
 * turns view clicks into calls on the view model or on a LorneMexActivity. Change callbacks and
 * setters only record dirty bits. executeBindings then snapshots those bits, re-reads and
 * re-registers just the LiveData they cover, derives texts, images and visibilities, and writes
 * only the views whose inputs changed. Many views mix several sources, for example the user strip,
 * which shows the match user or falls back to the setlist title user. The pass therefore OR-s
 * extra high bits into its local flag copies as branch markers that tell later steps which values
 * to fetch. Clicks arrive as numbered source ids in onCallback, which reads whatever activity and
 * view model are set at click time.
 */
package app.lorneMex.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerControlView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m0_2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.ui.binding2.ViewExtensions;
import callback.CallbackListener;
import app.rennezo.GiftSenderRankingDialog;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.common.AudioOnlyView;
import jp.co.oblato.fenleno.core.ui.common.FixedViewPager;
import jp.co.oblato.fenleno.core.ui.common.FollowButton;
import jp.co.oblato.fenleno.core.ui.common.GiftSenderRankingView;
import jp.co.oblato.fenleno.core.ui.common.gift.GiftEffectsView;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.LorneMexDetail;
import jp.co.oblato.fenleno.data.entity.response.LiveMatchArchiveDetail;
import jp.co.oblato.fenleno.data.entity.response.RankingUser;
import jp.co.oblato.fenleno.data.entity.response.Setlist;
import jp.co.oblato.fenleno.data.entity.response.User;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;
import jp.co.oblato.fenleno.lornemex.LorneMexActivity;
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel;
import app.util.AppHelper;

/**
 * Binds the live-archive screen's views to a LorneMexViewModel and a LorneMexActivity. Each
 * observed LiveData and each variable owns one bit in mDirtyFlags, as listed in the flag mapping
 * at the end. Setters and change callbacks only set bits under the instance lock. executeBindings
 * later recomputes and writes just the views whose bits are set, and clicks come back through
 * onCallback.
 */
public final class LorneMexActivityBindingImpl extends LorneMexBinding implements CallbackListener {

    /**
     * Gives mapBindings the array slots, 31 to 39, for views it finds by id rather than by binding
     * tag. The private constructor casts those slots to the player, gift-effects, controller,
     * count and comment-list views, so a slot number changed here must also change there.
     */
    public static final SparseIntArray viewIdIndices;
    static {
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.player_content, 31);
        viewIdIndices.put(R.id.player_parent_view, 32);
        viewIdIndices.put(R.id.player_overlay_view, 33);
        viewIdIndices.put(R.id.player_container_view, 34);
        viewIdIndices.put(R.id.gift_effects_view, 35);
        viewIdIndices.put(R.id.controller_view, 36);
        viewIdIndices.put(R.id.count, 37);
        viewIdIndices.put(R.id.comment_list_container, 38);
        viewIdIndices.put(R.id.comment_list, 39);
    }
    // views
    public final AudioOnlyView setlistAudioOnlyView;
    /**
     * Receives the owner's large profile image. It is shown (0) for audio-only archives and made
     * INVISIBLE (4), not GONE, otherwise, so its space in the layout is kept.
     */
    public final AudioOnlyView ownerAudioOnlyView;
    /**
     * Shows the archive's brireTo amount after formatNumber. A missing archive detail gives an
     * amount of 0 rather than leaving an older number on screen.
     */
    public final TextView brireToLabel;
    /**
     * Shows the archive's cheer count after formatNumber, with 0 used when there is no archive
     * detail.
     */
    public final TextView cheerCountLabel;
    /**
     * Visible only while the comments load state is LoadState.FAILED. Its listener carries source
     * id 9, which resets and then reloads comments.
     */
    public final MaterialButton retryButton;
    public final ImageView closeButton;
    /**
     * Gone when there is no current match, or when the match is not audio-only. Otherwise it shows
     * the match user's large profile image.
     */
    public final AudioOnlyView matchAudioOnlyView;
    /**
     * Visible only when errorState, followState, commentCount and followUpdate are all false or
     * null; any true value among them hides it.
     */
    public final ImageView defaultStateIcon;
    /**
     * Visible when followState is true and followUpdate is false or null, and gone otherwise.
     */
    public final ImageView followStateIcon;
    /**
     * Shown while matchSummary is true, and gone when it is false or null.
     */
    public final ProgressBar matchSummaryProgress;
    /**
     * Loads the String from the comments LiveData as an image URL, and is hidden whenever gifts is
     * true.
     */
    public final ImageView commentsImage;
    // listeners
    public final m0_2 followOwnerClickCallback;
    /**
     * Carries source id 6, whose case calls onUserIconClick on the activity. It is installed on
     * the user strip's circle image.
     */
    public final m0_2 userIconClickCallback;
    /**
     * Carries source id 3, whose case calls onBackPressed. It is installed on coverImage.
     */
    public final m0_2 backClickCallback;
    /**
     * Carries source id 4, whose case moves the activity's tabPager to page 1. It is installed on
     * the owner's circle avatar.
     */
    public final m0_2 ownerIconClickCallback;
    /**
     * Carries source id 1, whose case calls onPlayerAreaClick. It is installed on the player
     * overlay view.
     */
    public final m0_2 playerClickCallback;
    /**
     * Carries source id 2, which runs the same onPlayerAreaClick call as id 1. It is installed on
     * controlsContainer.
     */
    public final m0_2 infoPanelClickCallback;
    /**
     * Carries source id 10, whose case calls onBackPressed, the same as id 3. It is installed on
     * the close button, which appears with the retry button.
     */
    public final m0_2 closeClickCallback;
    /**
     * Carries source id 9, whose case calls resetComments and then loadComments.
     */
    public final m0_2 retryClickCallback;
    /**
     * Carries source id 7, whose case calls toggleFollow. It is installed on
     * secondaryFollowButton.
     */
    public final m0_2 followUserClickCallback;
    /**
     * Carries source id 8, whose case opens a GiftSenderRankingDialog. It is installed on the
     * ranking view.
     */
    public final m0_2 rankingClickCallback;

    /**
     * Lets mapBindings walk the tree under root and collect 40 views into an array, using
     * viewIdIndices for the views found by id. It then hands that array to the private
     * constructor.
     */
    public LorneMexActivityBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, null, viewIdIndices));
    }
    /**
     * Casts array slots to their view types in the order the base binding's constructor expects,
     * with one argument passed as null. It then keeps the extra views in this class's fields,
     * clears their tags, creates every listener and calls invalidateAll, so the first
     * executeBindings pass writes each view.
     */
    private LorneMexActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[27]
            , (ImageView) bindings[11]
            , (FixedViewPager) bindings[8]
            , (EpoxyRecyclerView) bindings[39]
            , null
            , (PlayerControlView) bindings[36]
            , (LinearLayout) bindings[37]
            , (FollowButton) bindings[15]
            , (FollowButton) bindings[19]
            , (GiftEffectsView) bindings[35]
            , (GiftSenderRankingView) bindings[20]
            , (TextView) bindings[23]
            , (ImageView) bindings[13]
            , (CircleImageView) bindings[12]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[34]
            , (ConstraintLayout) bindings[31]
            , (View) bindings[9]
            , (AspectRatioFrameLayout) bindings[33]
            , (FrameLayout) bindings[32]
            , (ConstraintLayout) bindings[10]
            , (FragmentContainerView) bindings[30]
            , (FixedViewPager) bindings[0]
            , (ImageView) bindings[25]
            , (TextView) bindings[26]
            , (LinearLayout) bindings[24]
            , (ImageView) bindings[17]
            , (CircleImageView) bindings[16]
            , (TextView) bindings[18]
            );
        // Clears the tag of every captured view. The slot numbers here and in the super call index
        // the same array, so they must stay consistent with the layout. A slot cast to the wrong
        // type throws ClassCastException during construction.
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.contentPager.setTag(null);
        this.primaryFollowButton.setTag(null);
        this.secondaryFollowButton.setTag(null);
        this.renneZoView.setTag(null);
        this.subtitleText.setTag(null);
        // Slots 1 to 7, 21, 22, 28 and 29 hold views that live in this class rather than in the
        // base binding.
        this.setlistAudioOnlyView = (AudioOnlyView) bindings[1];
        this.setlistAudioOnlyView.setTag(null);
        this.ownerAudioOnlyView = (AudioOnlyView) bindings[2];
        this.ownerAudioOnlyView.setTag(null);
        this.brireToLabel = (TextView) bindings[21];
        this.brireToLabel.setTag(null);
        this.cheerCountLabel = (TextView) bindings[22];
        this.cheerCountLabel.setTag(null);
        this.retryButton = (MaterialButton) bindings[28];
        this.retryButton.setTag(null);
        this.closeButton = (ImageView) bindings[29];
        this.closeButton.setTag(null);
        this.matchAudioOnlyView = (AudioOnlyView) bindings[3];
        this.matchAudioOnlyView.setTag(null);
        this.defaultStateIcon = (ImageView) bindings[4];
        this.defaultStateIcon.setTag(null);
        this.followStateIcon = (ImageView) bindings[5];
        this.followStateIcon.setTag(null);
        this.matchSummaryProgress = (ProgressBar) bindings[6];
        this.matchSummaryProgress.setTag(null);
        this.commentsImage = (ImageView) bindings[7];
        this.commentsImage.setTag(null);
        this.avatarImage.setTag(null);
        this.avatarCircleImage.setTag(null);
        this.nameText.setTag(null);
        this.overlayView.setTag(null);
        this.controlsContainer.setTag(null);
        this.fragmentContainer.setTag(null);
        this.tabPager.setTag(null);
        this.iconImage.setTag(null);
        this.countText.setTag(null);
        this.badgeLayout.setTag(null);
        this.badgeImage.setTag(null);
        this.badgeCircleImage.setTag(null);
        this.badgeText.setTag(null);
        // Tags the root view with this binding once every child view has been captured.
        setRootTag(root);
        // listeners
        followOwnerClickCallback = new m0_2(this, 5, 8);
        userIconClickCallback = new m0_2(this, 6, 8);
        backClickCallback = new m0_2(this, 3, 8);
        ownerIconClickCallback = new m0_2(this, 4, 8);
        playerClickCallback = new m0_2(this, 1, 8);
        infoPanelClickCallback = new m0_2(this, 2, 8);
        closeClickCallback = new m0_2(this, 10, 8);
        retryClickCallback = new m0_2(this, 9, 8);
        followUserClickCallback = new m0_2(this, 7, 8);
        rankingClickCallback = new m0_2(this, 8, 8);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
                mDirtyFlagsExt = 0L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while either flag word has any bit set. The test holds the same lock
     * the setters use, but the answer can be stale as soon as the lock is released.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlagsExt != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter: 2 goes to setActivity and 85 to
     * setViewModel. Any other id returns false, so the caller learns that this layout has no such
     * variable. A value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((LorneMexActivity) variable);
        }
        else if (85 == variableId) {
            setViewModel((LorneMexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setActivity(@androidx.annotation.Nullable LorneMexActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@androidx.annotation.Nullable LorneMexViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentSetlistTitle((LiveData<User>) object, fieldId);
            case 1 :
                return onChangeArchiveDetail((MutableLiveData<LorneMexDetail>) object, fieldId);
            case 2 :
                return onChangeFollowState((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeComments((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeCommentEvent((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeCurrentMatch((MutableLiveData<LiveMatchArchiveDetail>) object, fieldId);
            case 6 :
                return onChangeFollowUpdate((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeCurrentSetlist((MutableLiveData<Setlist>) object, fieldId);
            case 8 :
                return onChangeCommentsLoadState((MutableLiveData<LoadState>) object, fieldId);
            case 9 :
                return onChangeMatchSummary((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeCommentCount((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeErrorState((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewerCount((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeGifts((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only when fieldId is 0, the id used when the whole value changes. Any other field
     * id leaves the flags untouched and returns false, so no rebind is requested. Each handler
     * below follows this pattern with its own bit.
     */
    private boolean onChangeCurrentSetlistTitle(LiveData<User> CurrentSetlistTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 drives the owner views, counts, tags, ranking list and category text. Through
     * hasArchiveDetail, it also affects the category's visibility.
     */
    private boolean onChangeArchiveDetail(MutableLiveData<LorneMexDetail> ArchiveDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowState(MutableLiveData<Boolean> FollowState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComments(MutableLiveData<String> Comments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentEvent(MutableLiveData<Boolean> CommentEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 reaches the user strip, the user follow button, the ranking visibility and the match
     * audio view, because each of them depends on whether a match exists.
     */
    private boolean onChangeCurrentMatch(MutableLiveData<LiveMatchArchiveDetail> CurrentMatch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowUpdate(MutableLiveData<Boolean> FollowUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 covers only the setlist title, icon, count and audio-only marker views.
     */
    private boolean onChangeCurrentSetlist(MutableLiveData<Setlist> CurrentSetlist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 feeds the retry and close buttons and, together with followUpdate, the content pager.
     */
    private boolean onChangeCommentsLoadState(MutableLiveData<LoadState> CommentsLoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatchSummary(MutableLiveData<Boolean> MatchSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentCount(MutableLiveData<Boolean> CommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 feeds only the default-state icon, where it is combined with followState,
     * commentCount and followUpdate.
     */
    private boolean onChangeErrorState(MutableLiveData<Boolean> ErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewerCount(MutableLiveData<Boolean> ViewerCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGifts(MutableLiveData<Boolean> Gifts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsExt;
        // Takes both words and zeroes them in one locked step. A change that arrives during this
        // pass then sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlagsExt = mDirtyFlagsExt;
            mDirtyFlagsExt = 0L;
        }
        // Reads the view model once, so every step in this pass sees the same instance even if
        // setViewModel runs meanwhile.
        LorneMexViewModel viewModel = this.mViewModel;
        long contentPagerGoneFlag = 2147483648L;
        User currentSetlistTitle;
        Boolean followStateValue;
        boolean followState;
        boolean hasMatch;
        boolean noMatch;
        UserDetail matchUser;
        LiveMatchArchiveDetail currentMatch;
        LiveData<LiveMatchArchiveDetail> currentMatchData;
        Boolean followUpdateValue;
        boolean notFailed;
        String ownerUsername;
        String ownerSmallPhotoUrl;
        String matchUserLargePhotoUrl;
        int fragmentContainerVisibility;
        Drawable ownerBadgeDrawable;
        boolean hasArchiveDetail;
        int ownerAudioOnlyVisibility;
        String ownerLargePhotoUrl;
        int setlistVisibility;
        String artistName;
        String title;
        boolean notErrorState;
        String brireToText;
        int setlistAudioOnlyVisibility;
        int ownerBadgeVisibility;
        List<String> tagList;
        int matchSummaryVisibility;
        int commentsImageVisibility;
        boolean viewerCount;
        String imageUrl;
        String currentSetlistTitleLargePhotoUrl;
        boolean ownerFollowing;
        String comments;
        String cheerCountText;
        boolean commentEvent;
        int followOwnerVisibility;
        String categoryText;
        List<RankingUser> giftSenderRanking;
        LiveData<Boolean> followStateData;
        LiveData<User> currentSetlistTitleData;
        LiveData<Boolean> followUpdateData;
        boolean notFollowUpdate;
        int failedVisibility;
        // Enters the first stage when any LiveData bit (0 to 13), the view-model bit 15 or the
        // full-invalidate bit 16 is set. Bit 14 is left out because no view reads the activity.
        // When none of these bits is set, the else branch gives every derived local its empty
        // value.
        if ((0x1bfffL & dirtyFlags) != 0L) {
            // Example: a new value in currentSetlistTitle sets bit 0, so mask 0x18001 matches. The
            // LiveData is fetched again and its large photo URL is read for setlistAudioOnlyView.
            if ((dirtyFlags & 0x18001L) != 0L) {
                if (viewModel != null) {
                    currentSetlistTitleData = viewModel.getCurrentSetlistTitle();
                } else {
                    currentSetlistTitleData = null;
                }
                // Points observer id 0 at whatever LiveData the view model now returns. A
                // different or null instance detaches the earlier observer, so a model that hands
                // out new LiveData objects is still followed.
                updateLiveDataRegistration(0, currentSetlistTitleData);
                if (currentSetlistTitleData != null) {
                    currentSetlistTitle = currentSetlistTitleData.getValue();
                } else {
                    currentSetlistTitle = null;
                }
                if (currentSetlistTitle != null) {
                    currentSetlistTitleLargePhotoUrl = currentSetlistTitle.getLargePhotoUrl();
                } else {
                    currentSetlistTitleLargePhotoUrl = null;
                }
            } else {
                currentSetlistTitleData = null;
                currentSetlistTitle = null;
                currentSetlistTitleLargePhotoUrl = null;
            }
            // Mask 0x18023 adds bits 0 and 5 to bit 1. hasArchiveDetail, computed in this block,
            // feeds the category and archive-without-match decisions, which also depend on the
            // match and on the setlist title user.
            if ((dirtyFlags & 0x18023L) != 0L) {
                LiveData<LorneMexDetail> archiveDetailData;
                if (viewModel != null) {
                    archiveDetailData = viewModel.getArchiveDetail();
                } else {
                    archiveDetailData = null;
                }
                updateLiveDataRegistration(1, archiveDetailData);
                LorneMexDetail archiveDetail;
                if (archiveDetailData != null) {
                    archiveDetail = archiveDetailData.getValue();
                } else {
                    archiveDetail = null;
                }
                // The owner values depend on archiveDetail alone, so they are recomputed only for
                // bits 1, 15 or 16. A change to bit 0 or 5 on its own takes the else branch, whose
                // placeholder values reach no view, because the owner views are written only under
                // mask 0x18002.
                long archiveOwnerDirty = dirtyFlags & 0x18002L;
                if (archiveOwnerDirty != 0L) {
                    UserDetail owner;
                    int brireToAmount;
                    int cheerCount;
                    boolean audioOnly;
                    // A null detail yields zero counts, false flags and null texts and lists, so
                    // the labels show formatNumber(0) and the tag and ranking views receive null.
                    if (archiveDetail != null) {
                        owner = archiveDetail.getOwner();
                        tagList = archiveDetail.getTagList();
                        giftSenderRanking = archiveDetail.getGiftSenderRanking();
                        brireToAmount = archiveDetail.getBrireToAmount();
                        cheerCount = archiveDetail.getCheerCount();
                        audioOnly = archiveDetail.isAudioOnly();
                        categoryText = archiveDetail.getCategoryText();
                    } else {
                        brireToAmount = 0;
                        cheerCount = 0;
                        audioOnly = false;
                        owner = null;
                        tagList = null;
                        giftSenderRanking = null;
                        categoryText = null;
                    }
                    boolean liveAvailableUser;
                    boolean me;
                    boolean officialUser;
                    // With no owner, every owner flag is false. me being false makes notMe true,
                    // so the owner follow button becomes visible with ownerFollowing set to false.
                    if (owner != null) {
                        ownerUsername = owner.getUsername();
                        ownerLargePhotoUrl = owner.getLargePhotoUrl();
                        ownerSmallPhotoUrl = owner.getSmallPhotoUrl();
                        liveAvailableUser = owner.isLiveAvailableUser();
                        ownerFollowing = owner.isFollowing();
                        me = owner.isMe();
                        officialUser = owner.isOfficialUser();
                    } else {
                        officialUser = false;
                        liveAvailableUser = false;
                        ownerFollowing = false;
                        me = false;
                        ownerUsername = null;
                        ownerLargePhotoUrl = null;
                        ownerSmallPhotoUrl = null;
                    }
                    if (archiveOwnerDirty != 0L) {
                        dirtyFlagsExt |= liveAvailableUser ? 65536L : 32768L;
                    }
                    if (archiveOwnerDirty != 0L) {
                        dirtyFlags |= officialUser ? 281474976710656L : 140737488355328L;
                    }
                    brireToText = app.ui.AndroidExtensionsKt.formatNumber(brireToAmount);
                    cheerCountText = app.ui.AndroidExtensionsKt.formatNumber(cheerCount);
                    boolean notAudioOnly = !audioOnly;
                    if ((dirtyFlags & 0x18002L) != 0L) {
                        dirtyFlags |= notAudioOnly ? 4398046511104L : 2199023255552L;
                    }
                    // Example: liveAvailableUser true gives 0 (VISIBLE) for the owner badge image,
                    // and false gives 8 (GONE).
                    ownerBadgeVisibility = liveAvailableUser ? 0 : 8;
                    boolean notMe = !me;
                    // Chooses the official badge when officialUser is true and the live-available
                    // badge otherwise, resolved through AppCompatResources with the avatar view's
                    // context. The drawable is built in both cases, but its view is visible only
                    // for live-available owners.
                    ownerBadgeDrawable = AppCompatResources.getDrawable(this.avatarImage.getContext(),
                            officialUser ? R.drawable.ic_official_badge_14dp
                            : R.drawable.ic_live_available_badge_14dp);
                    // An archive that is not audio-only gives 4 (INVISIBLE), which keeps the owner
                    // audio view's layout space; an audio-only archive gives 0.
                    ownerAudioOnlyVisibility = notAudioOnly ? 4 : 0;
                    if ((dirtyFlags & 0x18002L) != 0L) {
                        dirtyFlags |= notMe ? 1048576L : 524288L;
                    }
                    // The owner follow button is gone (8) when the owner is the current user, and
                    // visible (0) otherwise.
                    followOwnerVisibility = notMe ? 0 : 8;
                } else {
                    ownerBadgeDrawable = null;
                    brireToText = null;
                    ownerAudioOnlyVisibility = 0;
                    followOwnerVisibility = 0;
                    tagList = null;
                    giftSenderRanking = null;
                    cheerCountText = null;
                    ownerBadgeVisibility = 0;
                    categoryText = null;
                    ownerUsername = null;
                    ownerLargePhotoUrl = null;
                    ownerSmallPhotoUrl = null;
                    ownerFollowing = false;
                }
                // Set whenever this block runs, including when only bit 0 or 5 triggered it. The
                // archive-without-match check needs it together with the current match.
                if (archiveDetail != null) {
                    hasArchiveDetail = true;
                } else {
                    hasArchiveDetail = false;
                }
                if ((dirtyFlags & 0x18023L) != 0L) {
                    // Marker 0x100000000000 records that an archive detail exists. The second
                    // stage then re-reads noMatch from the freshest match value.
                    dirtyFlags |= hasArchiveDetail ? 17592186044416L : 8796093022208L;
                }
            } else {
                ownerBadgeDrawable = null;
                hasArchiveDetail = false;
                brireToText = null;
                ownerAudioOnlyVisibility = 0;
                followOwnerVisibility = 0;
                tagList = null;
                giftSenderRanking = null;
                cheerCountText = null;
                ownerBadgeVisibility = 0;
                categoryText = null;
                ownerUsername = null;
                ownerLargePhotoUrl = null;
                ownerSmallPhotoUrl = null;
                ownerFollowing = false;
            }
            // Mask 0x18044 adds bit 6 because the follow-state icon combines followState with
            // followUpdate, so a change in either must recompute it. safeUnbox turns a null
            // Boolean into false.
            long followStateBlockDirty = dirtyFlags & 0x18044L;
            if (followStateBlockDirty != 0L) {
                if (viewModel != null) {
                    followStateData = viewModel.getFollowState();
                } else {
                    followStateData = null;
                }
                updateLiveDataRegistration(2, followStateData);
                if (followStateData != null) {
                    followStateValue = followStateData.getValue();
                } else {
                    followStateValue = null;
                }
                followState = ViewDataBinding.safeUnbox(followStateValue);
                if (followStateBlockDirty != 0L) {
                    if (followState) {
                        // A true followState sets marker 0x10000000, which later makes the code
                        // read followUpdate even when bit 6 is clean.
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            } else {
                followStateValue = null;
                followState = false;
                followStateData = null;
            }
            // The String read here is passed to loadImage on commentsImage; a null value reaches
            // loadImage as null.
            if ((dirtyFlags & 0x18008L) != 0L) {
                LiveData<String> commentsData;
                if (viewModel != null) {
                    commentsData = viewModel.getComments();
                } else {
                    commentsData = null;
                }
                updateLiveDataRegistration(3, commentsData);
                if (commentsData != null) {
                    comments = commentsData.getValue();
                } else {
                    comments = null;
                }
            } else {
                comments = null;
            }
            // commentEvent only enables or disables the user follow button. A null LiveData or a
            // null value counts as false and disables it.
            if ((dirtyFlags & 0x18010L) != 0L) {
                LiveData<Boolean> commentEventData;
                if (viewModel != null) {
                    commentEventData = viewModel.getCommentEvent();
                } else {
                    commentEventData = null;
                }
                updateLiveDataRegistration(4, commentEventData);
                commentEvent = ViewDataBinding.safeUnbox(commentEventData != null ? commentEventData.getValue() : null);
            } else {
                commentEvent = false;
            }
            // Also runs for bit 0, because without a match the user strip falls back to the
            // setlist title user and has to be decided again when that user changes.
            long currentMatchBlockDirty = dirtyFlags & 0x18021L;
            if (currentMatchBlockDirty != 0L) {
                if (viewModel != null) {
                    currentMatchData = viewModel.getCurrentMatch();
                } else {
                    currentMatchData = null;
                }
                updateLiveDataRegistration(5, currentMatchData);
                if (currentMatchData != null) {
                    currentMatch = currentMatchData.getValue();
                } else {
                    currentMatch = null;
                }
                if (currentMatch != null) {
                    hasMatch = true;
                } else {
                    hasMatch = false;
                }
                if (currentMatch == null) {
                    noMatch = true;
                } else {
                    noMatch = false;
                }
                if (currentMatchBlockDirty != 0L) {
                    long matchExtFlags;
                    long matchExtFlag;
                    if (hasMatch) {
                        // Markers for the second stage. With a match, they request the match
                        // user's not-me flag, username and small photo, plus ext bits for its
                        // live-available and official flags. Without a match, they request the
                        // setlist title user's presence, username and small photo instead.
                        dirtyFlags = dirtyFlags | 0x400000L | 0x100000000L | 0x10000000000000L | 0x400000000000000L;
                        matchExtFlags = dirtyFlagsExt | 0x4000000L;
                        matchExtFlag = 1099511627776L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200000L | 0x80000000L | 0x8000000000000L | 0x200000000000000L;
                        matchExtFlags = dirtyFlagsExt | 0x2000000L;
                        matchExtFlag = 549755813888L;
                    }
                    dirtyFlagsExt = matchExtFlags | matchExtFlag;
                }
                if ((dirtyFlags & 0x20000000L) != 0L) {
                    if (noMatch) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x800000L) != 0L) {
                    if (noMatch) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                // The match user's large photo is needed only for bits 5, 15 or 16. Ext bit 0x200,
                // set when a match exists, later lets the code ask the match whether it is
                // audio-only.
                long matchUserBlockDirty = dirtyFlags & 0x18020L;
                if (matchUserBlockDirty != 0L) {
                    dirtyFlagsExt |= noMatch ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x18021L) != 0L) {
                    if (noMatch) {
                        // Ext marker 0x10000000, set when there is no match, later allows
                        // noCurrentSetlistTitle to become true, which drives the ranking and
                        // category views.
                        dirtyFlagsExt |= 0x10000000L;
                    } else {
                        dirtyFlagsExt |= 0x8000000L;
                    }
                }
                if (matchUserBlockDirty != 0L) {
                    if (currentMatch != null) {
                        matchUser = currentMatch.getUser();
                    } else {
                        matchUser = null;
                    }
                    if (matchUser != null) {
                        matchUserLargePhotoUrl = matchUser.getLargePhotoUrl();
                    } else {
                        matchUserLargePhotoUrl = null;
                    }
                } else {
                    matchUser = null;
                    matchUserLargePhotoUrl = null;
                }
            } else {
                currentMatchData = null;
                currentMatch = null;
                matchUser = null;
                hasMatch = false;
                noMatch = false;
                matchUserLargePhotoUrl = null;
            }
            // followUpdate true hides the fragment container (8), while false or null shows it
            // (0). Its negation is kept because the content pager, the follow-state icon and the
            // default-state icon all use it.
            long followUpdateBlockDirty = dirtyFlags & 0x18040L;
            if (followUpdateBlockDirty != 0L) {
                if (viewModel != null) {
                    followUpdateData = viewModel.getFollowUpdate();
                } else {
                    followUpdateData = null;
                }
                updateLiveDataRegistration(6, followUpdateData);
                if (followUpdateData != null) {
                    followUpdateValue = followUpdateData.getValue();
                } else {
                    followUpdateValue = null;
                }
                notFollowUpdate = !ViewDataBinding.safeUnbox(followUpdateValue);
                if (followUpdateBlockDirty != 0L) {
                    if (notFollowUpdate) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
                fragmentContainerVisibility = notFollowUpdate ? 0 : 8;
            } else {
                followUpdateData = null;
                followUpdateValue = null;
                fragmentContainerVisibility = 0;
                notFollowUpdate = false;
            }
            // A present setlist gives 0 to the title, icon and count views, and a null one gives 4
            // (INVISIBLE). The setlist audio-only view is 0 only for an audio-only movie and 8
            // otherwise.
            long setlistBlockDirty = dirtyFlags & 0x18080L;
            if (setlistBlockDirty != 0L) {
                LiveData<Setlist> currentSetlistData;
                if (viewModel != null) {
                    currentSetlistData = viewModel.getCurrentSetlist();
                } else {
                    currentSetlistData = null;
                }
                updateLiveDataRegistration(7, currentSetlistData);
                Setlist currentSetlist;
                if (currentSetlistData != null) {
                    currentSetlist = currentSetlistData.getValue();
                } else {
                    currentSetlist = null;
                }
                boolean audioOnlyMovie;
                if (currentSetlist != null) {
                    imageUrl = currentSetlist.getImageUrl();
                    audioOnlyMovie = currentSetlist.isAudioOnlyMovie();
                    artistName = currentSetlist.getArtistName();
                    title = currentSetlist.getTitle();
                } else {
                    imageUrl = null;
                    audioOnlyMovie = false;
                    artistName = null;
                    title = null;
                }
                if (setlistBlockDirty != 0L) {
                    dirtyFlagsExt |= audioOnlyMovie ? 4194304L : 2097152L;
                }
                boolean hasSetlist;
                if (currentSetlist != null) {
                    hasSetlist = true;
                } else {
                    hasSetlist = false;
                }
                if (setlistBlockDirty != 0L) {
                    dirtyFlags |= hasSetlist ? 1152921504606846976L : 576460752303423488L;
                }
                setlistAudioOnlyVisibility = audioOnlyMovie ? 0 : 8;
                setlistVisibility = hasSetlist ? 0 : 4;
            } else {
                imageUrl = null;
                setlistVisibility = 0;
                setlistAudioOnlyVisibility = 0;
                artistName = null;
                title = null;
            }
            // Mask 0x18140 adds bit 6 because the content pager's visibility combines this load
            // state with followUpdate.
            if ((dirtyFlags & 0x18140L) != 0L) {
                LiveData<LoadState> commentsLoadStateData;
                if (viewModel != null) {
                    commentsLoadStateData = viewModel.getCommentsLoadState();
                } else {
                    commentsLoadStateData = null;
                }
                updateLiveDataRegistration(8, commentsLoadStateData);
                LoadState commentsLoadState;
                if (commentsLoadStateData != null) {
                    commentsLoadState = commentsLoadStateData.getValue();
                } else {
                    commentsLoadState = null;
                }
                long failedBlockDirty = dirtyFlags & 0x18100L;
                if (failedBlockDirty != 0L) {
                    boolean failed;
                    // The state is compared by identity with LoadState.FAILED, and a null state
                    // counts as not failed. Failed gives 0 to both the retry and close buttons;
                    // any other state gives 8.
                    if (commentsLoadState == LoadState.FAILED) {
                        failed = true;
                    } else {
                        failed = false;
                    }
                    if (failedBlockDirty != 0L) {
                        dirtyFlags |= failed ? 1099511627776L : 549755813888L;
                    }
                    failedVisibility = failed ? 0 : 8;
                } else {
                    failedVisibility = 0;
                }
                if (commentsLoadState != LoadState.FAILED) {
                    notFailed = true;
                } else {
                    notFailed = false;
                }
                // Not failed sets marker 0x4000000. This makes the second stage read followUpdate
                // even when bit 6 is clean, because the content pager needs both values.
                if ((dirtyFlags & 0x18140L) != 0L) {
                    if (notFailed) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                notFailed = false;
                failedVisibility = 0;
            }
            // matchSummary true shows the progress bar (0). False, a null value or a null LiveData
            // hides it (8).
            long matchSummaryBlockDirty = dirtyFlags & 0x18200L;
            if (matchSummaryBlockDirty != 0L) {
                LiveData<Boolean> matchSummaryData;
                if (viewModel != null) {
                    matchSummaryData = viewModel.getMatchSummary();
                } else {
                    matchSummaryData = null;
                }
                updateLiveDataRegistration(9, matchSummaryData);
                boolean matchSummary = ViewDataBinding.safeUnbox(matchSummaryData != null ? matchSummaryData.getValue() : null);
                if (matchSummaryBlockDirty != 0L) {
                    dirtyFlagsExt |= matchSummary ? 16L : 8L;
                }
                if (!matchSummary) {
                    matchSummaryVisibility = 8;
                } else {
                    matchSummaryVisibility = 0;
                }
            } else {
                matchSummaryVisibility = 0;
            }
            // errorState is also fetched for bits 2, 6 and 10, because the default-state icon
            // combines error, follow state, comment count and follow update. Only when there is no
            // error does ext marker 0x1000000 ask the second stage to read followState.
            long errorStateBlockDirty = dirtyFlags & 0x18c44L;
            if (errorStateBlockDirty != 0L) {
                LiveData<Boolean> errorStateData;
                if (viewModel != null) {
                    errorStateData = viewModel.getErrorState();
                } else {
                    errorStateData = null;
                }
                updateLiveDataRegistration(11, errorStateData);
                notErrorState = !ViewDataBinding.safeUnbox(errorStateData != null ? errorStateData.getValue() : null);
                if (errorStateBlockDirty != 0L) {
                    dirtyFlagsExt = notErrorState ? dirtyFlagsExt | 0x1000000L : dirtyFlagsExt | 0x800000L;
                }
            } else {
                notErrorState = false;
            }
            // viewerCount only enables the owner follow button. A null LiveData or value counts as
            // false and disables it.
            if ((dirtyFlags & 0x19000L) != 0L) {
                LiveData<Boolean> viewerCountData;
                if (viewModel != null) {
                    viewerCountData = viewModel.getViewerCount();
                } else {
                    viewerCountData = null;
                }
                updateLiveDataRegistration(12, viewerCountData);
                viewerCount = ViewDataBinding.safeUnbox(viewerCountData != null ? viewerCountData.getValue() : null);
            } else {
                viewerCount = false;
            }
            // A true gifts value hides commentsImage (8), while false or null shows it (0).
            long giftsBlockDirty = dirtyFlags & 0x1a000L;
            if (giftsBlockDirty != 0L) {
                LiveData<Boolean> giftsData;
                if (viewModel != null) {
                    giftsData = viewModel.getGifts();
                } else {
                    giftsData = null;
                }
                updateLiveDataRegistration(13, giftsData);
                boolean notGifts = !ViewDataBinding.safeUnbox(giftsData != null ? giftsData.getValue() : null);
                if (giftsBlockDirty != 0L) {
                    if (notGifts) {
                        dirtyFlagsExt |= 0x40000000L;
                    } else {
                        dirtyFlagsExt |= 0x20000000L;
                    }
                }
                if (!notGifts) {
                    commentsImageVisibility = 8;
                } else {
                    commentsImageVisibility = 0;
                }
            } else {
                commentsImageVisibility = 0;
            }
        } else {
            // Nothing from the view model is dirty (at most the activity bit is set), so every
            // derived local takes its empty value. No write block below fires in this case,
            // because every write mask needs one of bits 0 to 13, 15 or 16.
            categoryText = null;
            giftSenderRanking = null;
            imageUrl = null;
            viewerCount = false;
            followOwnerVisibility = 0;
            artistName = null;
            ownerFollowing = false;
            setlistVisibility = 0;
            setlistAudioOnlyVisibility = 0;
            title = null;
            followStateData = null;
            currentSetlistTitle = null;
            comments = null;
            commentsImageVisibility = 0;
            matchSummaryVisibility = 0;
            currentSetlistTitleLargePhotoUrl = null;
            commentEvent = false;
            followStateValue = null;
            tagList = null;
            ownerBadgeVisibility = 0;
            ownerBadgeDrawable = null;
            notErrorState = false;
            hasArchiveDetail = false;
            matchUser = null;
            cheerCountText = null;
            brireToText = null;
            followState = false;
            hasMatch = false;
            noMatch = false;
            ownerLargePhotoUrl = null;
            ownerAudioOnlyVisibility = 0;
            currentMatchData = null;
            currentMatch = null;
            notFollowUpdate = false;
            followUpdateData = null;
            followUpdateValue = null;
            notFailed = false;
            currentSetlistTitleData = null;
            ownerUsername = null;
            ownerSmallPhotoUrl = null;
            matchUserLargePhotoUrl = null;
            fragmentContainerVisibility = 0;
            failedVisibility = 0;
        }
        boolean matchUserLiveAvailable;
        String matchUserUsername;
        boolean matchUserNotMe;
        boolean matchUserOfficial;
        String currentSetlistTitleSmallPhotoUrl;
        boolean noErrorNorFollowState;
        boolean hasCurrentSetlistTitle;
        String displayUsername;
        String displaySmallPhotoUrl;
        // The second stage is skipped unless a first-stage marker asked for a value that only some
        // branches need. Each step below fetches its LiveData again and re-registers it, because
        // the first stage may have skipped that LiveData in this pass.
        if ((dirtyFlags & 0x618100084400000L) == 0L && (dirtyFlagsExt & 0x10005000000L) == 0L) {
            hasCurrentSetlistTitle = false;
            matchUserLiveAvailable = false;
            matchUserUsername = null;
            displaySmallPhotoUrl = null;
            matchUserNotMe = false;
            matchUserOfficial = false;
            displayUsername = null;
            currentSetlistTitleSmallPhotoUrl = null;
            noErrorNorFollowState = false;
        } else {
            // Runs when there is no match (markers 0x200000000000000, 0x8000000000000 or
            // 0x80000000). It loads the setlist title user's username, presence and small photo
            // for the user strip's fallback.
            if ((dirtyFlags & 0x208000080000000L) != 0L) {
                if (viewModel != null) {
                    currentSetlistTitleData = viewModel.getCurrentSetlistTitle();
                }
                updateLiveDataRegistration(0, currentSetlistTitleData);
                if (currentSetlistTitleData != null) {
                    currentSetlistTitle = currentSetlistTitleData.getValue();
                }
                if ((dirtyFlags & 0x8000000000000L) != 0L && currentSetlistTitle != null) {
                    displayUsername = currentSetlistTitle.getUsername();
                } else {
                    displayUsername = null;
                }
                if ((dirtyFlags & 0x80000000L) != 0L) {
                    if (currentSetlistTitle != null) {
                        hasCurrentSetlistTitle = true;
                    } else {
                        hasCurrentSetlistTitle = false;
                    }
                    if ((dirtyFlagsExt & 0x800000000L) != 0L) {
                        dirtyFlags |= hasCurrentSetlistTitle ? 1125899906842624L : 562949953421312L;
                    }
                } else {
                    hasCurrentSetlistTitle = false;
                }
                if ((dirtyFlags & 0x200000000000000L) != 0L && currentSetlistTitle != null) {
                    currentSetlistTitleSmallPhotoUrl = currentSetlistTitle.getSmallPhotoUrl();
                } else {
                    currentSetlistTitleSmallPhotoUrl = null;
                }
            } else {
                displayUsername = null;
                hasCurrentSetlistTitle = false;
                currentSetlistTitleSmallPhotoUrl = null;
            }
            // Read only when errorState is false. noErrorNorFollowState ends up true when there is
            // no error and followState is false or null. Example: error false and followState true
            // give false, so commentCount is never fetched for the default-state icon.
            if ((dirtyFlagsExt & 0x1000000L) != 0L) {
                if (viewModel != null) {
                    followStateData = viewModel.getFollowState();
                }
                updateLiveDataRegistration(2, followStateData);
                followState = ViewDataBinding.safeUnbox(followStateData != null ? followStateData.getValue() : followStateValue);
                if ((dirtyFlags & 0x18044L) != 0L) {
                    if (followState) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                noErrorNorFollowState = !followState;
            } else {
                noErrorNorFollowState = false;
            }
            if ((dirtyFlags & 0x410100000400000L) == 0L && (dirtyFlagsExt & 0x10004000000L) == 0L) {
                matchUserNotMe = false;
                matchUserOfficial = false;
                matchUserLiveAvailable = false;
                matchUserUsername = null;
                displaySmallPhotoUrl = null;
            } else {
                // Takes the match LiveData from the view model when one is set, and otherwise the
                // one fetched earlier in this pass, which may be null. It re-registers id 5 before
                // reading the match user's fields.
                LiveData<LiveMatchArchiveDetail> matchData = viewModel != null ? viewModel.getCurrentMatch() : currentMatchData;
                updateLiveDataRegistration(5, matchData);
                if (matchData != null) {
                    currentMatch = matchData.getValue();
                }
                if ((0x410000000400000L & dirtyFlags) == 0L && (0x10004000000L & dirtyFlagsExt) == 0L) {
                    matchUserNotMe = false;
                    matchUserOfficial = false;
                    matchUserLiveAvailable = false;
                    matchUserUsername = null;
                    displaySmallPhotoUrl = null;
                } else {
                    if (currentMatch != null) {
                        matchUser = currentMatch.getUser();
                    }
                    // Each match-user field is read only when its marker was set, so fields nobody
                    // asked for stay false or null.
                    if ((dirtyFlags & 0x400000L) != 0L) {
                        matchUserNotMe = !(matchUser != null ? matchUser.isMe() : false);
                    } else {
                        matchUserNotMe = false;
                    }
                    if ((dirtyFlagsExt & 0x10000000000L) != 0L && matchUser != null) {
                        matchUserOfficial = matchUser.isOfficialUser();
                    } else {
                        matchUserOfficial = false;
                    }
                    if ((dirtyFlagsExt & 0x4000000L) != 0L && matchUser != null) {
                        matchUserLiveAvailable = matchUser.isLiveAvailableUser();
                    } else {
                        matchUserLiveAvailable = false;
                    }
                    matchUserUsername = (dirtyFlags & 0x10000000000000L) != 0L && matchUser != null ? matchUser.getUsername() : null;
                    if ((dirtyFlags & 0x400000000000000L) != 0L && matchUser != null) {
                        displaySmallPhotoUrl = matchUser.getSmallPhotoUrl();
                    } else {
                        displaySmallPhotoUrl = null;
                    }
                }
                // When an archive detail exists, noMatch is re-read from the match just fetched,
                // so the archive-without-match check and the ext markers use the current match.
                if ((dirtyFlags & 0x100000000000L) != 0L) {
                    if (currentMatch == null) {
                        noMatch = true;
                    } else {
                        noMatch = false;
                    }
                    if ((dirtyFlags & 0x20000000L) != 0L) {
                        if (noMatch) {
                            dirtyFlags |= 0x1000000000L;
                        } else {
                            dirtyFlags |= 0x800000000L;
                        }
                    }
                    if ((dirtyFlags & 0x800000L) != 0L) {
                        if (noMatch) {
                            dirtyFlags |= 0x4000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x18020L) != 0L) {
                        dirtyFlagsExt |= noMatch ? 1024L : 512L;
                    }
                    if ((dirtyFlags & 0x18021L) != 0L) {
                        if (noMatch) {
                            dirtyFlagsExt |= 0x10000000L;
                        } else {
                            dirtyFlagsExt |= 0x8000000L;
                        }
                    }
                }
            }
            // Reached when the comments load state is not failed. followUpdate is read here so the
            // content pager can combine the two values even if bit 6 was clean.
            if ((dirtyFlags & 0x4000000L) != 0L) {
                if (viewModel != null) {
                    followUpdateData = viewModel.getFollowUpdate();
                }
                updateLiveDataRegistration(6, followUpdateData);
                if (followUpdateData != null) {
                    followUpdateValue = followUpdateData.getValue();
                }
                notFollowUpdate = !ViewDataBinding.safeUnbox(followUpdateValue);
                if ((dirtyFlags & 0x18040L) != 0L) {
                    dirtyFlags |= notFollowUpdate ? 4611686018427387904L : 2305843009213693952L;
                }
            }
        }
        // Merges the two possible users for the user strip (circle image, name, badge): a match
        // wins, and otherwise the setlist title user is used. Example: no match and a non-null
        // setlist title user give hasUser true, visibility 0, and that user's small photo and
        // username. No match and no title user give visibility 8.
        long userDirty = dirtyFlags & 0x18021L;
        int userVisibility;
        if (userDirty != 0L) {
            // Without a match, the match-user flags are forced to false, so the setlist title
            // user's values decide the later badge and follow-button steps.
            if (!hasMatch) {
                matchUserNotMe = false;
            }
            boolean hasUser;
            if (hasMatch) {
                hasUser = true;
            } else {
                hasUser = hasCurrentSetlistTitle;
            }
            if (hasMatch) {
                displayUsername = matchUserUsername;
            }
            if (!hasMatch) {
                displaySmallPhotoUrl = currentSetlistTitleSmallPhotoUrl;
            }
            if (!hasMatch) {
                matchUserLiveAvailable = false;
            }
            if (!hasMatch) {
                matchUserOfficial = false;
            }
            if (userDirty != 0L) {
                long notMeExtFlag;
                // Match user not me sets marker 0x40000000 and ext bit 0x40, which later reads the
                // match user's following flag. Otherwise, marker 0x20000000 asks whether the
                // setlist title user should get the follow button.
                if (matchUserNotMe) {
                    dirtyFlags |= 0x40000000L;
                    notMeExtFlag = 64L;
                } else {
                    dirtyFlags |= 0x20000000L;
                    notMeExtFlag = 32L;
                }
                dirtyFlagsExt |= notMeExtFlag;
            }
            long userFlagsDirty = dirtyFlags & 0x18021L;
            if (userFlagsDirty != 0L) {
                dirtyFlagsExt |= hasUser ? 16384L : 8192L;
            }
            if (userFlagsDirty != 0L) {
                if (matchUserLiveAvailable) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // A match user who is not official sets ext 0x800000000. This lets the setlist title
            // user's presence and official flag be read for the badge drawable.
            if ((dirtyFlags & 0x18021L) != 0L) {
                if (matchUserOfficial) {
                    dirtyFlagsExt |= 0x1000000000L;
                } else {
                    dirtyFlagsExt |= 0x800000000L;
                }
            }
            if (hasUser) {
                userVisibility = 0;
            } else {
                userVisibility = 8;
            }
        } else {
            userVisibility = 0;
            displaySmallPhotoUrl = null;
            matchUserLiveAvailable = false;
            matchUserNotMe = false;
            matchUserOfficial = false;
            displayUsername = null;
        }
        // The pager shows (0) only when the load state is not FAILED and followUpdate is false or
        // null. Example: load state FAILED gives 8 whatever followUpdate is; not failed with
        // followUpdate true also gives 8.
        long contentPagerDirty = dirtyFlags & 0x18140L;
        int contentPagerVisibility;
        if (contentPagerDirty != 0L) {
            boolean showContentPager;
            if (notFailed) {
                showContentPager = notFollowUpdate;
            } else {
                showContentPager = false;
            }
            dirtyFlagsExt = contentPagerDirty != 0L ? dirtyFlagsExt | (showContentPager ? 4294967296L : contentPagerGoneFlag) : dirtyFlagsExt;
            contentPagerVisibility = showContentPager ? 0 : 8;
        } else {
            contentPagerVisibility = 0;
        }
        // True when an archive detail exists but no match does. Its marker 0x400000000000 lets the
        // code check whether a setlist title user exists, for the category text.
        long archiveNoMatchDirty = dirtyFlags & 0x18023L;
        boolean archiveWithoutMatch;
        if (archiveNoMatchDirty != 0L) {
            if (hasArchiveDetail) {
                archiveWithoutMatch = noMatch;
            } else {
                archiveWithoutMatch = false;
            }
            if (archiveNoMatchDirty != 0L) {
                dirtyFlags |= archiveWithoutMatch ? 70368744177664L : 35184372088832L;
            }
        } else {
            archiveWithoutMatch = false;
        }
        // An error clears noErrorNorFollowState. When that value stays true, ext 0x4000000000 asks
        // for commentCount to be read.
        long noErrorDirty = dirtyFlags & 0x18c44L;
        if (noErrorDirty != 0L) {
            if (!notErrorState) {
                noErrorNorFollowState = false;
            }
            if (noErrorDirty != 0L) {
                if (noErrorNorFollowState) {
                    dirtyFlagsExt |= 0x4000000000L;
                } else {
                    dirtyFlagsExt |= 0x2000000000L;
                }
            }
        } else {
            noErrorNorFollowState = false;
        }
        boolean hideMatchAudioOnly;
        // Asked only when a match exists (ext 0x200). The match audio view is hidden when the
        // match is not audio-only.
        if ((dirtyFlagsExt & 0x200L) != 0L) {
            hideMatchAudioOnly = !(currentMatch != null ? currentMatch.isAudioOnly() : false);
        } else {
            hideMatchAudioOnly = false;
        }
        boolean currentSetlistTitleFollowing;
        boolean userLiveAvailable;
        boolean noCurrentSetlistTitle;
        boolean notCommentCount;
        // A third fetch of the setlist title user, made only when the ranking, category, follow or
        // badge steps asked for that user's presence or flags.
        if ((dirtyFlags & 0x405010000000L) == 0L && (dirtyFlagsExt & 0x4810000020L) == 0L) {
            notCommentCount = false;
            currentSetlistTitleFollowing = false;
            userLiveAvailable = false;
            noCurrentSetlistTitle = false;
        } else {
            if ((dirtyFlags & 0x405000000000L) == 0L && (dirtyFlagsExt & 0x810000020L) == 0L) {
                noCurrentSetlistTitle = false;
                currentSetlistTitleFollowing = false;
                userLiveAvailable = false;
            } else {
                if (viewModel != null) {
                    currentSetlistTitleData = viewModel.getCurrentSetlistTitle();
                }
                updateLiveDataRegistration(0, currentSetlistTitleData);
                if (currentSetlistTitleData != null) {
                    currentSetlistTitle = currentSetlistTitleData.getValue();
                }
                // noCurrentSetlistTitle becomes true only when a marker asked for it (archive
                // without match, or no match through ext 0x10000000) and the setlist title user is
                // null.
                if ((dirtyFlags & 0x400000000000L) == 0L && (dirtyFlagsExt & 0x10000000L) == 0L || currentSetlistTitle != null) {
                    noCurrentSetlistTitle = false;
                } else {
                    noCurrentSetlistTitle = true;
                }
                // The setlist title user's following flag is read when ext 0x20 says the match
                // user is the current user or there is no match user, so the user follow button
                // can fall back to it.
                currentSetlistTitleFollowing = (dirtyFlagsExt & 0x20L) != 0L && currentSetlistTitle != null ? currentSetlistTitle.isFollowing() : false;
                if ((dirtyFlags & 0x4000000000L) != 0L && currentSetlistTitle != null) {
                    userLiveAvailable = currentSetlistTitle.isLiveAvailableUser();
                } else {
                    userLiveAvailable = false;
                }
                if ((dirtyFlags & 0x1000000000L) != 0L || (dirtyFlagsExt & 0x800000000L) != 0L) {
                    if (currentSetlistTitle != null) {
                        hasCurrentSetlistTitle = true;
                    } else {
                        hasCurrentSetlistTitle = false;
                    }
                    if ((dirtyFlagsExt & 0x800000000L) != 0L) {
                        dirtyFlags |= hasCurrentSetlistTitle ? 1125899906842624L : 562949953421312L;
                    }
                }
            }
            // A true followState sets marker 0x10000000, so followUpdate is read here for the
            // follow-state icon.
            if ((dirtyFlags & 0x10000000L) != 0L) {
                if (viewModel != null) {
                    followUpdateData = viewModel.getFollowUpdate();
                }
                updateLiveDataRegistration(6, followUpdateData);
                if (followUpdateData != null) {
                    followUpdateValue = followUpdateData.getValue();
                }
                notFollowUpdate = !ViewDataBinding.safeUnbox(followUpdateValue);
                if ((dirtyFlags & 0x18040L) != 0L) {
                    if (notFollowUpdate) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
            }
            // commentCount is fetched only when there is no error and followState is false,
            // because only then can it change the default-state icon.
            if ((dirtyFlagsExt & 0x4000000000L) != 0L) {
                LiveData<Boolean> commentCountData;
                if (viewModel != null) {
                    commentCountData = viewModel.getCommentCount();
                } else {
                    commentCountData = null;
                }
                updateLiveDataRegistration(10, commentCountData);
                notCommentCount = !ViewDataBinding.safeUnbox(commentCountData != null ? commentCountData.getValue() : null);
            } else {
                notCommentCount = false;
            }
        }
        // The match user's following flag is read only when ext 0x40 says that user is not the
        // current user.
        boolean userFollowing;
        if ((dirtyFlagsExt & 0x40L) != 0L) {
            if (currentMatch != null) {
                matchUser = currentMatch.getUser();
            }
            if (matchUser != null) {
                userFollowing = matchUser.isFollowing();
            } else {
                userFollowing = false;
            }
        } else {
            userFollowing = false;
        }
        // The icon shows (0) when followState is true and followUpdate is false or null. Example:
        // followState true with followUpdate true gives 8.
        long followStateIconDirty = dirtyFlags & 0x18044L;
        int followStateIconVisibility;
        if (followStateIconDirty != 0L) {
            boolean showFollowStateIcon;
            if (followState) {
                showFollowStateIcon = notFollowUpdate;
            } else {
                showFollowStateIcon = false;
            }
            if (followStateIconDirty != 0L) {
                dirtyFlagsExt |= showFollowStateIcon ? 4096L : 2048L;
            }
            followStateIconVisibility = showFollowStateIcon ? 0 : 8;
        } else {
            followStateIconVisibility = 0;
        }
        // True when there is no match but a setlist title user exists. Its marker lets that user's
        // not-me flag decide the user follow button.
        long noMatchUserDirty = dirtyFlags & 0x20000000L;
        boolean noMatchWithSetlistUser;
        if (noMatchUserDirty != 0L) {
            if (noMatch) {
                noMatchWithSetlistUser = hasCurrentSetlistTitle;
            } else {
                noMatchWithSetlistUser = false;
            }
            if (noMatchUserDirty != 0L) {
                dirtyFlags |= noMatchWithSetlistUser ? 18014398509481984L : 9007199254740992L;
            }
        } else {
            noMatchWithSetlistUser = false;
        }
        if ((dirtyFlags & 0x800000L) == 0L || !noMatch) {
            userLiveAvailable = false;
        }
        // The category subtitle shows (0) only when an archive exists, there is no match and there
        // is no setlist title user; any other mix gives 8.
        long categoryDirty = dirtyFlags & 0x18023L;
        int categoryVisibility;
        if (categoryDirty != 0L) {
            boolean showCategory;
            if (archiveWithoutMatch) {
                showCategory = noCurrentSetlistTitle;
            } else {
                showCategory = false;
            }
            if (categoryDirty != 0L) {
                dirtyFlagsExt |= showCategory ? 4L : 2L;
            }
            categoryVisibility = showCategory ? 0 : 8;
        } else {
            categoryVisibility = 0;
        }
        // The ranking view and badgeLayout show only when there is no match and no setlist title
        // user. In that case the owner name is anchored below gift_sender_ranking, and otherwise
        // below user_icon.
        long rankingDirty = dirtyFlags & 0x18021L;
        int ownerNameAnchorId;
        int giftSenderRankingVisibility;
        if (rankingDirty != 0L) {
            // If the match user is the current user or absent, the follow button's state comes
            // from the setlist title user instead.
            if (!matchUserNotMe) {
                userFollowing = currentSetlistTitleFollowing;
            }
            // A present match always hides the ranking, whatever the setlist title user is.
            if (!noMatch) {
                noCurrentSetlistTitle = false;
            }
            if (rankingDirty != 0L) {
                long rankingExtFlags;
                long rankingExtFlag;
                if (noCurrentSetlistTitle) {
                    rankingExtFlags = dirtyFlagsExt | 0x100L;
                    rankingExtFlag = 262144L;
                } else {
                    rankingExtFlags = dirtyFlagsExt | 0x80L;
                    rankingExtFlag = 131072L;
                }
                dirtyFlagsExt = rankingExtFlags | rankingExtFlag;
            }
            giftSenderRankingVisibility = noCurrentSetlistTitle ? 0 : 8;
            ownerNameAnchorId = noCurrentSetlistTitle ? R.id.gift_sender_ranking : R.id.user_icon;
        } else {
            userFollowing = false;
            ownerNameAnchorId = 0;
            giftSenderRankingVisibility = 0;
        }
        // Without a match, the match audio view is hidden (8). With one, it follows the match's
        // audio-only flag.
        long matchAudioDirty = dirtyFlags & 0x18020L;
        int matchAudioOnlyVisibility;
        if (matchAudioDirty != 0L) {
            if (noMatch) {
                hideMatchAudioOnly = true;
            }
            if (matchAudioDirty != 0L) {
                dirtyFlagsExt |= hideMatchAudioOnly ? 1048576L : 524288L;
            }
            matchAudioOnlyVisibility = hideMatchAudioOnly ? 8 : 0;
        } else {
            matchAudioOnlyVisibility = 0;
        }
        // commentCount counts only when there is no error and followState is false. Otherwise
        // notCommentCount is forced to false, which keeps the default-state icon hidden.
        long commentCountDirty = dirtyFlags & 0x18c44L;
        if (commentCountDirty != 0L) {
            if (!noErrorNorFollowState) {
                notCommentCount = false;
            }
            if (commentCountDirty != 0L) {
                dirtyFlags |= notCommentCount ? 262144L : 131072L;
            }
        } else {
            notCommentCount = false;
        }
        // A live-available match user forces the user badge visible. Otherwise userLiveAvailable
        // decides, and false gives 8.
        long userBadgeDirty = dirtyFlags & 0x18021L;
        int userBadgeVisibility;
        if (userBadgeDirty != 0L) {
            if (matchUserLiveAvailable) {
                userLiveAvailable = true;
            }
            if (userBadgeDirty != 0L) {
                if (userLiveAvailable) {
                    dirtyFlagsExt |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
            userBadgeVisibility = userLiveAvailable ? 0 : 8;
        } else {
            userBadgeVisibility = 0;
        }
        boolean currentSetlistTitleOfficial;
        boolean userNotMe;
        boolean userOfficial;
        // Reads the setlist title user's official and not-me flags only when earlier markers asked
        // for them, and reads followUpdate again when commentCount allows the default-state icon.
        if ((dirtyFlags & 0x44000000040000L) != 0L) {
            if ((dirtyFlags & 0x44000000000000L) != 0L) {
                LiveData<User> setlistTitleData = viewModel != null ? viewModel.getCurrentSetlistTitle() : currentSetlistTitleData;
                updateLiveDataRegistration(0, setlistTitleData);
                if (setlistTitleData != null) {
                    currentSetlistTitle = setlistTitleData.getValue();
                }
                currentSetlistTitleOfficial = (dirtyFlags & 0x4000000000000L) != 0L && currentSetlistTitle != null ? currentSetlistTitle.isOfficialUser() : false;
                if ((dirtyFlags & 0x40000000000000L) != 0L) {
                    userNotMe = !(currentSetlistTitle != null ? currentSetlistTitle.isMe() : false);
                } else {
                    userNotMe = false;
                }
            } else {
                currentSetlistTitleOfficial = false;
                userNotMe = false;
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                LiveData<Boolean> updateData = viewModel != null ? viewModel.getFollowUpdate() : followUpdateData;
                updateLiveDataRegistration(6, updateData);
                boolean followUpdate = ViewDataBinding.safeUnbox(updateData != null ? updateData.getValue() : followUpdateValue);
                // Starts as true. The user-follow step keeps it only when the match user is
                // official, and otherwise replaces it with the setlist title user's official flag.
                userOfficial = true;
                notFollowUpdate = !followUpdate;
                if ((dirtyFlags & 0x18040L) != 0L) {
                    if (notFollowUpdate) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
            } else {
                userOfficial = true;
            }
        } else {
            userOfficial = true;
            currentSetlistTitleOfficial = false;
            userNotMe = false;
        }
        // The icon ends up visible only when notCommentCount and notFollowUpdate are both true. By
        // the earlier steps, that means no error, no follow state, no comment count and no follow
        // update.
        long defaultStateIconDirty = dirtyFlags & 0x18c44L;
        int defaultStateIconVisibility;
        if (defaultStateIconDirty != 0L) {
            if (!notCommentCount) {
                notFollowUpdate = false;
            }
            if (defaultStateIconDirty != 0L) {
                dirtyFlagsExt |= notFollowUpdate ? 17179869184L : 8589934592L;
            }
            if (!notFollowUpdate) {
                defaultStateIconVisibility = 8;
            } else {
                defaultStateIconVisibility = 0;
            }
        } else {
            defaultStateIconVisibility = 0;
        }
        // Drops the setlist title user's official flag unless its marker was set and that user
        // exists, so a stale value from an unrequested branch cannot pick the badge.
        if ((dirtyFlagsExt & 0x800000000L) == 0L || !hasCurrentSetlistTitle) {
            currentSetlistTitleOfficial = false;
        }
        // Drops the setlist title user's not-me flag unless there is no match and that user
        // exists.
        if ((dirtyFlags & 0x20000000L) == 0L || !noMatchWithSetlistUser) {
            userNotMe = false;
        }
        // The user follow button shows (0) when the match user is not the current user, or, with
        // no match, when the setlist title user exists and is not the current user.
        long followUserDirty = dirtyFlags & 0x18021L;
        Drawable userBadgeDrawable;
        int followUserVisibility;
        if (followUserDirty != 0L) {
            if (matchUserNotMe) {
                userNotMe = true;
            }
            if (!matchUserOfficial) {
                userOfficial = currentSetlistTitleOfficial;
            }
            if (followUserDirty != 0L) {
                dirtyFlags |= userNotMe ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 0x18021L) != 0L) {
                dirtyFlags |= userOfficial ? 72057594037927936L : 36028797018963968L;
            }
            followUserVisibility = userNotMe ? 0 : 8;
            Context badgeContext;
            int badgeResId;
            // Chooses the official badge when the chosen user is official and the live-available
            // badge otherwise, using badgeImage's context. Whether the badge is shown is decided
            // separately by userBadgeVisibility.
            if (userOfficial) {
                badgeContext = this.badgeImage.getContext();
                badgeResId = R.drawable.ic_official_badge_14dp;
            } else {
                badgeContext = this.badgeImage.getContext();
                badgeResId = R.drawable.ic_live_available_badge_14dp;
            }
            userBadgeDrawable = AppCompatResources.getDrawable(badgeContext, badgeResId);
        } else {
            followUserVisibility = 0;
            userBadgeDrawable = null;
        }
        // Setlist views: titleText receives the artist name and countText the title, and all three
        // share setlistVisibility.
        if ((dirtyFlags & 0x18080L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, artistName);
            this.titleText.setVisibility(setlistVisibility);
            this.setlistAudioOnlyView.setVisibility(setlistAudioOnlyVisibility);
            this.iconImage.setVisibility(setlistVisibility);
            ViewExtensions.loadImage(this.iconImage, imageUrl);
            TextViewBindingAdapter.setText(this.countText, title);
            this.countText.setVisibility(setlistVisibility);
        }
        // Runs only on a full invalidation (bit 16), which happens on construction. It installs
        // every listener once and clips iconImage to its outline.
        if ((0x10000L & dirtyFlags) != 0L) {
            this.coverImage.setOnClickListener(backClickCallback);
            this.primaryFollowButton.setOnClickListener(followOwnerClickCallback);
            this.secondaryFollowButton.setOnClickListener(followUserClickCallback);
            this.renneZoView.setOnClickListener(rankingClickCallback);
            this.retryButton.setOnClickListener(retryClickCallback);
            this.closeButton.setOnClickListener(closeClickCallback);
            this.avatarCircleImage.setOnClickListener(ownerIconClickCallback);
            this.overlayView.setOnClickListener(playerClickCallback);
            this.controlsContainer.setOnClickListener(infoPanelClickCallback);
            ViewExtensions.clipToOutline(this.iconImage);
            this.badgeCircleImage.setOnClickListener(userIconClickCallback);
        }
        // Only the content pager's visibility is written here; its inputs are the load state and
        // followUpdate.
        if ((dirtyFlags & 0x18140L) != 0L) {
            this.contentPager.setVisibility(contentPagerVisibility);
        }
        if ((0x19000L & dirtyFlags) != 0L) {
            this.primaryFollowButton.setEnabled(viewerCount);
        }
        // Writes every view derived from the archive detail and its owner. They all share mask
        // 0x18002, so the placeholders from the skipped owner branch never reach them.
        if ((dirtyFlags & 0x18002L) != 0L) {
            this.primaryFollowButton.setVisibility(followOwnerVisibility);
            ViewExtensions.setFollowing(this.primaryFollowButton, ownerFollowing);
            ViewExtensions.setRanking(this.renneZoView, giftSenderRanking);
            TextViewBindingAdapter.setText(this.subtitleText, categoryText);
            this.ownerAudioOnlyView.setVisibility(ownerAudioOnlyVisibility);
            ViewExtensions.loadProfileImage(this.ownerAudioOnlyView, ownerLargePhotoUrl);
            TextViewBindingAdapter.setText(this.brireToLabel, brireToText);
            TextViewBindingAdapter.setText(this.cheerCountLabel, cheerCountText);
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, ownerBadgeDrawable);
            this.avatarImage.setVisibility(ownerBadgeVisibility);
            ViewExtensions.loadImage(this.avatarCircleImage, ownerSmallPhotoUrl);
            TextViewBindingAdapter.setText(this.nameText, ownerUsername);
            ViewExtensions.setTags(this.badgeLayout, tagList);
        }
        if ((0x18010L & dirtyFlags) != 0L) {
            this.secondaryFollowButton.setEnabled(commentEvent);
        }
        // Writes the user strip, the user follow button, the ranking and the tag layout, which all
        // hinge on the match or the setlist title user.
        if ((dirtyFlags & 0x18021L) != 0L) {
            this.secondaryFollowButton.setVisibility(followUserVisibility);
            ViewExtensions.setFollowing(this.secondaryFollowButton, userFollowing);
            this.renneZoView.setVisibility(giftSenderRankingVisibility);
            // The owner name sits below the anchor: the ranking view, or the match user's icon.
            ViewExtensions.setConstraintMargin(this.nameText, androidx.constraintlayout.widget.ConstraintSet.TOP, androidx.constraintlayout.widget.ConstraintSet.BOTTOM, ownerNameAnchorId);
            this.badgeLayout.setVisibility(giftSenderRankingVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.badgeImage, userBadgeDrawable);
            this.badgeImage.setVisibility(userBadgeVisibility);
            this.badgeCircleImage.setVisibility(userVisibility);
            ViewExtensions.loadImage(this.badgeCircleImage, displaySmallPhotoUrl);
            TextViewBindingAdapter.setText(this.badgeText, displayUsername);
            this.badgeText.setVisibility(userVisibility);
        }
        if ((dirtyFlags & 0x18023L) != 0L) {
            this.subtitleText.setVisibility(categoryVisibility);
        }
        // Only the setlist audio view's profile image changes with currentSetlistTitle alone.
        if ((0x18001L & dirtyFlags) != 0L) {
            ViewExtensions.loadProfileImage(this.setlistAudioOnlyView, currentSetlistTitleLargePhotoUrl);
        }
        if ((0x18100L & dirtyFlags) != 0L) {
            this.retryButton.setVisibility(failedVisibility);
            this.closeButton.setVisibility(failedVisibility);
        }
        // The match audio view gets both its visibility and the match user's large photo. Without
        // a match, the photo URL is null.
        if ((dirtyFlags & 0x18020L) != 0L) {
            this.matchAudioOnlyView.setVisibility(matchAudioOnlyVisibility);
            ViewExtensions.loadProfileImage(this.matchAudioOnlyView, matchUserLargePhotoUrl);
        }
        // Mask 0x18c44 covers every input of this icon: followState, followUpdate, commentCount
        // and errorState.
        if ((dirtyFlags & 0x18c44L) != 0L) {
            this.defaultStateIcon.setVisibility(defaultStateIconVisibility);
        }
        if ((dirtyFlags & 0x18044L) != 0L) {
            this.followStateIcon.setVisibility(followStateIconVisibility);
        }
        if ((0x18200L & dirtyFlags) != 0L) {
            this.matchSummaryProgress.setVisibility(matchSummaryVisibility);
        }
        if ((0x1a000L & dirtyFlags) != 0L) {
            this.commentsImage.setVisibility(commentsImageVisibility);
        }
        if ((0x18008L & dirtyFlags) != 0L) {
            ViewExtensions.loadImage(this.commentsImage, comments);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            this.fragmentContainer.setVisibility(fragmentContainerVisibility);
        }
    }

    // click callbacks, dispatched by source id
    @Override
    public final void onCallback(int sourceId) {
        // Source ids come from the listener fields. Each case reads the current activity or view
        // model field and does nothing when it is null, so a click before setActivity or
        // setViewModel is ignored.
        switch (sourceId) {
            case 1: {
                // Ids 1 and 2 run the same action, so the player overlay and the controls
                // container react alike.
                LorneMexActivity activity = this.mActivity;
                if (activity != null) {
                    activity.onPlayerAreaClick();
                }
                break;
            }
            case 2: {
                LorneMexActivity activity = this.mActivity;
                if (activity != null) {
                    activity.onPlayerAreaClick();
                }
                break;
            }
            case 3: {
                LorneMexActivity activity = this.mActivity;
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 4: {
                LorneMexActivity activity = this.mActivity;
                if (activity != null) {
                    // Reaches the activity's own binding and moves its tabPager to page 1
                    // directly.
                    activity.binding.tabPager.setCurrentItem(1);
                }
                break;
            }
            case 5: {
                LorneMexViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.refreshArchive();
                }
                break;
            }
            case 6: {
                LorneMexActivity activity = this.mActivity;
                if (activity != null) {
                    activity.onUserIconClick();
                }
                break;
            }
            case 7: {
                LorneMexViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.toggleFollow();
                }
                break;
            }
            case 8: {
                LorneMexActivity activity = this.mActivity;
                LorneMexViewModel viewModel = this.mViewModel;
                if (activity != null && viewModel != null) {
                    // Reads the archive detail's value at click time rather than a bound copy. No
                    // dialog opens while the LiveData or its value is null, and the ranking list
                    // inside may itself be null.
                    LiveData<LorneMexDetail> archiveDetail = viewModel.archiveDetail;
                    if (archiveDetail != null) {
                        LorneMexDetail value = archiveDetail.getValue();
                        if (value != null) {
                            List<RankingUser> giftSenderRanking = value.getGiftSenderRanking();
                            activity.showDialog(GiftSenderRankingDialog.newInstance(giftSenderRanking));
                        }
                    }
                }
                break;
            }
            case 9: {
                LorneMexViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Resets before loading, so the reload starts from an empty comment state.
                    viewModel.resetComments();
                    viewModel.loadComments();
                }
                break;
            }
            case 10: {
                // Id 10 runs the same onBackPressed call as id 3.
                LorneMexActivity activity = this.mActivity;
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            default:
                break;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start with every bit set, but invalidateAll in the constructor replaces them with
     * bit 16 in the main word and 0 in the ext word. Every write in this class holds
     * synchronized(this); outside writers must do the same.
     */
    public long mDirtyFlagsExt = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentSetlistTitle
        flag 1 (0x2L): viewModel.archiveDetail
        flag 2 (0x4L): viewModel.followState
        flag 3 (0x8L): viewModel.comments
        flag 4 (0x10L): viewModel.commentEvent
        flag 5 (0x20L): viewModel.currentMatch
        flag 6 (0x40L): viewModel.followUpdate
        flag 7 (0x80L): viewModel.currentSetlist
        flag 8 (0x100L): viewModel.commentsLoadState
        flag 9 (0x200L): viewModel.matchSummary
        flag 10 (0x400L): viewModel.commentCount
        flag 11 (0x800L): viewModel.errorState
        flag 12 (0x1000L): viewModel.viewerCount
        flag 13 (0x2000L): viewModel.gifts
        flag 14 (0x4000L): activity
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
