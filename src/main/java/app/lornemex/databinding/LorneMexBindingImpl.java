/*
 * Keeps the views of a live-archive playback screen in step with fourteen LiveData values exposed
 * by LorneMexViewModel, and sends ten view clicks to LorneMexActivity or the view model through
 * onCallback. The setters, onFieldChange and invalidateAll only set bits in the dirty words under
 * a lock and then ask for a rebind. executeBindings later takes and clears those bits, reads each
 * dirty LiveData, derives texts, images and visibilities, and writes only the view groups whose
 * masks meet the dirty bits. mActivity and mViewModel are shared with onCallback, which reads them
 * at click time instead of caching them. The constructor ends with invalidateAll, so the first
 * pass attaches every click listener and writes every view.
 */
package app.lorneMex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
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
import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m0_2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import bindingadapter.BindingAdapters;
import callback.CallbackListener;
import format.NumberFormats;
import app.rennezo.GiftSenderRankingDialog;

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

/**
 * Binds the live archive screen's layout to a LorneMexActivity and a LorneMexViewModel. It
 * also receives view clicks through onCallback. Dirty state lives in two long words. In
 * mDirtyFlags, bits 0x1 to 0x2000 mark the LiveData registered in slots 0 to 13, 0x4000 marks the
 * activity, 0x8000 marks the view model, and 0x10000 forces a full rebind. Higher bits, and the
 * bits of mDirtyFlags_1, are set during executeBindings to record which side of each conditional
 * must be evaluated.
 */
public final class LorneMexBindingImpl extends LorneMexBinding implements CallbackListener {
    /**
     * Maps eight layout ids to slots 33 to 40 of the 41-slot array that mapBindings fills, so the
     * constructor can cast those views by index along with slots 0 to 32.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty bits, split across two longs
    public long mDirtyFlags = -1L;
    /**
     * After the constructor, only invalidateAll and executeBindings write this field, and both
     * write 0. The branch bits that executeBindings adds live in its local copy, so
     * hasPendingBindings in practice depends on mDirtyFlags alone.
     */
    public long mDirtyFlags_1 = -1L;
    // views
    public final AudioOnlyView mboundView1;
    public final AudioOnlyView mboundView2;
    public final TextView mboundView22;
    public final TextView mboundView23;
    public final MaterialButton mboundView29;
    public final AudioOnlyView mboundView3;
    public final ImageView mboundView30;
    public final ImageView mboundView4;
    public final ImageView mboundView5;
    public final ProgressBar mboundView6;
    public final ImageView mboundView7;
    // listeners
    public final m0_2 mCallback9;
    public final m0_2 mCallback8;
    public final m0_2 mCallback7;
    public final m0_2 mCallback10;
    public final m0_2 mCallback2;
    public final m0_2 mCallback1;
    public final m0_2 mCallback6;
    public final m0_2 mCallback5;
    public final m0_2 mCallback4;
    public final m0_2 mCallback3;

    static {
        sViewsWithIds.put(jp.co.oblato.fenleno.R.id.player_content, 33);
        sViewsWithIds.put(jp.co.oblato.fenleno.R.id.player_parent_view, 34);
        sViewsWithIds.put(jp.co.oblato.fenleno.R.id.player_overlay_view, 35);
        sViewsWithIds.put(jp.co.oblato.fenleno.R.id.player_container_view, 36);
        sViewsWithIds.put(jp.co.oblato.fenleno.R.id.gift_effects_view, 37);
        sViewsWithIds.put(jp.co.oblato.fenleno.R.id.controller_view, 38);
        sViewsWithIds.put(jp.co.oblato.fenleno.R.id.comment_list_container, 39);
        sViewsWithIds.put(jp.co.oblato.fenleno.R.id.comment_list, 40);
    }

    /**
     * mapBindings walks the view tree under view and fills a 41-entry array, using sViewsWithIds
     * for slots 33 to 40. The private constructor then casts each entry to its view type.
     */
    public LorneMexBindingImpl(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 41, null, sViewsWithIds));
    }

    /**
     * Hands 30 views to LorneMexBinding in the order its constructor declares them and keeps the
     * other eleven in its own fields. Together they use every slot from 0 to 40 exactly once, so a
     * slot number changed on one side must change on the other.
     */
    private LorneMexBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (TextView) bindings[28], (ImageView) bindings[11], (FixedViewPager) bindings[8],
                (EpoxyRecyclerView) bindings[40], (FadingEdgeLayout) bindings[39], (View) bindings[31],
                (PlayerControlView) bindings[38], (LinearLayout) bindings[21], (FollowButton) bindings[15],
                (FollowButton) bindings[19], (GiftEffectsView) bindings[37], (GiftSenderRankingView) bindings[20],
                (TextView) bindings[24], (ImageView) bindings[13], (CircleImageView) bindings[12],
                (TextView) bindings[14], (LinearLayout) bindings[36], (ConstraintLayout) bindings[33],
                (View) bindings[9], (AspectRatioFrameLayout) bindings[35], (FrameLayout) bindings[34],
                (ConstraintLayout) bindings[10], (FragmentContainerView) bindings[32], (FixedViewPager) bindings[0],
                (ImageView) bindings[26], (TextView) bindings[27], (LinearLayout) bindings[25],
                (ImageView) bindings[17], (CircleImageView) bindings[16], (TextView) bindings[18]);
        // Clears the tag of each view this binding touches once the view has been taken from the
        // array. setRootTag then tags the root view with this binding.
        artistNameText.setTag(null);
        backButton.setTag(null);
        detailPager.setTag(null);
        overlayView.setTag(null);
        archiveInfoLayout.setTag(null);
        primaryFollowButton.setTag(null);
        secondaryFollowButton.setTag(null);
        giftSenderRankingView.setTag(null);
        categoryTextView.setTag(null);
        mboundView1 = (AudioOnlyView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (AudioOnlyView) bindings[2];
        mboundView2.setTag(null);
        mboundView22 = (TextView) bindings[22];
        mboundView22.setTag(null);
        mboundView23 = (TextView) bindings[23];
        mboundView23.setTag(null);
        mboundView29 = (MaterialButton) bindings[29];
        mboundView29.setTag(null);
        mboundView3 = (AudioOnlyView) bindings[3];
        mboundView3.setTag(null);
        mboundView30 = (ImageView) bindings[30];
        mboundView30.setTag(null);
        mboundView4 = (ImageView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (ImageView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (ProgressBar) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (ImageView) bindings[7];
        mboundView7.setTag(null);
        ownerBadgeImage.setTag(null);
        ownerIcon.setTag(null);
        ownerNameText.setTag(null);
        contentClickView.setTag(null);
        headerLayout.setTag(null);
        fragmentContainer.setTag(null);
        rootPager.setTag(null);
        setlistImage.setTag(null);
        setlistTitleText.setTag(null);
        tagLayout.setTag(null);
        partnerBadgeImage.setTag(null);
        partnerIcon.setTag(null);
        partnerNameText.setTag(null);
        setRootTag(view);
        // The listeners are created after every view is in place and before invalidateAll, so the
        // pass that invalidateAll schedules finds them all assigned.
        mCallback9 = new m0_2(this, 9, 8);
        mCallback8 = new m0_2(this, 8, 8);
        mCallback7 = new m0_2(this, 7, 8);
        mCallback10 = new m0_2(this, 10, 8);
        mCallback2 = new m0_2(this, 2, 8);
        mCallback1 = new m0_2(this, 1, 8);
        mCallback6 = new m0_2(this, 6, 8);
        mCallback5 = new m0_2(this, 5, 8);
        mCallback4 = new m0_2(this, 4, 8);
        mCallback3 = new m0_2(this, 3, 8);
        // Overwrites the -1 start values with 0x10000 in mDirtyFlags and 0 in mDirtyFlags_1, so
        // the first pass is a full rebind that sets the listeners and every view.
        invalidateAll();
    }

    /**
     * Dispatches a click by listener id, reading mActivity or mViewModel at the moment of the
     * click; if the needed object is null, the click is dropped. Going by the listeners set in
     * executeBindings, ids 1 and 2 come from contentClickView and headerLayout, 3 from backButton,
     * 4 from ownerIcon, 5 from primaryFollowButton, 6 from partnerIcon, 7 from
     * secondaryFollowButton, 8 from giftSenderRankingView, 9 from mboundView29 and 10 from
     * mboundView30.
     */
    @Override
    public final void onCallback(int id) {
        switch (id) {
            // Two screen areas, contentClickView and headerLayout, lead to the same onScreenClick
            // call, so either tap has the same effect.
            case 1:
                {
                    LorneMexActivity activity = mActivity;
                    if (activity != null) {
                        activity.onScreenClick();
                    }
                    break;
                }
            case 2:
                {
                    LorneMexActivity activity = mActivity;
                    if (activity != null) {
                        activity.onScreenClick();
                    }
                    break;
                }
            // backButton and mboundView30, the back control shown on a failed load, both end in
            // onBackPressed, declared through ComponentActivity.
            case 3:
                {
                    ComponentActivity activity = mActivity;
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    break;
                }
            // Switches to page 1 through the activity's binding field rather than this object's
            // own rootPager, so it acts on whichever binding the activity holds.
            case 4:
                {
                    LorneMexActivity activity = mActivity;
                    if (activity != null) {
                        LorneMexBinding binding = activity.binding;
                        binding.rootPager.setCurrentItem(1);
                    }
                    break;
                }
            // Follow toggles go to the view model: the owner's in case 5 from primaryFollowButton
            // and the match user's in case 7 from secondaryFollowButton. executeBindings enables
            // these buttons from isOwnerFollowEnabled and isMatchUserFollowEnabled.
            case 5:
                {
                    LorneMexViewModel viewModel = mViewModel;
                    if (viewModel != null) {
                        viewModel.toggleOwnerFollow();
                    }
                    break;
                }
            // partnerIcon shows the match user when there is a match and the current user
            // otherwise, but the click always goes to the activity's openPartnerProfile.
            case 6:
                {
                    LorneMexActivity activity = mActivity;
                    if (activity != null) {
                        activity.openPartnerProfile();
                    }
                    break;
                }
            case 7:
                {
                    LorneMexViewModel viewModel = mViewModel;
                    if (viewModel != null) {
                        viewModel.toggleMatchUserFollow();
                    }
                    break;
                }
            // Builds the ranking dialog from the archive detail's value at click time, not from
            // what the last pass showed. It needs both the activity and the view model, and does
            // nothing while the LiveData or its value is null. A null ranking list is passed
            // through to newInstance as it is.
            case 8:
                {
                    LorneMexActivity activity = mActivity;
                    LorneMexViewModel viewModel = mViewModel;
                    if (activity != null && viewModel != null) {
                        LiveData archiveDetailData = viewModel.archiveDetail;
                        if (archiveDetailData != null) {
                            LorneMexDetail archiveDetail = (LorneMexDetail) archiveDetailData.getValue();
                            if (archiveDetail != null) {
                                List<RankingUser> giftSenderRanking = archiveDetail.getGiftSenderRanking();
                                activity.showDialogFragment(GiftSenderRankingDialog.newInstance(giftSenderRanking));
                            }
                        }
                    }
                    break;
                }
            // Resets the load state and then calls loadArchive. mboundView29, which sends this id,
            // is visible only while the load state is FAILED, so this path runs from the failed
            // state.
            case 9:
                {
                    LorneMexViewModel viewModel = mViewModel;
                    if (viewModel != null) {
                        viewModel.resetLoadState();
                        viewModel.loadArchive();
                    }
                    break;
                }
            case 10:
                {
                    ComponentActivity activity = mActivity;
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    break;
                }
            // Ids outside 1 to 10 are ignored.
            default:
                break;
        }
    }

    /**
     * Stores the activity, then sets bit 0x4000 under the lock that executeBindings uses. That bit
     * is in no LiveData or view mask, so a new activity rewrites no view and only changes what
     * onCallback reads. The id 2 passed to notifyPropertyChanged is the same id that setVariable
     * maps to this setter.
     */
    @Override
    public final void setActivity(LorneMexActivity activity) {
        mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Stores the view model and sets bit 0x8000. Every LiveData mask and every view mask in
     * executeBindings includes 0x8000, so the next pass re-fetches all fourteen LiveData,
     * registers each slot with the object the new view model returns, and rewrites every view. The
     * click listeners are not reattached, because they need bit 0x10000.
     */
    @Override
    public final void setViewModel(LorneMexViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * Runs in three stages. First it reads each dirty LiveData into locals and records, as extra
     * bits in the local words, which side of each conditional is taken. Next it evaluates the
     * values that only those sides need, re-reading some LiveData. Last it writes each view group
     * whose mask meets the dirty bits. Bits added during the pass live only in the locals and are
     * dropped when it returns.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        // Snapshot and clear happen together under the lock. A change that arrives during the pass
        // sets fresh bits in the fields and is handled by a later pass, instead of being wiped
        // when this pass finishes.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            dirtyFlags_1 = this.mDirtyFlags_1;
            this.mDirtyFlags_1 = 0L;
        }
        // The view model field is read once, so the whole pass works on one object even if
        // setViewModel runs on another thread in the meantime.
        LorneMexViewModel viewModel = mViewModel;
        // In dirtyFlags_1, this bit marks the hidden side of the detail pager's visibility at the
        // pager step.
        long pagerHiddenFlag = 2147483648L;
        User userValue;
        int hasMatch;
        int noMatch;
        LiveMatchArchiveDetail matchDetail;
        LiveData matchDetailData;
        Boolean overlayHiddenValue;
        int notFailed;
        String ownerUsername;
        String ownerSmallPhotoUrl;
        String matchUserLargePhotoUrl;
        int audioOnlyMovieVisibility;
        boolean notPlaying;
        int ownerBadgeVisibility;
        String categoryText;
        String ownerLargePhotoUrl;
        boolean matchUserFollowEnabled;
        String title;
        Drawable ownerBadgeDrawable;
        String brireToText;
        List<String> tagList;
        int overlayVisibility;
        int thumbnailVisibility;
        UserDetail matchUser;
        int ownerAudioOnlyVisibility;
        String artistName;
        boolean playbackEnded;
        int hasArchiveDetail;
        int setlistVisibility;
        String cheerCountText;
        String userLargePhotoUrl;
        Boolean playbackEndedValue;
        String thumbnailUrl;
        String imageUrl;
        int loadingVisibility;
        LiveData playbackEndedData;
        List<RankingUser> giftSenderRanking;
        boolean ownerFollowing;
        int ownerFollowVisibility;
        boolean ownerFollowEnabled;
        LiveData userData;
        LiveData overlayHiddenData;
        boolean overlayShown;
        int failedVisibility;
        // Mask 0x1bfff holds every dirty bit up to 0x10000 except the activity bit 0x4000. When
        // none of these bits is set, the else branch fills in defaults, and no view write below
        // can fire, because each write mask lies inside 0x1bfff. Example: after setActivity alone,
        // dirtyFlags is 0x4000, 0x4000 & 0x1bfff is 0, and the pass writes nothing.
        if ((0x1bfffL & dirtyFlags) != 0L) {
            // Mask 0x18001 means a full rebind, a view-model change, or slot 0 (getUser). Each
            // LiveData block below follows the same pattern: fetch, register in its slot so later
            // changes reach onFieldChange, read the value, and treat a null view model, LiveData
            // or value as null or false.
            if ((dirtyFlags & 0x18001L) != 0L) {
                if (viewModel != null) {
                    userData = viewModel.getUser();
                } else {
                    userData = null;
                }
                // Registering again after a view-model swap moves the observation in slot 0 to the
                // LiveData the current view model returns.
                updateLiveDataRegistration(0, userData);
                if (userData != null) {
                    userValue = (User) userData.getValue();
                } else {
                    userValue = null;
                }
                userLargePhotoUrl = userValue != null ? userValue.getLargePhotoUrl() : null;
            } else {
                userData = null;
                userValue = null;
                userLargePhotoUrl = null;
            }
            // Mask 0x18023 covers slots 0, 1 and 5, because hasArchiveDetail feeds the category
            // visibility, which also depends on the user and the match detail. The owner fields
            // inside need only slot 1, via mask 0x18002.
            if ((dirtyFlags & 0x18023L) != 0L) {
                LiveData archiveDetailData;
                if (viewModel != null) {
                    archiveDetailData = viewModel.getArchiveDetail();
                } else {
                    archiveDetailData = null;
                }
                updateLiveDataRegistration(1, archiveDetailData);
                LorneMexDetail archiveDetail;
                if (archiveDetailData != null) {
                    archiveDetail = (LorneMexDetail) archiveDetailData.getValue();
                } else {
                    archiveDetail = null;
                }
                long ownerFlags = dirtyFlags & 0x18002L;
                if (ownerFlags != 0L) {
                    UserDetail owner;
                    int brireToAmount;
                    int cheerCount;
                    boolean audioOnly;
                    // A null archive detail gives zero counts, not-audio-only, and a null owner,
                    // tags, ranking and category. The counts still go through formatCount, so
                    // mboundView22 and mboundView23 show formatCount(0) rather than staying blank.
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
                    // With a null owner every flag is false and every string null. me being false
                    // makes the owner follow button visible even with no owner.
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
                    if (ownerFlags != 0L) {
                        dirtyFlags_1 |= liveAvailableUser ? 65536L : 32768L;
                    }
                    if (ownerFlags != 0L) {
                        dirtyFlags |= officialUser ? 281474976710656L : 140737488355328L;
                    }
                    // formatCount gets the raw int amounts from the archive detail; the two
                    // strings go to mboundView22 and mboundView23 in the owner group.
                    brireToText = NumberFormats.formatCount(brireToAmount);
                    cheerCountText = NumberFormats.formatCount(cheerCount);
                    boolean notAudioOnly = !audioOnly;
                    if ((dirtyFlags & 0x18002L) != 0L) {
                        dirtyFlags |= notAudioOnly ? 4398046511104L : 2199023255552L;
                    }
                    // Visibility values are the View constants: 0 visible, 4 invisible, 8 gone.
                    // The owner badge is visible only for a live-available owner. Its drawable is
                    // the official badge when officialUser is true and the live-available badge
                    // otherwise, so an official owner who is not live-available gets a drawable
                    // but stays hidden.
                    ownerBadgeVisibility = liveAvailableUser ? 0 : 8;
                    boolean notMe = !me;
                    ownerBadgeDrawable = AppCompatResources.getDrawable(ownerBadgeImage.getContext(),
                            officialUser ? jp.co.oblato.fenleno.R.drawable.ic_official_badge_14dp
                            : jp.co.oblato.fenleno.R.drawable.ic_live_available_badge_14dp);
                    // mboundView2 is shown when the archive is audio-only. Otherwise it is made
                    // invisible rather than gone, so it keeps its space in the layout.
                    ownerAudioOnlyVisibility = notAudioOnly ? 4 : 0;
                    if ((dirtyFlags & 0x18002L) != 0L) {
                        dirtyFlags |= notMe ? 1048576L : 524288L;
                    }
                    // The owner follow button is gone when the owner is the current user and
                    // visible otherwise.
                    ownerFollowVisibility = notMe ? 0 : 8;
                } else {
                    ownerBadgeDrawable = null;
                    brireToText = null;
                    tagList = null;
                    giftSenderRanking = null;
                    cheerCountText = null;
                    categoryText = null;
                    ownerUsername = null;
                    ownerLargePhotoUrl = null;
                    ownerSmallPhotoUrl = null;
                    ownerAudioOnlyVisibility = 0;
                    ownerFollowVisibility = 0;
                    ownerBadgeVisibility = 0;
                    ownerFollowing = false;
                }
                // hasArchiveDetail is worked out even when the owner fields were not needed,
                // because the category visibility reads it later.
                if (archiveDetail != null) {
                    hasArchiveDetail = 1;
                } else {
                    hasArchiveDetail = 0;
                }
                if ((dirtyFlags & 0x18023L) != 0L) {
                    dirtyFlags |= hasArchiveDetail != 0 ? 17592186044416L : 8796093022208L;
                }
            } else {
                ownerBadgeDrawable = null;
                brireToText = null;
                tagList = null;
                giftSenderRanking = null;
                cheerCountText = null;
                categoryText = null;
                ownerUsername = null;
                ownerLargePhotoUrl = null;
                ownerSmallPhotoUrl = null;
                hasArchiveDetail = 0;
                ownerAudioOnlyVisibility = 0;
                ownerFollowVisibility = 0;
                ownerBadgeVisibility = 0;
                ownerFollowing = false;
            }
            // Slots 2 (playback ended) and 6 (overlay hidden) share mask 0x18044 because the
            // replay icon uses both. The branch bits 0x10000000 and 0x8000000 record whether
            // playbackEnded is true.
            long endedFlags = dirtyFlags & 0x18044L;
            if (endedFlags != 0L) {
                if (viewModel != null) {
                    playbackEndedData = viewModel.isPlaybackEnded();
                } else {
                    playbackEndedData = null;
                }
                updateLiveDataRegistration(2, playbackEndedData);
                if (playbackEndedData != null) {
                    playbackEndedValue = (Boolean) playbackEndedData.getValue();
                } else {
                    playbackEndedValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing value reads as not
                // ended.
                playbackEnded = ViewDataBinding.safeUnbox(playbackEndedValue);
                if (endedFlags != 0L) {
                    if (playbackEnded) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            } else {
                playbackEndedData = null;
                playbackEndedValue = null;
                playbackEnded = false;
            }
            // The thumbnail URL is read only for mboundView7's image; that view's visibility
            // follows slot 13 instead.
            if ((dirtyFlags & 0x18008L) != 0L) {
                LiveData thumbnailUrlData;
                if (viewModel != null) {
                    thumbnailUrlData = viewModel.getThumbnailUrl();
                } else {
                    thumbnailUrlData = null;
                }
                updateLiveDataRegistration(3, thumbnailUrlData);
                if (thumbnailUrlData != null) {
                    thumbnailUrl = (String) thumbnailUrlData.getValue();
                } else {
                    thumbnailUrl = null;
                }
            } else {
                thumbnailUrl = null;
            }
            // Only secondaryFollowButton's enabled state depends on this value; a null value reads
            // as false, which disables the button.
            if ((dirtyFlags & 0x18010L) != 0L) {
                LiveData matchUserFollowEnabledData;
                if (viewModel != null) {
                    matchUserFollowEnabledData = viewModel.isMatchUserFollowEnabled();
                } else {
                    matchUserFollowEnabledData = null;
                }
                updateLiveDataRegistration(4, matchUserFollowEnabledData);
                matchUserFollowEnabled = ViewDataBinding.safeUnbox(matchUserFollowEnabledData != null
                        ? (Boolean) matchUserFollowEnabledData.getValue() : null);
            } else {
                matchUserFollowEnabled = false;
            }
            // Mask 0x18021 covers slots 0 and 5, because the partner views fall back to the
            // current user when there is no match. With a match, the branch bits ask the second
            // stage for matchUserNotMe (0x400000), the match user's name (0x10000000000000) and
            // photo (0x400000000000000), and, in dirtyFlags_1, live-available (0x4000000) and
            // official (0x10000000000). Without a match, they ask for hasUser (0x80000000) and the
            // current user's name (0x8000000000000) and photo (0x200000000000000).
            long matchFlags = dirtyFlags & 0x18021L;
            if (matchFlags != 0L) {
                if (viewModel != null) {
                    matchDetailData = viewModel.getMatchArchiveDetail();
                } else {
                    matchDetailData = null;
                }
                updateLiveDataRegistration(5, matchDetailData);
                if (matchDetailData != null) {
                    matchDetail = (LiveMatchArchiveDetail) matchDetailData.getValue();
                } else {
                    matchDetail = null;
                }
                if (matchDetail != null) {
                    hasMatch = 1;
                } else {
                    hasMatch = 0;
                }
                if (matchDetail == null) {
                    noMatch = 1;
                } else {
                    noMatch = 0;
                }
                if (matchFlags != 0L) {
                    long highFlags;
                    long extraFlag;
                    if (hasMatch != 0) {
                        dirtyFlags = dirtyFlags | 0x400000L | 0x100000000L | 0x10000000000000L | 0x400000000000000L;
                        highFlags = dirtyFlags_1 | 0x4000000L;
                        extraFlag = 1099511627776L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200000L | 0x80000000L | 0x8000000000000L | 0x200000000000000L;
                        highFlags = dirtyFlags_1 | 0x2000000L;
                        extraFlag = 549755813888L;
                    }
                    dirtyFlags_1 = highFlags | extraFlag;
                }
                // These no-match branch bits are recorded only if the earlier steps have already
                // set 0x20000000 or 0x800000. The second stage repeats the same tests after
                // refreshing matchDetail.
                if ((dirtyFlags & 0x20000000L) != 0L) {
                    if (noMatch != 0) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x800000L) != 0L) {
                    if (noMatch != 0) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                // Mask 0x18020 is slot 5 alone and drives mboundView3. With a match, bit 0x200 in
                // dirtyFlags_1 makes a later step read matchDetail.isAudioOnly().
                long matchUserFlags = dirtyFlags & 0x18020L;
                if (matchUserFlags != 0L) {
                    dirtyFlags_1 |= noMatch != 0 ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x18021L) != 0L) {
                    if (noMatch != 0) {
                        dirtyFlags_1 |= 0x10000000L;
                    } else {
                        dirtyFlags_1 |= 0x8000000L;
                    }
                }
                // The match user's large photo goes to mboundView3's audio-only image; a null
                // match detail or user gives a null URL.
                if (matchUserFlags != 0L) {
                    if (matchDetail != null) {
                        matchUser = matchDetail.getUser();
                    } else {
                        matchUser = null;
                    }
                    matchUserLargePhotoUrl = matchUser != null ? matchUser.getLargePhotoUrl() : null;
                } else {
                    matchUser = null;
                    matchUserLargePhotoUrl = null;
                }
            } else {
                matchDetailData = null;
                matchDetail = null;
                matchUser = null;
                matchUserLargePhotoUrl = null;
                hasMatch = 0;
                noMatch = 0;
            }
            // overlayShown is the negation of isOverlayHidden. A null value unboxes to false, so
            // the overlay counts as shown. overlayView and fragmentContainer take the same
            // visibility from it.
            long overlayFlags = dirtyFlags & 0x18040L;
            if (overlayFlags != 0L) {
                if (viewModel != null) {
                    overlayHiddenData = viewModel.isOverlayHidden();
                } else {
                    overlayHiddenData = null;
                }
                updateLiveDataRegistration(6, overlayHiddenData);
                if (overlayHiddenData != null) {
                    overlayHiddenValue = (Boolean) overlayHiddenData.getValue();
                } else {
                    overlayHiddenValue = null;
                }
                overlayShown = !ViewDataBinding.safeUnbox(overlayHiddenValue);
                if (overlayFlags != 0L) {
                    if (overlayShown) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
                overlayVisibility = overlayShown ? 0 : 8;
            } else {
                overlayHiddenData = null;
                overlayHiddenValue = null;
                overlayVisibility = 0;
                overlayShown = false;
            }
            // Without a setlist, artistNameText, setlistImage and setlistTitleText become
            // invisible (4) and keep their space. mboundView1 is gone (8) unless the setlist is an
            // audio-only movie.
            long setlistFlags = dirtyFlags & 0x18080L;
            if (setlistFlags != 0L) {
                LiveData setlistData;
                if (viewModel != null) {
                    setlistData = viewModel.getSetlist();
                } else {
                    setlistData = null;
                }
                updateLiveDataRegistration(7, setlistData);
                Setlist setlist;
                if (setlistData != null) {
                    setlist = (Setlist) setlistData.getValue();
                } else {
                    setlist = null;
                }
                boolean audioOnlyMovie;
                if (setlist != null) {
                    imageUrl = setlist.getImageUrl();
                    audioOnlyMovie = setlist.isAudioOnlyMovie();
                    artistName = setlist.getArtistName();
                    title = setlist.getTitle();
                } else {
                    imageUrl = null;
                    artistName = null;
                    title = null;
                    audioOnlyMovie = false;
                }
                if (setlistFlags != 0L) {
                    dirtyFlags_1 |= audioOnlyMovie ? 4194304L : 2097152L;
                }
                int hasSetlist;
                if (setlist != null) {
                    hasSetlist = 1;
                } else {
                    hasSetlist = 0;
                }
                if (setlistFlags != 0L) {
                    dirtyFlags |= hasSetlist != 0 ? 1152921504606846976L : 576460752303423488L;
                }
                audioOnlyMovieVisibility = audioOnlyMovie ? 0 : 8;
                setlistVisibility = hasSetlist != 0 ? 0 : 4;
            } else {
                imageUrl = null;
                artistName = null;
                title = null;
                setlistVisibility = 0;
                audioOnlyMovieVisibility = 0;
            }
            // Mask 0x18140 covers slot 8 (load state) and slot 6, because the detail pager's
            // visibility needs overlayShown when the load did not fail. failedVisibility alone
            // needs only slot 8, via mask 0x18100.
            if ((dirtyFlags & 0x18140L) != 0L) {
                LiveData loadStateData;
                if (viewModel != null) {
                    loadStateData = viewModel.getLoadState();
                } else {
                    loadStateData = null;
                }
                updateLiveDataRegistration(8, loadStateData);
                LoadState loadState;
                if (loadStateData != null) {
                    loadState = (LoadState) loadStateData.getValue();
                } else {
                    loadState = null;
                }
                long failedFlags = dirtyFlags & 0x18100L;
                if (failedFlags != 0L) {
                    int failed;
                    // The enum constant is compared by reference, and a null load state counts as
                    // not FAILED. The retry and back controls are visible only in the FAILED case.
                    if (loadState == LoadState.FAILED) {
                        failed = 1;
                    } else {
                        failed = 0;
                    }
                    if (failedFlags != 0L) {
                        dirtyFlags |= failed != 0 ? 1099511627776L : 549755813888L;
                    }
                    failedVisibility = failed != 0 ? 0 : 8;
                } else {
                    failedVisibility = 0;
                }
                // A state other than FAILED sets bit 0x4000000, which makes the second stage
                // re-read the overlay value for the pager.
                if (loadState != LoadState.FAILED) {
                    notFailed = 1;
                } else {
                    notFailed = 0;
                }
                if ((dirtyFlags & 0x18140L) != 0L) {
                    if (notFailed != 0) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                notFailed = 0;
                failedVisibility = 0;
            }
            // The progress bar mboundView6 is visible only while isLoading is true. A null value
            // reads as false, which makes it gone.
            long loadingFlags = dirtyFlags & 0x18200L;
            if (loadingFlags != 0L) {
                LiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.isLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(9, loadingData);
                boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags_1 |= loading ? 16L : 8L;
                }
                if (!loading) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            // Mask 0x18c44 covers slots 2, 6, 10 and 11, the four inputs of mboundView4's
            // visibility. When isPlaying is false, bit 0x1000000 in dirtyFlags_1 sends the second
            // stage on to read isPlaybackEnded.
            long playingFlags = dirtyFlags & 0x18c44L;
            if (playingFlags != 0L) {
                LiveData playingData;
                if (viewModel != null) {
                    playingData = viewModel.isPlaying();
                } else {
                    playingData = null;
                }
                updateLiveDataRegistration(11, playingData);
                notPlaying = !ViewDataBinding.safeUnbox(playingData != null ? (Boolean) playingData.getValue() : null);
                if (playingFlags != 0L) {
                    dirtyFlags_1 = notPlaying ? dirtyFlags_1 | 0x1000000L : dirtyFlags_1 | 0x800000L;
                }
            } else {
                notPlaying = false;
            }
            // Mask 0x19000 is slot 12; it controls only whether primaryFollowButton is enabled,
            // and a null value disables it.
            if ((dirtyFlags & 0x19000L) != 0L) {
                LiveData ownerFollowEnabledData;
                if (viewModel != null) {
                    ownerFollowEnabledData = viewModel.isOwnerFollowEnabled();
                } else {
                    ownerFollowEnabledData = null;
                }
                updateLiveDataRegistration(12, ownerFollowEnabledData);
                ownerFollowEnabled = ViewDataBinding.safeUnbox(ownerFollowEnabledData != null
                        ? (Boolean) ownerFollowEnabledData.getValue() : null);
            } else {
                ownerFollowEnabled = false;
            }
            // The thumbnail mboundView7 stays visible until isPlaybackStarted is true. A null
            // value counts as not started, so the thumbnail shows.
            long startedFlags = dirtyFlags & 0x1a000L;
            if (startedFlags != 0L) {
                LiveData startedData;
                if (viewModel != null) {
                    startedData = viewModel.isPlaybackStarted();
                } else {
                    startedData = null;
                }
                updateLiveDataRegistration(13, startedData);
                boolean notStarted = !ViewDataBinding.safeUnbox(startedData != null ? (Boolean) startedData.getValue() : null);
                if (startedFlags != 0L) {
                    if (notStarted) {
                        dirtyFlags_1 |= 0x40000000L;
                    } else {
                        dirtyFlags_1 |= 0x20000000L;
                    }
                }
                if (!notStarted) {
                    thumbnailVisibility = 8;
                } else {
                    thumbnailVisibility = 0;
                }
            } else {
                thumbnailVisibility = 0;
            }
        } else {
            title = null;
            giftSenderRanking = null;
            imageUrl = null;
            artistName = null;
            playbackEndedData = null;
            userValue = null;
            playbackEndedValue = null;
            matchUser = null;
            thumbnailUrl = null;
            userLargePhotoUrl = null;
            tagList = null;
            ownerBadgeDrawable = null;
            cheerCountText = null;
            brireToText = null;
            ownerLargePhotoUrl = null;
            matchDetailData = null;
            matchDetail = null;
            categoryText = null;
            overlayHiddenData = null;
            overlayHiddenValue = null;
            userData = null;
            ownerUsername = null;
            ownerSmallPhotoUrl = null;
            matchUserLargePhotoUrl = null;
            ownerFollowEnabled = false;
            audioOnlyMovieVisibility = 0;
            ownerFollowVisibility = 0;
            setlistVisibility = 0;
            overlayVisibility = 0;
            ownerFollowing = false;
            thumbnailVisibility = 0;
            loadingVisibility = 0;
            matchUserFollowEnabled = false;
            ownerBadgeVisibility = 0;
            notPlaying = false;
            hasArchiveDetail = 0;
            playbackEnded = false;
            hasMatch = 0;
            noMatch = 0;
            ownerAudioOnlyVisibility = 0;
            overlayShown = false;
            notFailed = 0;
            failedVisibility = 0;
        }
        String matchUsername;
        String matchUserSmallPhotoUrl;
        boolean matchUserNotMe;
        boolean matchUserOfficial;
        boolean notEnded;
        int hasUser;
        boolean matchUserLiveAvailable;
        String partnerSmallPhotoUrl;
        String partnerUsername;
        // In the second stage, each input is evaluated only when a branch bit recorded above asks
        // for it. When none of those bits is set in either word, the values default to null and
        // false.
        if ((dirtyFlags & 0x618100084400000L) == 0L && (dirtyFlags_1 & 0x10005000000L) == 0L) {
            partnerSmallPhotoUrl = null;
            matchUsername = null;
            matchUserSmallPhotoUrl = null;
            partnerUsername = null;
            hasUser = 0;
            matchUserLiveAvailable = false;
            matchUserNotMe = false;
            matchUserOfficial = false;
            notEnded = false;
        } else {
            // On the no-match side, slot 0 is fetched and registered again. If the view model is
            // null, userData and userValue keep their first-stage values.
            if ((dirtyFlags & 0x208000080000000L) != 0L) {
                if (viewModel != null) {
                    userData = viewModel.getUser();
                }
                updateLiveDataRegistration(0, userData);
                if (userData != null) {
                    userValue = (User) userData.getValue();
                }
                if ((dirtyFlags & 0x8000000000000L) != 0L && userValue != null) {
                    partnerUsername = userValue.getUsername();
                } else {
                    partnerUsername = null;
                }
                // hasUser is 1 when the current user value is non-null. If the match user is not
                // official (bit 0x800000000 in dirtyFlags_1), bit 0x4000000000000 is set to ask
                // for the current user's isOfficialUser.
                if ((dirtyFlags & 0x80000000L) != 0L) {
                    if (userValue != null) {
                        hasUser = 1;
                    } else {
                        hasUser = 0;
                    }
                    if ((dirtyFlags_1 & 0x800000000L) != 0L) {
                        dirtyFlags |= hasUser != 0 ? 1125899906842624L : 562949953421312L;
                    }
                } else {
                    hasUser = 0;
                }
                if ((dirtyFlags & 0x200000000000000L) != 0L && userValue != null) {
                    partnerSmallPhotoUrl = userValue.getSmallPhotoUrl();
                } else {
                    partnerSmallPhotoUrl = null;
                }
            } else {
                partnerSmallPhotoUrl = null;
                partnerUsername = null;
                hasUser = 0;
            }
            // Bit 0x1000000 in dirtyFlags_1 is set only when isPlaying is false, so
            // isPlaybackEnded is read here just for the play icon. If the view model is null, it
            // falls back to the first-stage LiveData and value.
            if ((dirtyFlags_1 & 0x1000000L) != 0L) {
                LiveData endedData = viewModel != null ? viewModel.isPlaybackEnded() : playbackEndedData;
                updateLiveDataRegistration(2, endedData);
                playbackEnded = ViewDataBinding.safeUnbox(endedData != null ? (Boolean) endedData.getValue() : playbackEndedValue);
                if ((dirtyFlags & 0x18044L) != 0L) {
                    if (playbackEnded) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                notEnded = !playbackEnded;
            } else {
                notEnded = false;
            }
            // Match-user fields are read only when some match-side branch bit is set. matchDetail
            // and matchUser are refreshed from slot 5, and each field is taken only when its own
            // bit is set; otherwise it stays null or false.
            if ((dirtyFlags & 0x410100000400000L) == 0L && (dirtyFlags_1 & 0x10004000000L) == 0L) {
                matchUsername = null;
                matchUserSmallPhotoUrl = null;
                matchUserNotMe = false;
                matchUserOfficial = false;
                matchUserLiveAvailable = false;
            } else {
                LiveData matchData = viewModel != null ? viewModel.getMatchArchiveDetail() : matchDetailData;
                updateLiveDataRegistration(5, matchData);
                if (matchData != null) {
                    matchDetail = (LiveMatchArchiveDetail) matchData.getValue();
                }
                if ((dirtyFlags & 0x410000000400000L) == 0L && (dirtyFlags_1 & 0x10004000000L) == 0L) {
                    matchUsername = null;
                    matchUserSmallPhotoUrl = null;
                    matchUserNotMe = false;
                    matchUserOfficial = false;
                    matchUserLiveAvailable = false;
                } else {
                    if (matchDetail != null) {
                        matchUser = matchDetail.getUser();
                    }
                    if ((dirtyFlags & 0x400000L) != 0L) {
                        matchUserNotMe = !(matchUser != null ? matchUser.isMe() : false);
                    } else {
                        matchUserNotMe = false;
                    }
                    matchUserOfficial = (dirtyFlags_1 & 0x10000000000L) != 0L && matchUser != null ? matchUser.isOfficialUser() : false;
                    if ((dirtyFlags_1 & 0x4000000L) != 0L && matchUser != null) {
                        matchUserLiveAvailable = matchUser.isLiveAvailableUser();
                    } else {
                        matchUserLiveAvailable = false;
                    }
                    matchUsername = (dirtyFlags & 0x10000000000000L) != 0L && matchUser != null ? matchUser.getUsername() : null;
                    matchUserSmallPhotoUrl = (dirtyFlags & 0x400000000000000L) != 0L && matchUser != null ? matchUser.getSmallPhotoUrl() : null;
                }
                // Bit 0x100000000000 marks a present archive detail. noMatch is recomputed from
                // the refreshed matchDetail, and the no-match branch bits are set again from it.
                if ((dirtyFlags & 0x100000000000L) != 0L) {
                    if (matchDetail == null) {
                        noMatch = 1;
                    } else {
                        noMatch = 0;
                    }
                    if ((dirtyFlags & 0x20000000L) != 0L) {
                        if (noMatch != 0) {
                            dirtyFlags |= 0x1000000000L;
                        } else {
                            dirtyFlags |= 0x800000000L;
                        }
                    }
                    if ((dirtyFlags & 0x800000L) != 0L) {
                        if (noMatch != 0) {
                            dirtyFlags |= 0x4000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x18020L) != 0L) {
                        dirtyFlags_1 |= noMatch != 0 ? 1024L : 512L;
                    }
                    if ((dirtyFlags & 0x18021L) != 0L) {
                        if (noMatch != 0) {
                            dirtyFlags_1 |= 0x10000000L;
                        } else {
                            dirtyFlags_1 |= 0x8000000L;
                        }
                    }
                }
            }
            // Bit 0x4000000 marks a load state other than FAILED. The pager's visibility then
            // depends on overlayShown, so the overlay value is read again here.
            if ((dirtyFlags & 0x4000000L) != 0L) {
                if (viewModel != null) {
                    overlayHiddenData = viewModel.isOverlayHidden();
                }
                updateLiveDataRegistration(6, overlayHiddenData);
                if (overlayHiddenData != null) {
                    overlayHiddenValue = (Boolean) overlayHiddenData.getValue();
                }
                overlayShown = !ViewDataBinding.safeUnbox(overlayHiddenValue);
                if ((dirtyFlags & 0x18040L) != 0L) {
                    dirtyFlags |= overlayShown ? 4611686018427387904L : 2305843009213693952L;
                }
            }
        }
        // With a match, the partner views show the match user's name and photo and are visible.
        // Without one, they show the current user's name and photo and are visible only when a
        // user exists. Example: no match and a null getUser() give partnerShown = hasUser = 0, so
        // partnerIcon and partnerNameText are gone.
        long partnerFlags = dirtyFlags & 0x18021L;
        int partnerVisibility;
        if (partnerFlags != 0L) {
            // Match-only flags are cleared when there is no match, so only the current user's
            // fields decide the follow button and badge.
            if (hasMatch == 0) {
                matchUserNotMe = false;
            }
            int partnerShown;
            if (hasMatch != 0) {
                partnerShown = 1;
            } else {
                partnerShown = hasUser;
            }
            if (hasMatch != 0) {
                partnerUsername = matchUsername;
            }
            if (hasMatch != 0) {
                partnerSmallPhotoUrl = matchUserSmallPhotoUrl;
            }
            if (hasMatch == 0) {
                matchUserLiveAvailable = false;
            }
            if (hasMatch == 0) {
                matchUserOfficial = false;
            }
            // Records whether the match user is someone other than the current user. Bit 0x40 in
            // dirtyFlags_1 makes the following step read the match user's isFollowing; bit 0x20
            // makes it read the current user's instead.
            if (partnerFlags != 0L) {
                long followFlag;
                if (matchUserNotMe) {
                    dirtyFlags |= 0x40000000L;
                    followFlag = 64L;
                } else {
                    dirtyFlags |= 0x20000000L;
                    followFlag = 32L;
                }
                dirtyFlags_1 |= followFlag;
            }
            long partnerFlagsUpdated = dirtyFlags & 0x18021L;
            if (partnerFlagsUpdated != 0L) {
                dirtyFlags_1 |= partnerShown != 0 ? 16384L : 8192L;
            }
            if (partnerFlagsUpdated != 0L) {
                if (matchUserLiveAvailable) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x18021L) != 0L) {
                if (matchUserOfficial) {
                    dirtyFlags_1 |= 0x1000000000L;
                } else {
                    dirtyFlags_1 |= 0x800000000L;
                }
            }
            partnerVisibility = partnerShown != 0 ? 0 : 8;
        } else {
            partnerSmallPhotoUrl = null;
            partnerUsername = null;
            partnerVisibility = 0;
            matchUserLiveAvailable = false;
            matchUserNotMe = false;
            matchUserOfficial = false;
        }
        // The detail pager is visible only when the load did not fail and the overlay is shown.
        // Example: FAILED with the overlay shown gives notFailed = 0, pagerShown = false and
        // visibility 8.
        long pagerFlags = dirtyFlags & 0x18140L;
        int pagerVisibility;
        if (pagerFlags != 0L) {
            boolean pagerShown;
            if (notFailed != 0) {
                pagerShown = overlayShown;
            } else {
                pagerShown = false;
            }
            if (pagerFlags != 0L) {
                dirtyFlags_1 |= pagerShown ? 4294967296L : pagerHiddenFlag;
            }
            pagerVisibility = pagerShown ? 0 : 8;
        } else {
            pagerVisibility = 0;
        }
        // archiveWithoutMatch is 1 only when an archive detail exists and there is no match. It
        // feeds the category visibility and, through bit 0x400000000000, the noUser test.
        long categoryFlags = dirtyFlags & 0x18023L;
        int archiveWithoutMatch;
        if (categoryFlags != 0L) {
            if (hasArchiveDetail != 0) {
                archiveWithoutMatch = noMatch;
            } else {
                archiveWithoutMatch = 0;
            }
            if (categoryFlags != 0L) {
                dirtyFlags |= archiveWithoutMatch != 0 ? 70368744177664L : 35184372088832L;
            }
        } else {
            archiveWithoutMatch = 0;
        }
        // notEnded counts only while not playing. The play icon's chain therefore requires not
        // playing, then not ended, then not buffering.
        long notEndedFlags = dirtyFlags & 0x18c44L;
        if (notEndedFlags != 0L) {
            if (!notPlaying) {
                notEnded = false;
            }
            if (notEndedFlags != 0L) {
                if (notEnded) {
                    dirtyFlags_1 |= 0x4000000000L;
                } else {
                    dirtyFlags_1 |= 0x2000000000L;
                }
            }
        } else {
            notEnded = false;
        }
        boolean notAudioOnlyMatch;
        // Bit 0x200 in dirtyFlags_1 is set only with a match, so the match detail's isAudioOnly is
        // read only then.
        if ((dirtyFlags_1 & 0x200L) != 0L) {
            notAudioOnlyMatch = !(matchDetail != null ? matchDetail.isAudioOnly() : false);
        } else {
            notAudioOnlyMatch = false;
        }
        boolean userFollowing;
        int noUser;
        boolean userLiveAvailable;
        boolean notBuffering;
        // Current-user fields for the no-match side: whether a user exists, whether it is followed
        // and whether it is live-available. isBuffering is also read here when bit 0x4000000000 in
        // dirtyFlags_1 marks not-ended.
        if ((dirtyFlags & 0x405010000000L) == 0L && (dirtyFlags_1 & 0x4810000020L) == 0L) {
            notBuffering = false;
            userFollowing = false;
            noUser = 0;
            userLiveAvailable = false;
        } else {
            if ((dirtyFlags & 0x405000000000L) == 0L && (dirtyFlags_1 & 0x810000020L) == 0L) {
                noUser = 0;
                userFollowing = false;
                userLiveAvailable = false;
            } else {
                if (viewModel != null) {
                    userData = viewModel.getUser();
                }
                updateLiveDataRegistration(0, userData);
                if (userData != null) {
                    userValue = (User) userData.getValue();
                }
                // noUser becomes 1 only when the user value is null and either the
                // archive-without-match bit 0x400000000000 or the no-match bit 0x10000000 in
                // dirtyFlags_1 is set. A present user always gives 0.
                if ((dirtyFlags & 0x400000000000L) == 0L && (dirtyFlags_1 & 0x10000000L) == 0L || userValue != null) {
                    noUser = 0;
                } else {
                    noUser = 1;
                }
                userFollowing = (dirtyFlags_1 & 0x20L) != 0L && userValue != null ? userValue.isFollowing() : false;
                if ((dirtyFlags & 0x4000000000L) != 0L && userValue != null) {
                    userLiveAvailable = userValue.isLiveAvailableUser();
                } else {
                    userLiveAvailable = false;
                }
                if ((dirtyFlags & 0x1000000000L) != 0L || (dirtyFlags_1 & 0x800000000L) != 0L) {
                    if (userValue != null) {
                        hasUser = 1;
                    } else {
                        hasUser = 0;
                    }
                    if ((dirtyFlags_1 & 0x800000000L) != 0L) {
                        dirtyFlags |= hasUser != 0 ? 1125899906842624L : 562949953421312L;
                    }
                }
            }
            // Bit 0x10000000 marks playbackEnded as true. The replay icon then needs overlayShown,
            // so the overlay value is read again.
            if ((dirtyFlags & 0x10000000L) != 0L) {
                if (viewModel != null) {
                    overlayHiddenData = viewModel.isOverlayHidden();
                }
                updateLiveDataRegistration(6, overlayHiddenData);
                if (overlayHiddenData != null) {
                    overlayHiddenValue = (Boolean) overlayHiddenData.getValue();
                }
                overlayShown = !ViewDataBinding.safeUnbox(overlayHiddenValue);
                if ((dirtyFlags & 0x18040L) != 0L) {
                    if (overlayShown) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
            }
            // isBuffering is fetched only when playback is neither playing nor ended, because only
            // the play icon uses it. A null value reads as not buffering.
            if ((dirtyFlags_1 & 0x4000000000L) != 0L) {
                LiveData bufferingData;
                if (viewModel != null) {
                    bufferingData = viewModel.isBuffering();
                } else {
                    bufferingData = null;
                }
                updateLiveDataRegistration(10, bufferingData);
                notBuffering = !ViewDataBinding.safeUnbox(bufferingData != null ? (Boolean) bufferingData.getValue() : null);
            } else {
                notBuffering = false;
            }
        }
        boolean partnerFollowing;
        // With a not-me match user, the secondary follow button reflects that user's isFollowing,
        // re-read from the refreshed match detail.
        if ((dirtyFlags_1 & 0x40L) != 0L) {
            if (matchDetail != null) {
                matchUser = matchDetail.getUser();
            }
            if (matchUser != null) {
                partnerFollowing = matchUser.isFollowing();
            } else {
                partnerFollowing = false;
            }
        } else {
            partnerFollowing = false;
        }
        // The replay icon mboundView5 is visible only when playback has ended and the overlay is
        // shown. Example: ended true with isOverlayHidden true gives showReplay false and
        // visibility 8.
        long replayFlags = dirtyFlags & 0x18044L;
        int replayVisibility;
        if (replayFlags != 0L) {
            boolean showReplay;
            if (playbackEnded) {
                showReplay = overlayShown;
            } else {
                showReplay = false;
            }
            if (replayFlags != 0L) {
                dirtyFlags_1 |= showReplay ? 4096L : 2048L;
            }
            replayVisibility = showReplay ? 0 : 8;
        } else {
            replayVisibility = 0;
        }
        // Bit 0x20000000 is set whenever the match user is not a not-me user, including the
        // no-match case. noMatchWithUser is then 1 only with no match and a current user, and its
        // bit 0x40000000000000 asks the next step for that user's isMe.
        long noMatchUserFlags = dirtyFlags & 0x20000000L;
        int noMatchWithUser;
        if (noMatchUserFlags != 0L) {
            if (noMatch != 0) {
                noMatchWithUser = hasUser;
            } else {
                noMatchWithUser = 0;
            }
            if (noMatchUserFlags != 0L) {
                dirtyFlags |= noMatchWithUser != 0 ? 18014398509481984L : 9007199254740992L;
            }
        } else {
            noMatchWithUser = 0;
        }
        // userLiveAvailable is kept only on the no-match side with its branch bit set; otherwise
        // it is forced to false before the partner badge reads it.
        if ((dirtyFlags & 0x800000L) == 0L || noMatch == 0) {
            userLiveAvailable = false;
        }
        // The category text is visible only when an archive detail exists, there is no match and
        // there is no current user. Example: archive present, no match, user present gives noUser
        // 0, showCategory 0 and visibility 8.
        long categoryVisibilityFlags = dirtyFlags & 0x18023L;
        int categoryVisibility;
        if (categoryVisibilityFlags != 0L) {
            int showCategory;
            if (archiveWithoutMatch != 0) {
                showCategory = noUser;
            } else {
                showCategory = 0;
            }
            if (categoryVisibilityFlags != 0L) {
                dirtyFlags_1 |= showCategory != 0 ? 4L : 2L;
            }
            categoryVisibility = showCategory != 0 ? 0 : 8;
        } else {
            categoryVisibility = 0;
        }
        // archiveInfoLayout, giftSenderRankingView and tagLayout share archiveInfoVisibility,
        // which is visible only with no match and no current user. In that case setAnchorId
        // anchors ownerNameText to gift_sender_ranking; otherwise it anchors it to user_icon.
        long rankingFlags = dirtyFlags & 0x18021L;
        int archiveInfoVisibility;
        int ownerNameAnchorId;
        if (rankingFlags != 0L) {
            // When the match user is not a not-me user, including when there is no match, the
            // secondary follow button takes the current user's following flag.
            if (!matchUserNotMe) {
                partnerFollowing = userFollowing;
            }
            if (noMatch == 0) {
                noUser = 0;
            }
            if (rankingFlags != 0L) {
                long anchorFlags;
                long rankingFlag;
                if (noUser != 0) {
                    anchorFlags = dirtyFlags_1 | 0x100L;
                    rankingFlag = 262144L;
                } else {
                    anchorFlags = dirtyFlags_1 | 0x80L;
                    rankingFlag = 131072L;
                }
                dirtyFlags_1 = anchorFlags | rankingFlag;
            }
            ownerNameAnchorId = noUser != 0 ? jp.co.oblato.fenleno.R.id.gift_sender_ranking : jp.co.oblato.fenleno.R.id.user_icon;
            archiveInfoVisibility = noUser != 0 ? 0 : 8;
        } else {
            ownerNameAnchorId = 0;
            partnerFollowing = false;
            archiveInfoVisibility = 0;
        }
        // mboundView3 shows the match user's audio-only image only when there is a match and its
        // detail is audio-only. With no match, notAudioOnlyMatch is forced to true, which gives 8.
        long matchAudioFlags = dirtyFlags & 0x18020L;
        int matchAudioOnlyVisibility;
        if (matchAudioFlags != 0L) {
            if (noMatch != 0) {
                notAudioOnlyMatch = true;
            }
            if (matchAudioFlags != 0L) {
                dirtyFlags_1 |= notAudioOnlyMatch ? 1048576L : 524288L;
            }
            matchAudioOnlyVisibility = notAudioOnlyMatch ? 8 : 0;
        } else {
            matchAudioOnlyVisibility = 0;
        }
        // notBuffering counts only when not ended. By the end of this chain it is true only when
        // not playing, not ended and not buffering, and its bit 0x40000 asks for a fresh overlay
        // value.
        long bufferingFlags = dirtyFlags & 0x18c44L;
        if (bufferingFlags != 0L) {
            if (!notEnded) {
                notBuffering = false;
            }
            if (bufferingFlags != 0L) {
                dirtyFlags |= notBuffering ? 262144L : 131072L;
            }
        } else {
            notBuffering = false;
        }
        // The partner badge is visible when the match user is live-available or, on the no-match
        // side, the current user is.
        long badgeFlags = dirtyFlags & 0x18021L;
        int partnerBadgeVisibility;
        if (badgeFlags != 0L) {
            if (matchUserLiveAvailable) {
                userLiveAvailable = true;
            }
            if (badgeFlags != 0L) {
                if (userLiveAvailable) {
                    dirtyFlags_1 |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
            partnerBadgeVisibility = userLiveAvailable ? 0 : 8;
        } else {
            partnerBadgeVisibility = 0;
        }
        boolean userOfficial;
        boolean partnerNotMe;
        boolean partnerOfficial;
        // Bits 0x4000000000000 and 0x40000000000000 ask for the current user's isOfficialUser and
        // isMe; bit 0x40000 asks for the overlay value the play icon needs. partnerOfficial starts
        // true, so an official match user keeps it true at the follow step.
        if ((dirtyFlags & 0x44000000040000L) != 0L) {
            if ((dirtyFlags & 0x44000000000000L) != 0L) {
                LiveData currentUserData = viewModel != null ? viewModel.getUser() : userData;
                updateLiveDataRegistration(0, currentUserData);
                if (currentUserData != null) {
                    userValue = (User) currentUserData.getValue();
                }
                userOfficial = (dirtyFlags & 0x4000000000000L) != 0L && userValue != null ? userValue.isOfficialUser() : false;
                if ((dirtyFlags & 0x40000000000000L) != 0L) {
                    partnerNotMe = !(userValue != null ? userValue.isMe() : false);
                } else {
                    partnerNotMe = false;
                }
            } else {
                userOfficial = false;
                partnerNotMe = false;
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                LiveData currentOverlayData = viewModel != null ? viewModel.isOverlayHidden() : overlayHiddenData;
                updateLiveDataRegistration(6, currentOverlayData);
                boolean overlayHidden = ViewDataBinding.safeUnbox(currentOverlayData != null
                        ? (Boolean) currentOverlayData.getValue() : overlayHiddenValue);
                partnerOfficial = true;
                overlayShown = !overlayHidden;
                if ((dirtyFlags & 0x18040L) != 0L) {
                    if (overlayShown) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
            } else {
                partnerOfficial = true;
            }
        } else {
            partnerOfficial = true;
            userOfficial = false;
            partnerNotMe = false;
        }
        // The play icon mboundView4 is visible only if overlayShown survives the chain. Example:
        // isPlaying, isPlaybackEnded, isBuffering and isOverlayHidden all false give 0, while
        // isBuffering true gives 8.
        long playFlags = dirtyFlags & 0x18c44L;
        int playVisibility;
        if (playFlags != 0L) {
            if (!notBuffering) {
                overlayShown = false;
            }
            if (playFlags != 0L) {
                dirtyFlags_1 |= overlayShown ? 17179869184L : 8589934592L;
            }
            if (!overlayShown) {
                playVisibility = 8;
            } else {
                playVisibility = 0;
            }
        } else {
            playVisibility = 0;
        }
        // The current user's official status counts only when a user exists and the match user is
        // not official. The current user's partnerNotMe counts only on the no-match-with-user
        // side.
        if ((dirtyFlags_1 & 0x800000000L) == 0L || hasUser == 0) {
            userOfficial = false;
        }
        if ((dirtyFlags & 0x20000000L) == 0L || noMatchWithUser == 0) {
            partnerNotMe = false;
        }
        // With a not-me match user, the partner follow button is shown. Otherwise it follows the
        // current user's isMe on the no-match side, and it is gone when neither case holds. The
        // badge drawable is the official one when the match user or the current user is official,
        // and the live-available one otherwise.
        long partnerFollowFlags = dirtyFlags & 0x18021L;
        Drawable partnerBadgeDrawable;
        int partnerFollowVisibility;
        if (partnerFollowFlags != 0L) {
            if (matchUserNotMe) {
                partnerNotMe = true;
            }
            if (!matchUserOfficial) {
                partnerOfficial = userOfficial;
            }
            if (partnerFollowFlags != 0L) {
                dirtyFlags |= partnerNotMe ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 0x18021L) != 0L) {
                dirtyFlags |= partnerOfficial ? 72057594037927936L : 36028797018963968L;
            }
            partnerFollowVisibility = partnerNotMe ? 0 : 8;
            partnerBadgeDrawable = AppCompatResources.getDrawable(partnerBadgeImage.getContext(),
                    partnerOfficial ? jp.co.oblato.fenleno.R.drawable.ic_official_badge_14dp
                    : jp.co.oblato.fenleno.R.drawable.ic_live_available_badge_14dp);
        } else {
            partnerBadgeDrawable = null;
            partnerFollowVisibility = 0;
        }
        // Setlist group, slot 7: artist name, title and image, plus mboundView1's visibility.
        if ((0x18080L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(artistNameText, artistName);
            artistNameText.setVisibility(setlistVisibility);
            mboundView1.setVisibility(audioOnlyMovieVisibility);
            setlistImage.setVisibility(setlistVisibility);
            BindingAdapters.loadImage(setlistImage, imageUrl);
            TextViewBindingAdapter.setText(setlistTitleText, title);
            setlistTitleText.setVisibility(setlistVisibility);
        }
        // The listeners and prepareImage run only on the full-rebind bit 0x10000, which only
        // invalidateAll sets. Because the callbacks never change, later passes leave them
        // attached.
        if ((0x10000L & dirtyFlags) != 0L) {
            backButton.setOnClickListener(mCallback3);
            primaryFollowButton.setOnClickListener(mCallback5);
            secondaryFollowButton.setOnClickListener(mCallback7);
            giftSenderRankingView.setOnClickListener(mCallback8);
            mboundView29.setOnClickListener(mCallback9);
            mboundView30.setOnClickListener(mCallback10);
            ownerIcon.setOnClickListener(mCallback4);
            contentClickView.setOnClickListener(mCallback1);
            headerLayout.setOnClickListener(mCallback2);
            BindingAdapters.prepareImage(setlistImage);
            partnerIcon.setOnClickListener(mCallback6);
        }
        // The detail pager is refreshed on slot 8 or 6, since its visibility combines the load
        // state and the overlay.
        if ((dirtyFlags & 0x18140L) != 0L) {
            detailPager.setVisibility(pagerVisibility);
        }
        // overlayView and fragmentContainer share one visibility, from slot 6.
        if ((dirtyFlags & 0x18040L) != 0L) {
            overlayView.setVisibility(overlayVisibility);
            fragmentContainer.setVisibility(overlayVisibility);
        }
        // All partner views, plus archiveInfoLayout, giftSenderRankingView's visibility and
        // tagLayout's visibility, refresh together on slot 0 or 5. The ranking users and the tags
        // themselves are written in the owner group under slot 1.
        if ((dirtyFlags & 0x18021L) != 0L) {
            archiveInfoLayout.setVisibility(archiveInfoVisibility);
            secondaryFollowButton.setVisibility(partnerFollowVisibility);
            BindingAdapters.setFollowing(secondaryFollowButton, partnerFollowing);
            giftSenderRankingView.setVisibility(archiveInfoVisibility);
            BindingAdapters.setAnchorId(ownerNameAnchorId, ownerNameText);
            tagLayout.setVisibility(archiveInfoVisibility);
            ImageViewBindingAdapter.setImageDrawable(partnerBadgeImage, partnerBadgeDrawable);
            partnerBadgeImage.setVisibility(partnerBadgeVisibility);
            partnerIcon.setVisibility(partnerVisibility);
            BindingAdapters.loadImage(partnerIcon, partnerSmallPhotoUrl);
            TextViewBindingAdapter.setText(partnerNameText, partnerUsername);
            partnerNameText.setVisibility(partnerVisibility);
        }
        // Slot 12 only enables or disables primaryFollowButton; its visibility and following state
        // come from slot 1.
        if ((0x19000L & dirtyFlags) != 0L) {
            primaryFollowButton.setEnabled(ownerFollowEnabled);
        }
        // Owner group, slot 1: follow button state, ranking users, category text, audio-only
        // image, counts, badge, icon, name and tags all come from the archive detail.
        if ((dirtyFlags & 0x18002L) != 0L) {
            primaryFollowButton.setVisibility(ownerFollowVisibility);
            BindingAdapters.setFollowing(primaryFollowButton, ownerFollowing);
            BindingAdapters.setRankingUsers(giftSenderRankingView, giftSenderRanking);
            TextViewBindingAdapter.setText(categoryTextView, categoryText);
            mboundView2.setVisibility(ownerAudioOnlyVisibility);
            BindingAdapters.setAudioOnlyImage(mboundView2, ownerLargePhotoUrl);
            TextViewBindingAdapter.setText(mboundView22, brireToText);
            TextViewBindingAdapter.setText(mboundView23, cheerCountText);
            ImageViewBindingAdapter.setImageDrawable(ownerBadgeImage, ownerBadgeDrawable);
            ownerBadgeImage.setVisibility(ownerBadgeVisibility);
            BindingAdapters.loadImage(ownerIcon, ownerSmallPhotoUrl);
            TextViewBindingAdapter.setText(ownerNameText, ownerUsername);
            BindingAdapters.setTags(tagLayout, tagList);
        }
        if ((0x18010L & dirtyFlags) != 0L) {
            secondaryFollowButton.setEnabled(matchUserFollowEnabled);
        }
        // Category visibility refreshes on slots 0, 1 or 5, separately from its text, which
        // changes only with slot 1.
        if ((dirtyFlags & 0x18023L) != 0L) {
            categoryTextView.setVisibility(categoryVisibility);
        }
        // mboundView1's image comes from the current user's large photo in slot 0, while its
        // visibility is set in the setlist group.
        if ((0x18001L & dirtyFlags) != 0L) {
            BindingAdapters.setAudioOnlyImage(mboundView1, userLargePhotoUrl);
        }
        // The retry and back controls share failedVisibility, so they appear and disappear
        // together.
        if ((0x18100L & dirtyFlags) != 0L) {
            mboundView29.setVisibility(failedVisibility);
            mboundView30.setVisibility(failedVisibility);
        }
        // mboundView3 takes its visibility and its image from slot 5 alone.
        if ((dirtyFlags & 0x18020L) != 0L) {
            mboundView3.setVisibility(matchAudioOnlyVisibility);
            BindingAdapters.setAudioOnlyImage(mboundView3, matchUserLargePhotoUrl);
        }
        // The play icon is rewritten on any change to playing, buffering, ended or overlay state.
        if ((dirtyFlags & 0x18c44L) != 0L) {
            mboundView4.setVisibility(playVisibility);
        }
        // The replay icon depends only on the ended and overlay slots.
        if ((dirtyFlags & 0x18044L) != 0L) {
            mboundView5.setVisibility(replayVisibility);
        }
        // The progress bar follows slot 9 alone.
        if ((0x18200L & dirtyFlags) != 0L) {
            mboundView6.setVisibility(loadingVisibility);
        }
        // The thumbnail's visibility follows slot 13, while its image URL refreshes on slot 3 in
        // the next block.
        if ((0x1a000L & dirtyFlags) != 0L) {
            mboundView7.setVisibility(thumbnailVisibility);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            BindingAdapters.loadImage(mboundView7, thumbnailUrl);
        }
    }

    /**
     * Returns true while either dirty word has any bit set, including the activity bit, even
     * though a pass run only for that bit writes no view.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L && mDirtyFlags_1 == 0L) {
                return false;
            }
            return true;
        }
    }

    /**
     * Sets only the full-rebind bit instead of every bit. Every mask in executeBindings includes
     * 0x10000, so that bit alone re-fetches all LiveData and rewrites every view, listeners
     * included.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 65536L;
            mDirtyFlags_1 = 0L;
        }
        requestRebind();
    }

    /**
     * Slot numbers match the updateLiveDataRegistration calls: 0 getUser, 1 getArchiveDetail, 2
     * isPlaybackEnded, 3 getThumbnailUrl, 4 isMatchUserFollowEnabled, 5 getMatchArchiveDetail, 6
     * isOverlayHidden, 7 getSetlist, 8 getLoadState, 9 isLoading, 10 isBuffering, 11 isPlaying, 12
     * isOwnerFollowEnabled and 13 isPlaybackStarted. A change in slot n sets bit 1 << n. Example:
     * slot 11 sets 0x800, which meets mask 0x18c44 and rewrites only the play icon.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks a slot dirty and returns true. Any other field id, or a slot
        // outside 0 to 13, returns false and leaves the flags unchanged.
        boolean changed = true;
        switch (localFieldId) {
            case 0:
                {
                    LiveData liveData = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 1:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 2:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 3:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 4:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 5:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 6:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 7:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 8:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 9:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x200L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 10:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x400L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 11:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x800L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 12:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x1000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 13:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x2000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            default:
                return false;
        }
    }

    /**
     * Id 2 goes to setActivity and id 85 to setViewModel, the same ids those setters pass to
     * notifyPropertyChanged. Any other id returns false without touching state. A value of the
     * wrong type throws ClassCastException at the cast, while null passes through to the setter.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setActivity((LorneMexActivity) variable);
        } else {
            if (85 != variableId) {
                return false;
            }
            setViewModel((LorneMexViewModel) variable);
        }
        return true;
    }
}
