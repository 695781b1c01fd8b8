/*
 * Binds the movie detail screen's views to three variables (a LiveMovieFragment event handler, a
 * CommentsViewModel and a MovieItemViewModel) and keeps those views in step with the models'
 * LiveData. The constructors locate views through ViewDataBinding.mapBindings, pass most of them
 * to MoviePlayerBinding and keep the rest in mboundView fields. Setters and onFieldChange only set
 * bits in mDirtyFlags under the object's lock. executeBindings later takes a snapshot of those
 * bits, reads just the LiveData values whose bits are dirty, derives texts and visibilities, and
 * writes just the affected views. Clicks come back through handleClick, which branches on a source
 * id and forwards to the handler or a model.
 */
package app.ui.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerControlView;
import androidx.viewpager.widget.ViewPager;

import callback.ActionListener;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m0_2;

import compose.CardComposables;

import de.hdodenhof.circleimageview.CircleImageView;

import app.rennezo.GiftSenderRankingDialog;
import app.rennezo.VideoQualityDialogFragment;

import app.ui.binding2.ViewExtensions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.core.ui.common.FixedViewPager;
import jp.co.oblato.fenleno.core.ui.common.FollowButton;
import jp.co.oblato.fenleno.core.ui.common.GiftSenderRankingView;
import jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText;
import jp.co.oblato.fenleno.core.ui.common.gift.GiftEffectsView;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.Artist;
import jp.co.oblato.fenleno.data.entity.response.Event;
import jp.co.oblato.fenleno.data.entity.response.LyricsSong;
import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie;
import jp.co.oblato.fenleno.data.entity.response.SongBlock;
import jp.co.oblato.fenleno.data.entity.response.User;
import jp.co.oblato.fenleno.lyrics.LyricsContainerView;
import jp.co.oblato.fenleno.movie.CommentsViewModel;
import jp.co.oblato.fenleno.movie.MovieActivity;
import jp.co.oblato.fenleno.movie.MovieItemViewModel;

import movie.ui.ActivityHost;
import movie.ui.LiveMovieFragment;

import app.databinding2.BindingChangeListener;

import app.ui.AndroidExtensionsKt;

/**
 * Extends MoviePlayerBinding, whose fields hold most of the views, and implements ActionListener
 * so that the click listener fields can route clicks into handleClick.
 */
public final class MovieDetailBinding extends MoviePlayerBinding implements ActionListener {

    /**
     * Maps layout view ids to slots 31 to 44 of the 45-slot array that mapBindings fills. The
     * constructor casts slots by number, so a slot changed here must also change in the
     * constructor's cast list.
     */
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();
    /**
     * Handed to TextViewBindingAdapter.setTextWatcher for commentEdit during a full rebind.
     */
    public final BindingChangeListener textWatcher = new BindingChangeListener(this, 20);
    /**
     * Bits 0 to 20 mark the LiveData slot of the same number as changed (see onFieldChange). Bit
     * 21 marks the event handler, bit 22 the comments model, bit 23 the item model and bit 24 a
     * full rebind. It starts at -1, so every bit reads as dirty until the constructor's
     * invalidateAll narrows it to bit 24.
     */
    public long mDirtyFlags = -1L;
    /**
     * Second flag word. hasPendingBindings and invalidateAll treat it together with mDirtyFlags as
     * one pending set, and executeBindings clears it along with the first word.
     */
    public long mDirtyFlags_1 = -1L;
    /**
     * Slot 1. It is visible only when playback has not started, subtitleState is not true,
     * overlayState is not true and muteState is not true.
     */
    public final ImageView mboundView1;
    /**
     * Slot 13. Shows the title of the playback movie's event, or nothing when there is no event.
     */
    public final TextView mboundView13;
    /**
     * Slot 15. Shows the Integer from commentsViewModel._replyInfo after formatNumber; a missing
     * value counts as 0.
     */
    public final TextView mboundView15;
    /**
     * Slot 16. Shows the Integer from commentsViewModel.errorMessage after formatNumber; a missing
     * value counts as 0.
     */
    public final TextView mboundView16;
    /**
     * Slot 2. Visible only when subtitleState is true and muteState is not true.
     */
    public final ImageView mboundView2;
    /**
     * Slot 25. Loads the String from movieItemViewModel.commentCount as an image and is visible
     * only while isPlaying is true.
     */
    public final ImageView mboundView25;
    /**
     * Slot 26. Visible only when loadState is FAILED. Its click reloads playback and then newer
     * comments.
     */
    public final MaterialButton mboundView26;
    /**
     * Slot 27. Shares mboundView25's visibility, and its click triggers the handler activity's
     * back press.
     */
    public final ImageView mboundView27;
    /**
     * Slot 3. Visible only while bufferingState is true.
     */
    public final ProgressBar mboundView3;
    /**
     * Slot 5. Hidden once speedState reads true; its click forwards to onOverlayClicked.
     */
    public final View mboundView5;
    /**
     * Built with 2, the handleClick case that calls onBackPressed on the handler's activity;
     * attached to avatarImage.
     */
    public final m0_2 backClickListener;
    /**
     * Built with 9, the case that opens the artist detail through the item model; attached to
     * titleView.
     */
    public final m0_2 shareClickListener;
    /**
     * Built with 1, the case that forwards to onOverlayClicked; attached to mboundView5.
     */
    public final m0_2 dismissClickListener;
    /**
     * Built with 13, whose case repeats the back press of case 2; attached to mboundView27.
     */
    public final m0_2 closeClickListener;
    /**
     * Built with 8, the case that forwards to onTitleClicked. It is not set in the full-rebind
     * block; it reaches movieTitleText only through ViewBindingAdapter.setOnClick together with
     * titleClickable.
     */
    public final m0_2 titleClickListener;
    /**
     * Built with 14, the case that calls resetCheerState on the comments model; attached to
     * commentSendButton.
     */
    public final m0_2 commentsClickListener;
    /**
     * Built with 7, the case that shows a VideoQualityDialogFragment; attached to menuText.
     */
    public final m0_2 infoClickListener;
    /**
     * Built with 11, the case that forwards to onControlButtonClicked; attached to thumbnailImage.
     */
    public final m0_2 secondaryClickListener;
    /**
     * Built with 6, the case that forwards to onEventClicked; attached to playerContainer.
     */
    public final m0_2 primaryClickListener;
    /**
     * Built with 12, the case that reloads playback and newer comments; attached to mboundView26.
     */
    public final m0_2 refreshClickListener;
    /**
     * Built with 5, the case that opens the gift sender ranking dialog; attached to
     * giftSenderRankingView.
     */
    public final m0_2 reportClickListener;
    /**
     * Built with 4, the case that toggles the favorite on the item model; attached to
     * followButton, not to a play control.
     */
    public final m0_2 playClickListener;
    /**
     * Built with 10, the case that forwards to onPlayerButtonClicked; attached to
     * lyricsToggleImage.
     */
    public final m0_2 introClickListener;
    /**
     * Built with 3, the case that moves the activity's horizontal pager to page 1; attached to
     * ownerImage.
     */
    public final m0_2 swipeClickListener;

    // This layout's names for the views MoviePlayerBinding holds (same binding slots).
    private final TextView titleView = textView;
    /**
     * Instance field initializers run after the super constructor returns and before the
     * constructor body, so these aliases already hold the superclass's views when the body clears
     * their tags. Each one copies the reference once.
     */
    private final ImageView avatarImage = imageView;
    /**
     * Takes controlsVisibility, so it disappears while muteState is true.
     */
    private final View overlayView = infoDivider;
    /**
     * Hidden when the playback movie has no event, and also when there is no playback movie at
     * all.
     */
    private final FrameLayout playerContainer = frameLayout;
    /**
     * Shares lyricsContainer's visibility, which depends on whether the lyrics song has any
     * blocks.
     */
    private final ImageView lyricsImage = imageView3;
    private final LyricsContainerView lyricsContainer = lyricsContainerView;
    private final ImageView lyricsToggleImage = imageView4;
    /**
     * Its focusability, line limit and click handling all follow clippedLorneMexWithoutSong.
     */
    private final TextView movieTitleText = textView2;
    /**
     * Gets one of two badge drawables, but its visibility depends on liveAvailableUser alone.
     */
    private final ImageView badgeImage = imageView5;
    /**
     * Enabled by canPost; visible when either fullscreenState or canPost is true.
     */
    private final ImageView commentSendButton = imageView6;
    /**
     * Clipped to its outline once, during a full rebind; its visibility matches titleView's.
     */
    private final ImageView songImage = imageView7;
    private final LinearLayout tagListLayout = linearLayout2;
    /**
     * Loads the owner's small photo; its click moves the horizontal pager.
     */
    private final CircleImageView ownerImage = circleImageView;
    private final TextView usernameText = textView3;
    /**
     * Holds the superclass's dateText view. It is shown only when seekState is true and controls
     * are shown.
     */
    private final TextView menuText = dateText;
    /**
     * Shown only when loadState is SUCCESS and muteState is not true.
     */
    private final FixedViewPager viewPager = pager;

    static {
        // Ids missing from this table get no slot from it. Slots 31 to 44 are cast in the private
        // constructor: 31 to the frame, 32 to the player container view, 39 to the
        // PlayerControlView, and 43 and 44 to the comment list and its frame.
        sViewIdToIndex.put(jp.co.oblato.fenleno.R.id.frame, 31);
        sViewIdToIndex.put(jp.co.oblato.fenleno.R.id.player_container_view, 32);
        sViewIdToIndex.put(jp.co.oblato.fenleno.R.id.gift_effect_container_view, 33);
        sViewIdToIndex.put(jp.co.oblato.fenleno.R.id.gift_effects_view, 34);
        sViewIdToIndex.put(jp.co.oblato.fenleno.R.id.tooltip_content, 35);
        sViewIdToIndex.put(jp.co.oblato.fenleno.R.id.view_pager_left_content, 36);
        sViewIdToIndex.put(jp.co.oblato.fenleno.R.id.view_pager_right_content, 37);
        sViewIdToIndex.put(jp.co.oblato.fenleno.R.id.view_pager_right_root, 38);
        sViewIdToIndex.put(jp.co.oblato.fenleno.R.id.controller_view, 39);
        sViewIdToIndex.put(jp.co.oblato.fenleno.R.id.count, 40);
        sViewIdToIndex.put(jp.co.oblato.fenleno.R.id.rec_icon, 41);
        sViewIdToIndex.put(jp.co.oblato.fenleno.R.id.movie_detail, 42);
        sViewIdToIndex.put(jp.co.oblato.fenleno.R.id.comment_list, 43);
        sViewIdToIndex.put(jp.co.oblato.fenleno.R.id.comment_frame, 44);
    }

    /**
     * Maps the inflated tree into 45 slots and delegates. The same DataBindingComponent goes to
     * mapBindings and to the superclass.
     */
    public MovieDetailBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 45, null, sViewIdToIndex));
    }

    /**
     * The order of the casts must match MoviePlayerBinding's constructor parameters, and each slot
     * must hold the cast type, or a ClassCastException is thrown here. Slots 0 to 30 come from
     * mapBindings without an entry in sViewIdToIndex.
     */
    private MovieDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[20], (ImageView) bindings[6],
                (UnFocusableEditText) bindings[29], (LinearLayout) bindings[44], (EpoxyRecyclerView) bindings[43],
                (View) bindings[28], (PlayerControlView) bindings[39], (FrameLayout) bindings[12],
                (FollowButton) bindings[10], (FrameLayout) bindings[31], (ImageView) bindings[24],
                (AspectRatioFrameLayout) bindings[33], (GiftEffectsView) bindings[34],
                (GiftSenderRankingView) bindings[11], (ImageView) bindings[21], (LyricsContainerView) bindings[22],
                (ImageView) bindings[23], (TextView) bindings[19], (ImageView) bindings[8],
                (FrameLayout) bindings[32], (ImageView) bindings[30], (ImageView) bindings[18],
                (LinearLayout) bindings[17], (View) bindings[35], (CircleImageView) bindings[7],
                (TextView) bindings[9], (TextView) bindings[14], (FixedViewPager) bindings[4],
                (FrameLayout) bindings[36], (ConstraintLayout) bindings[37], (View) bindings[38]);
        // Once mapBindings has found these views, their tags are reset to null, including the tag
        // on the root ConstraintLayout in slot 0.
        this.titleView.setTag(null);
        this.avatarImage.setTag(null);
        this.commentEdit.setTag(null);
        this.overlayView.setTag(null);
        this.playerContainer.setTag(null);
        this.followButton.setTag(null);
        this.thumbnailImage.setTag(null);
        this.giftSenderRankingView.setTag(null);
        this.lyricsImage.setTag(null);
        this.lyricsContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Views that MoviePlayerBinding does not hold are kept in final fields, which Java allows
        // to be assigned only here.
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView25 = (ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (MaterialButton) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.lyricsToggleImage.setTag(null);
        this.movieTitleText.setTag(null);
        this.badgeImage.setTag(null);
        this.commentSendButton.setTag(null);
        this.songImage.setTag(null);
        this.tagListLayout.setTag(null);
        this.ownerImage.setTag(null);
        this.usernameText.setTag(null);
        this.menuText.setTag(null);
        this.viewPager.setTag(null);
        // Ties this binding to the root view passed to the public constructor.
        setRootTag(view);
        // Each listener gets a distinct value from 1 to 14, matching one handleClick case; the
        // third argument is 10 for all of them.
        this.backClickListener = new m0_2(this, 2, 10);
        this.shareClickListener = new m0_2(this, 9, 10);
        this.dismissClickListener = new m0_2(this, 1, 10);
        this.closeClickListener = new m0_2(this, 13, 10);
        this.titleClickListener = new m0_2(this, 8, 10);
        this.commentsClickListener = new m0_2(this, 14, 10);
        this.infoClickListener = new m0_2(this, 7, 10);
        this.secondaryClickListener = new m0_2(this, 11, 10);
        this.primaryClickListener = new m0_2(this, 6, 10);
        this.refreshClickListener = new m0_2(this, 12, 10);
        this.reportClickListener = new m0_2(this, 5, 10);
        this.playClickListener = new m0_2(this, 4, 10);
        this.introClickListener = new m0_2(this, 10, 10);
        this.swipeClickListener = new m0_2(this, 3, 10);
        // Sets bit 24 alone and requests a rebind, so the first executeBindings attaches the
        // listeners and evaluates every expression.
        invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId) {
        // Each case reads its bound field at click time and does nothing when the field is null,
        // so clicks that arrive before the matching setter are dropped. Values outside 1 to 14
        // reach the default case and are ignored.
        switch (sourceId) {
            case 1:
            {
                LiveMovieFragment movieEventHandler = this.movieEventHandler;
                boolean canHandleEvent = (movieEventHandler != null);
                if (canHandleEvent) {
                    // The only action for source id 1, fired from mboundView5.
                    movieEventHandler.onOverlayClicked();
                }
                break;
            }
            case 2:
            {
                // The handler is used here only as a Fragment. When it is not attached to an
                // activity, getActivity gives null and the back press is skipped.
                Fragment fragment = this.movieEventHandler;
                boolean hasFragment = (fragment != null);
                if (hasFragment) {
                    ComponentActivity activity = fragment.getActivity();
                    boolean hasActivity = (activity != null);
                    if (hasActivity) {
                        activity.onBackPressed();
                    }
                }
                break;
            }
            case 3:
            {
                LiveMovieFragment movieEventHandler = this.movieEventHandler;
                boolean canHandleEvent = (movieEventHandler != null);
                if (canHandleEvent) {
                    // A null host makes the click do nothing. Otherwise the host must be a
                    // MovieActivity, or the cast throws ClassCastException.
                    ActivityHost activityHost = movieEventHandler.getMovieListener();
                    if (activityHost != null) {
                        MovieActivity movieActivity = (MovieActivity) activityHost;
                        ViewPager viewPager = movieActivity.horizontalViewPager;
                        // If the pager is unset, `Intrinsics.throwUninitializedPropertyAccessException` is called and `throw null` then raises a
                        // `NullPointerException` unless that call has already thrown.
                        if (viewPager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("horizontalViewPager");
                            throw null;
                        }
                        // Page index 1, the second page, whatever page is showing now.
                        viewPager.setCurrentItem(1);
                    }
                }
                break;
            }
            case 4:
            {
                MovieItemViewModel model = this.movieItemViewModel;
                boolean hasModel = (null != model);
                if (hasModel) {
                    // Fired from followButton, so that button toggles the favorite through the
                    // item model rather than going through a follow call here.
                    model.toggleFavorite();
                }
                break;
            }
            case 5:
            {
                // Show the gift sender ranking.
                LiveMovieFragment movieEventHandler = this.movieEventHandler;
                boolean canHandleEvent = (movieEventHandler != null);
                if (canHandleEvent) {
                    // The value put under ARG_KEY_MOVIE_ID is the movie view model's currentIndex
                    // at the moment of the click.
                    int value = movieEventHandler.getMovieViewModel().currentIndex;
                    GiftSenderRankingDialog giftSenderRankingDialog = new GiftSenderRankingDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("ARG_KEY_MOVIE_ID", value);
                    giftSenderRankingDialog.setArguments(bundle);
                    // A new dialog with fresh arguments is built on every click and handed to the
                    // handler to show.
                    movieEventHandler.showDialog(giftSenderRankingDialog);
                }
                break;
            }
            case 6:
            {
                LiveMovieFragment movieEventHandler = this.movieEventHandler;
                boolean canHandleEvent = (movieEventHandler != null);
                if (canHandleEvent) {
                    movieEventHandler.onEventClicked();
                }
                break;
            }
            case 7:
            {
                Fragment fragment = this.movieEventHandler;
                boolean hasFragment = (fragment != null);
                if (hasFragment) {
                    // A new instance is made per click and shown through the fragment's child
                    // FragmentManager, with the class's canonical name as its tag.
                    VideoQualityDialogFragment videoQualityDialogFragment = new VideoQualityDialogFragment();
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    String canonicalName = VideoQualityDialogFragment.class.getCanonicalName();
                    videoQualityDialogFragment.show(childFragmentManager, canonicalName);
                }
                break;
            }
            case 8:
            {
                LiveMovieFragment movieEventHandler = this.movieEventHandler;
                boolean canHandleEvent = (movieEventHandler != null);
                if (canHandleEvent) {
                    // Fired through movieTitleText, which takes clicks only when titleClickable is
                    // true.
                    movieEventHandler.onTitleClicked();
                }
                break;
            }
            case 9:
            {
                MovieItemViewModel model = this.movieItemViewModel;
                boolean hasModel = (null != model);
                if (hasModel) {
                    // The artist detail is opened with the root view's context, so it works even
                    // when no handler is set, as long as the item model is present.
                    View root = getRoot();
                    Context context = root.getContext();
                    model.openArtistDetail(context);
                }
                break;
            }
            case 10:
            {
                LiveMovieFragment movieEventHandler = this.movieEventHandler;
                boolean canHandleEvent = (movieEventHandler != null);
                if (canHandleEvent) {
                    // Fired from lyricsToggleImage.
                    movieEventHandler.onPlayerButtonClicked();
                }
                break;
            }
            case 11:
            {
                LiveMovieFragment movieEventHandler = this.movieEventHandler;
                boolean canHandleEvent = (movieEventHandler != null);
                if (canHandleEvent) {
                    // Fired from thumbnailImage.
                    movieEventHandler.onControlButtonClicked();
                }
                break;
            }
            case 12:
            {
                LiveMovieFragment movieEventHandler = this.movieEventHandler;
                boolean canHandleEvent = (movieEventHandler != null);
                if (canHandleEvent) {
                    // Playback is reloaded first and newer comments are requested second; both
                    // view models come from the handler, not from this binding's commentsViewModel
                    // field.
                    movieEventHandler.getMovieViewModel().reloadPlayback();
                    movieEventHandler.getCommentsViewModel().loadNewerComments();
                }
                break;
            }
            case 13:
            {
                // Same back action as source id 2, reached from mboundView27 instead of
                // avatarImage.
                Fragment fragment = this.movieEventHandler;
                boolean hasFragment = (fragment != null);
                if (hasFragment) {
                    ComponentActivity activity = fragment.getActivity();
                    boolean hasActivity = (activity != null);
                    if (hasActivity) {
                        activity.onBackPressed();
                    }
                }
                break;
            }
            case 14:
            {
                // Uses the bound comments model, so this case depends on setCommentsViewModel, not
                // on the handler.
                CommentsViewModel model = this.commentsViewModel;
                boolean hasModel = (null != model);
                if (hasModel) {
                    model.resetCheerState();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void setCommentsViewModel(CommentsViewModel commentsViewModel) {
        // Marks bit 22 under the lock, so every comments-derived expression and the comment
        // button's visibility are due on the next pass. The LiveData registrations themselves move
        // only in executeBindings. With null, the comment texts read as null or 0 and canPost
        // reads as false.
        this.commentsViewModel = commentsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void setMovieEventHandler(LiveMovieFragment groupRouteEvent) {
        // Marks bit 21, which none of executeBindings' masks include, so a new handler changes no
        // view and affects only later clicks. Property id 26 matches setVariable.
        this.movieEventHandler = groupRouteEvent;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    // Flag bits select which bound expressions have to be evaluated again.
    @Override
    public final void executeBindings() {
        // These locals are copies of the two flag words. The blocks below OR extra bits into them
        // (bits 25 and up, and low bits of the second word) to record which side of a condition
        // was taken, and later blocks test those bits to decide whether one more LiveData read is
        // needed.
        long dirtyFlags;
        long dirtyFlagsExtra;
        // Both words are read and cleared together under the lock, so a change that arrives while
        // the views are being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlagsExtra = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        // The models are read once into locals, so the whole pass works on the same pair even if a
        // setter runs meanwhile.
        CommentsViewModel commentsViewModel = this.commentsViewModel;
        MovieItemViewModel movieItemViewModel = this.movieItemViewModel;
        Boolean canPostValue;
        String commentCountText;
        String commentText;
        String viewerCountText;
        LiveData canPostLiveData;
        boolean canPost;
        // 0x1400906 covers bit 24, bit 22 and LiveData slots 1, 2, 8 and 11, which are the four
        // values taken from the comments model.
        if ((0x1400906L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x1400002L) != 0L) {
                if (commentsViewModel != null) {
                    canPostLiveData = commentsViewModel.mappedState;
                } else {
                    canPostLiveData = null;
                }
                // Points slot 1 at the current LiveData, or at nothing when the model is null, so
                // later changes to it come back through onFieldChange as bit 1.
                updateLiveDataRegistration(1, canPostLiveData);
                if (canPostLiveData != null) {
                    canPostValue = (Boolean) canPostLiveData.getValue();
                } else {
                    canPostValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // leaves commentSendButton disabled.
                canPost = ViewDataBinding.safeUnbox(canPostValue);
            } else {
                canPostLiveData = null;
                canPostValue = null;
                canPost = false;
            }
            if ((dirtyFlags & 0x1400004L) != 0L) {
                LiveData commentCount;
                if (commentsViewModel != null) {
                    commentCount = commentsViewModel.errorMessage;
                } else {
                    commentCount = null;
                }
                updateLiveDataRegistration(2, commentCount);
                // errorMessage is read as an Integer for mboundView16. A null model or value
                // unboxes to 0 before formatNumber.
                commentCountText = AndroidExtensionsKt.formatNumber(
                        ViewDataBinding.safeUnbox(commentCount != null ? (Integer) commentCount.getValue() : null));
            } else {
                commentCountText = null;
            }
            if ((dirtyFlags & 0x1400100L) != 0L) {
                LiveData viewerCount;
                if (commentsViewModel != null) {
                    viewerCount = commentsViewModel._replyInfo;
                } else {
                    viewerCount = null;
                }
                updateLiveDataRegistration(8, viewerCount);
                // _replyInfo is read as an Integer for mboundView15, with the same rule that null
                // counts as 0.
                viewerCountText = AndroidExtensionsKt.formatNumber(
                        ViewDataBinding.safeUnbox(viewerCount != null ? (Integer) viewerCount.getValue() : null));
            } else {
                viewerCountText = null;
            }
            if ((dirtyFlags & 0x1400800L) != 0L) {
                LiveData commentTextLiveData;
                if (commentsViewModel != null) {
                    commentTextLiveData = commentsViewModel.commentsSource;
                } else {
                    commentTextLiveData = null;
                }
                updateLiveDataRegistration(11, commentTextLiveData);
                if (commentTextLiveData != null) {
                    // The String in commentsSource becomes commentEdit's text. It is null when the
                    // model or the value is missing.
                    commentText = (String) commentTextLiveData.getValue();
                } else {
                    commentText = null;
                }
            } else {
                commentText = null;
            }
        } else {
            // Nothing from the comments model is due, so these defaults are set; none of them is
            // written to a view unless its own mask matches.
            canPostLiveData = null;
            commentText = null;
            viewerCountText = null;
            commentCountText = null;
            canPostValue = null;
            canPost = false;
        }
        Boolean hideControlsValue;
        int loadSucceeded;
        boolean notStarted;
        boolean showStatusIcon;
        Boolean showStatusIconValue;
        boolean showCommentButton;
        boolean showMenuText;
        int loadingVisibility;
        int titleMaxLines;
        String username;
        int retryVisibility;
        List<String> tagList;
        Drawable lyricsToggleDrawable;
        int startOverlayVisibility;
        List giftSenders;
        int giftSendersVisibility;
        String coverImageUrl;
        int lyricsPosition;
        LyricsSong lyricsSong;
        boolean followEnabled;
        String eventTitle;
        int songVisibility;
        boolean following;
        int followVisibility;
        String title;
        int controlsVisibility;
        String artistName;
        String smallPhotoUrl;
        boolean titleClickable;
        Drawable badgeDrawable;
        int eventVisibility;
        String imageUrl;
        int badgeVisibility;
        LiveData showStatusIconLiveData;
        LiveData hideControlsLiveData;
        boolean controlsShown;
        int lyricsVisibility;
        int coverVisibility;
        // 0x1dff6fb covers the item model's slots, slot 1 (the comment button needs canPost), both
        // model bits and bit 24. Only item-model values are read inside this block.
        if ((dirtyFlags & 0x1dff6fbL) != 0L) {
            // controlsShown is the inverse of muteState: a true value hides overlayView, while
            // false or null shows it.
            long hideControlsFlags = dirtyFlags & 0x1800001L;
            if (hideControlsFlags != 0L) {
                if (movieItemViewModel != null) {
                    hideControlsLiveData = movieItemViewModel.muteState;
                } else {
                    hideControlsLiveData = null;
                }
                updateLiveDataRegistration(0, hideControlsLiveData);
                if (hideControlsLiveData != null) {
                    hideControlsValue = (Boolean) hideControlsLiveData.getValue();
                } else {
                    hideControlsValue = null;
                }
                controlsShown = !ViewDataBinding.safeUnbox(hideControlsValue);
                if (hideControlsFlags != 0L) {
                    if (controlsShown) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if (controlsShown) {
                    controlsVisibility = 0;
                } else {
                    controlsVisibility = View.GONE;
                }
            } else {
                hideControlsValue = null;
                // When slot 0 is not due, controlsShown stays false here. Later blocks that need
                // it read muteState again, under their own branch bits.
                controlsVisibility = 0;
                hideControlsLiveData = null;
                controlsShown = false;
            }
            long loadingFlags = dirtyFlags & 0x1800008L;
            if (loadingFlags != 0L) {
                LiveData isLoading;
                if (movieItemViewModel != null) {
                    isLoading = movieItemViewModel.bufferingState;
                } else {
                    isLoading = null;
                }
                updateLiveDataRegistration(3, isLoading);
                // A null model or value counts as not loading, which hides mboundView3.
                boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 4398046511104L : 2199023255552L;
                }
                if (!loading) {
                    loadingVisibility = View.GONE;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            long playbackMovieFlags = dirtyFlags & 0x1800010L;
            if (playbackMovieFlags != 0L) {
                LiveData playbackMovieLiveData;
                if (movieItemViewModel != null) {
                    playbackMovieLiveData = movieItemViewModel.playbackMovie;
                } else {
                    playbackMovieLiveData = null;
                }
                updateLiveDataRegistration(4, playbackMovieLiveData);
                PlaybackMovie playbackMovie;
                if (playbackMovieLiveData != null) {
                    // Every movie-derived value in this block comes from this one PlaybackMovie
                    // read.
                    playbackMovie = (PlaybackMovie) playbackMovieLiveData.getValue();
                } else {
                    playbackMovie = null;
                }
                Event event;
                User owner;
                boolean clippedLorneMexWithoutSong;
                LyricsSong song;
                // A null PlaybackMovie leaves tags, event, owner, title and song null and
                // clippedLorneMexWithoutSong false. The result is a one-line clickable title,
                // visible songImage, titleView and followButton, and hidden playerContainer and
                // badgeImage.
                if (playbackMovie != null) {
                    tagList = playbackMovie.getTagList();
                    event = playbackMovie.getEvent();
                    owner = playbackMovie.getOwner();
                    title = playbackMovie.getTitle();
                    clippedLorneMexWithoutSong = playbackMovie.isClippedLorneMexWithoutSong();
                    song = playbackMovie.getSong();
                } else {
                    song = null;
                    tagList = null;
                    event = null;
                    owner = null;
                    title = null;
                    clippedLorneMexWithoutSong = false;
                }
                if (playbackMovieFlags != 0L) {
                    dirtyFlags |= clippedLorneMexWithoutSong ? 17592186044416L : 8796093022208L;
                }
                eventTitle = event != null ? event.getTitle() : null;
                int noEvent;
                if (event == null) {
                    noEvent = 1;
                } else {
                    noEvent = 0;
                }
                // When clippedLorneMexWithoutSong is true, the title may wrap without limit
                // (Integer.MAX_VALUE lines), is neither clickable nor focusable, and songImage and
                // titleView are gone. Otherwise the title is held to one line.
                titleMaxLines = clippedLorneMexWithoutSong ? Integer.MAX_VALUE : 1;
                titleClickable = !clippedLorneMexWithoutSong;
                if ((dirtyFlags & 0x1800010L) != 0L) {
                    // A missing event sets bit 0 of the second word and an event sets bit 63; both
                    // bits only record which branch was taken.
                    if (noEvent != 0) {
                        dirtyFlagsExtra |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x1800010L) != 0L) {
                    dirtyFlags |= titleClickable ? 281474976710656L : 140737488355328L;
                }
                boolean me;
                boolean officialUser;
                boolean liveAvailableUser;
                if (owner != null) {
                    // A null owner counts as not me, not official and not live-available, with no
                    // username or photo.
                    me = owner.isMe();
                    officialUser = owner.isOfficialUser();
                    liveAvailableUser = owner.isLiveAvailableUser();
                    username = owner.getUsername();
                    smallPhotoUrl = owner.getSmallPhotoUrl();
                } else {
                    smallPhotoUrl = null;
                    me = false;
                    officialUser = false;
                    liveAvailableUser = false;
                    username = null;
                }
                if ((dirtyFlags & 0x1800010L) != 0L) {
                    dirtyFlags |= officialUser ? 4503599627370496L : 2251799813685248L;
                }
                if ((dirtyFlags & 0x1800010L) != 0L) {
                    dirtyFlags |= liveAvailableUser ? 1125899906842624L : 562949953421312L;
                }
                Artist artist;
                if (song != null) {
                    artist = song.getArtist();
                    imageUrl = song.getImageUrl();
                } else {
                    imageUrl = null;
                    artist = null;
                }
                // 8 is View.GONE, so playerContainer disappears whenever the movie has no event.
                eventVisibility = noEvent != 0 ? 8 : 0;
                songVisibility = titleClickable ? View.VISIBLE : View.GONE;
                boolean notMe = !me;
                Context context;
                int badgeResId;
                // Official users get the official badge drawable, and everyone else, including a
                // null owner, gets the live-available one. badgeImage is visible only when
                // liveAvailableUser is true, so an official user who is not live-available has the
                // drawable set on a hidden view.
                if (officialUser) {
                    context = badgeImage.getContext();
                    badgeResId = jp.co.oblato.fenleno.R.drawable.ic_official_badge_14dp;
                } else {
                    context = badgeImage.getContext();
                    badgeResId = jp.co.oblato.fenleno.R.drawable.ic_live_available_badge_14dp;
                }
                badgeDrawable = AppCompatResources.getDrawable(context, badgeResId);
                badgeVisibility = liveAvailableUser ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x1800010L) != 0L) {
                    dirtyFlags |= notMe ? 17179869184L : 8589934592L;
                }
                artistName = artist != null ? artist.getName() : null;
                // followButton is hidden only when the owner is the current user.
                followVisibility = notMe ? View.VISIBLE : View.GONE;
            } else {
                badgeDrawable = null;
                tagList = null;
                eventTitle = null;
                eventVisibility = 0;
                badgeVisibility = 0;
                smallPhotoUrl = null;
                titleClickable = false;
                titleMaxLines = 0;
                followVisibility = 0;
                imageUrl = null;
                title = null;
                artistName = null;
                username = null;
                songVisibility = 0;
            }
            // 0x1800041 includes slot 0 as well as slot 6, because the pager's visibility,
            // computed later, combines loadState with controlsShown.
            long loadStateFlags = dirtyFlags & 0x1800041L;
            if (loadStateFlags != 0L) {
                LiveData loadStateLiveData;
                if (movieItemViewModel != null) {
                    loadStateLiveData = movieItemViewModel.loadState;
                } else {
                    loadStateLiveData = null;
                }
                updateLiveDataRegistration(6, loadStateLiveData);
                LoadState loadState;
                if (loadStateLiveData != null) {
                    loadState = (LoadState) loadStateLiveData.getValue();
                } else {
                    loadState = null;
                }
                // Only LoadState.SUCCESS counts. When it does, bit 26 is set, and that bit later
                // makes the pass read muteState again for the pager.
                if (loadState == LoadState.SUCCESS) {
                    loadSucceeded = 1;
                } else {
                    loadSucceeded = 0;
                }
                if (loadStateFlags != 0L) {
                    dirtyFlags |= loadSucceeded != 0 ? 67108864L : 33554432L;
                }
                long retryFlags = dirtyFlags & 0x1800040L;
                if (retryFlags != 0L) {
                    int loadFailed;
                    // mboundView26 is visible only for LoadState.FAILED; a null value, SUCCESS or
                    // any other state hides it.
                    if (loadState == LoadState.FAILED) {
                        loadFailed = 1;
                    } else {
                        loadFailed = 0;
                    }
                    if (retryFlags != 0L) {
                        dirtyFlagsExtra |= loadFailed != 0 ? 256L : 128L;
                    }
                    retryVisibility = loadFailed != 0 ? 0 : 8;
                } else {
                    retryVisibility = 0;
                }
            } else {
                retryVisibility = 0;
                loadSucceeded = 0;
            }
            // 0x18002a1 covers slots 0, 5, 7 and 9, because speedState feeds the mboundView1
            // chain, which also uses muteState, overlayState and subtitleState.
            if ((dirtyFlags & 0x18002a1L) != 0L) {
                LiveData playbackStarted;
                if (movieItemViewModel != null) {
                    playbackStarted = movieItemViewModel.speedState;
                } else {
                    playbackStarted = null;
                }
                updateLiveDataRegistration(7, playbackStarted);
                boolean started = ViewDataBinding.safeUnbox(
                        playbackStarted != null ? (Boolean) playbackStarted.getValue() : null);
                if ((dirtyFlags & 0x1800080L) != 0L) {
                    dirtyFlags |= started ? 4611686018427387904L : 2305843009213693952L;
                }
                // Hidden only when started is true and slot 7 itself is due. Otherwise the value
                // stays 0, and it is written only under the 0x1800080 mask in any case.
                if ((dirtyFlags & 0x1800080L) != 0L && started) {
                    startOverlayVisibility = View.GONE;
                } else {
                    startOverlayVisibility = 0;
                }
                // A true notStarted sets bit 58, which the pass later tests to decide whether
                // subtitleState must be read for noStatusIcon.
                notStarted = !started;
                if ((dirtyFlags & 0x18002a1L) != 0L) {
                    if (notStarted) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
            } else {
                notStarted = false;
                startOverlayVisibility = 0;
            }
            long statusIconFlags = dirtyFlags & 0x1800201L;
            if (statusIconFlags != 0L) {
                if (movieItemViewModel != null) {
                    showStatusIconLiveData = movieItemViewModel.subtitleState;
                } else {
                    showStatusIconLiveData = null;
                }
                updateLiveDataRegistration(9, showStatusIconLiveData);
                if (showStatusIconLiveData != null) {
                    showStatusIconValue = (Boolean) showStatusIconLiveData.getValue();
                } else {
                    showStatusIconValue = null;
                }
                showStatusIcon = ViewDataBinding.safeUnbox(showStatusIconValue);
                if (statusIconFlags != 0L) {
                    // A true value sets bit 30, which later triggers a muteState read for
                    // mboundView2's visibility.
                    if (showStatusIcon) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                showStatusIconLiveData = null;
                showStatusIconValue = null;
                showStatusIcon = false;
            }
            // errorState is read as a List of gift senders. A null list hides
            // giftSenderRankingView, while an empty but non-null list keeps it visible and is
            // still passed to setRanking.
            long giftSendersFlags = dirtyFlags & 0x1800400L;
            if (giftSendersFlags != 0L) {
                LiveData giftSendersLiveData;
                if (movieItemViewModel != null) {
                    giftSendersLiveData = movieItemViewModel.errorState;
                } else {
                    giftSendersLiveData = null;
                }
                updateLiveDataRegistration(10, giftSendersLiveData);
                if (giftSendersLiveData != null) {
                    giftSenders = (List) giftSendersLiveData.getValue();
                } else {
                    giftSenders = null;
                }
                int noGiftSenders;
                if (giftSenders == null) {
                    noGiftSenders = 1;
                } else {
                    noGiftSenders = 0;
                }
                if (giftSendersFlags != 0L) {
                    dirtyFlagsExtra |= noGiftSenders != 0 ? 1024L : 512L;
                }
                if (noGiftSenders != 0) {
                    giftSendersVisibility = View.GONE;
                } else {
                    giftSendersVisibility = 0;
                }
            } else {
                giftSenders = null;
                giftSendersVisibility = 0;
            }
            // One of two drawable resources is picked by lyricsEnabled and loaded with
            // lyricsToggleImage's own context; a null value counts as false.
            long lyricsEnabledFlags = dirtyFlags & 0x1801000L;
            if (lyricsEnabledFlags != 0L) {
                LiveData lyricsEnabledLiveData;
                if (movieItemViewModel != null) {
                    lyricsEnabledLiveData = movieItemViewModel.pendingOwner;
                } else {
                    lyricsEnabledLiveData = null;
                }
                updateLiveDataRegistration(12, lyricsEnabledLiveData);
                boolean lyricsEnabled = ViewDataBinding.safeUnbox(
                        lyricsEnabledLiveData != null ? (Boolean) lyricsEnabledLiveData.getValue() : null);
                if (lyricsEnabledFlags != 0L) {
                    dirtyFlags |= lyricsEnabled ? 72057594037927936L : 36028797018963968L;
                }
                Context context;
                int drawableResId;
                if (lyricsEnabled) {
                    context = lyricsToggleImage.getContext();
                    drawableResId = 2131231185;
                } else {
                    context = lyricsToggleImage.getContext();
                    drawableResId = 2131231184;
                }
                lyricsToggleDrawable = AppCompatResources.getDrawable(context, drawableResId);
            } else {
                lyricsToggleDrawable = null;
            }
            // commentCount is read as a String and loaded into mboundView25 as an image.
            if ((dirtyFlags & 0x1802000L) != 0L) {
                LiveData coverImageUrlLiveData;
                if (movieItemViewModel != null) {
                    coverImageUrlLiveData = movieItemViewModel.commentCount;
                } else {
                    coverImageUrlLiveData = null;
                }
                updateLiveDataRegistration(13, coverImageUrlLiveData);
                if (coverImageUrlLiveData != null) {
                    coverImageUrl = (String) coverImageUrlLiveData.getValue();
                } else {
                    coverImageUrl = null;
                }
            } else {
                coverImageUrl = null;
            }
            if ((dirtyFlags & 0x1804000L) != 0L) {
                LiveData lyricsPositionLiveData;
                if (movieItemViewModel != null) {
                    lyricsPositionLiveData = movieItemViewModel.positionLiveData;
                } else {
                    lyricsPositionLiveData = null;
                }
                updateLiveDataRegistration(14, lyricsPositionLiveData);
                // A null model or value gives position 0, which is still passed to
                // setLyricsPosition.
                lyricsPosition = ViewDataBinding.safeUnbox(
                        lyricsPositionLiveData != null ? (Integer) lyricsPositionLiveData.getValue() : null);
            } else {
                lyricsPosition = 0;
            }
            // The lyrics views show only when the LyricsSong has at least one block. A null song,
            // a null block list or an empty list hides both lyricsImage and lyricsContainer, and
            // the song is still passed to setLyricsSong.
            long lyricsSongFlags = dirtyFlags & 0x1808000L;
            if (lyricsSongFlags != 0L) {
                LiveData lyricsSongLiveData;
                if (movieItemViewModel != null) {
                    lyricsSongLiveData = movieItemViewModel.likeState;
                } else {
                    lyricsSongLiveData = null;
                }
                updateLiveDataRegistration(15, lyricsSongLiveData);
                if (lyricsSongLiveData != null) {
                    lyricsSong = (LyricsSong) lyricsSongLiveData.getValue();
                } else {
                    lyricsSong = null;
                }
                List<SongBlock> blocks;
                if (lyricsSong != null) {
                    blocks = lyricsSong.getBlocks();
                } else {
                    blocks = null;
                }
                int hasBlocks;
                if ((blocks != null ? blocks.size() : 0) > 0) {
                    hasBlocks = 1;
                } else {
                    hasBlocks = 0;
                }
                if (lyricsSongFlags != 0L) {
                    dirtyFlagsExtra |= hasBlocks != 0 ? 16L : 8L;
                }
                if (hasBlocks == 0) {
                    lyricsVisibility = View.GONE;
                } else {
                    lyricsVisibility = 0;
                }
            } else {
                lyricsSong = null;
                lyricsVisibility = 0;
            }
            // 0x1c10002 combines slot 16, slot 1 and both model bits, because the comment button's
            // visibility depends on fullscreenState and, when that is false, on canPost.
            long commentButtonFlags = dirtyFlags & 0x1c10002L;
            if (commentButtonFlags != 0L) {
                LiveData showCommentButtonLiveData;
                if (movieItemViewModel != null) {
                    showCommentButtonLiveData = movieItemViewModel.fullscreenState;
                } else {
                    showCommentButtonLiveData = null;
                }
                updateLiveDataRegistration(16, showCommentButtonLiveData);
                showCommentButton = ViewDataBinding.safeUnbox(
                        showCommentButtonLiveData != null ? (Boolean) showCommentButtonLiveData.getValue() : null);
                if (commentButtonFlags != 0L) {
                    // A false value sets bit 53, which later makes the pass read canPost from
                    // mappedState if the first block did not.
                    if (showCommentButton) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
            } else {
                showCommentButton = false;
            }
            if ((dirtyFlags & 0x1820000L) != 0L) {
                LiveData followEnabledLiveData;
                if (movieItemViewModel != null) {
                    followEnabledLiveData = movieItemViewModel.volumeState;
                } else {
                    followEnabledLiveData = null;
                }
                updateLiveDataRegistration(17, followEnabledLiveData);
                // followButton is disabled when volumeState is false or missing.
                followEnabled = ViewDataBinding.safeUnbox(
                        followEnabledLiveData != null ? (Boolean) followEnabledLiveData.getValue() : null);
            } else {
                followEnabled = false;
            }
            // 0x1840001 pairs slot 18 with slot 0, because menuText shows only when seekState is
            // true and controls are shown. A true value sets bit 60 for the muteState read below.
            long menuTextFlags = dirtyFlags & 0x1840001L;
            if (menuTextFlags != 0L) {
                LiveData showMenuTextLiveData;
                if (movieItemViewModel != null) {
                    showMenuTextLiveData = movieItemViewModel.seekState;
                } else {
                    showMenuTextLiveData = null;
                }
                updateLiveDataRegistration(18, showMenuTextLiveData);
                showMenuText = ViewDataBinding.safeUnbox(
                        showMenuTextLiveData != null ? (Boolean) showMenuTextLiveData.getValue() : null);
                if (menuTextFlags != 0L) {
                    dirtyFlags |= showMenuText ? 1152921504606846976L : 576460752303423488L;
                }
            } else {
                showMenuText = false;
            }
            long coverFlags = dirtyFlags & 0x1880000L;
            if (coverFlags != 0L) {
                LiveData showCoverLiveData;
                if (movieItemViewModel != null) {
                    showCoverLiveData = movieItemViewModel.isPlaying;
                } else {
                    showCoverLiveData = null;
                }
                updateLiveDataRegistration(19, showCoverLiveData);
                // A false or missing isPlaying hides mboundView25 and mboundView27 together.
                boolean showCover = ViewDataBinding.safeUnbox(
                        showCoverLiveData != null ? (Boolean) showCoverLiveData.getValue() : null);
                if (coverFlags != 0L) {
                    dirtyFlags |= showCover ? 274877906944L : 137438953472L;
                }
                if (!showCover) {
                    coverVisibility = View.GONE;
                } else {
                    coverVisibility = 0;
                }
            } else {
                coverVisibility = 0;
            }
            if ((dirtyFlags & 0x1900000L) != 0L) {
                LiveData followingLiveData;
                if (movieItemViewModel != null) {
                    followingLiveData = movieItemViewModel.followingState;
                } else {
                    followingLiveData = null;
                }
                updateLiveDataRegistration(20, followingLiveData);
                // A missing followingState counts as not following when passed to setFollowing.
                following = ViewDataBinding.safeUnbox(
                        followingLiveData != null ? (Boolean) followingLiveData.getValue() : null);
            } else {
                following = false;
            }
        } else {
            // No item-model value is due, so the defaults only keep the locals assigned; their
            // views are skipped by the masks further down.
            badgeVisibility = 0;
            followVisibility = 0;
            badgeDrawable = null;
            titleClickable = false;
            titleMaxLines = 0;
            eventVisibility = 0;
            songVisibility = 0;
            imageUrl = null;
            artistName = null;
            eventTitle = null;
            title = null;
            hideControlsValue = null;
            following = false;
            hideControlsLiveData = null;
            followEnabled = false;
            controlsShown = false;
            controlsVisibility = 0;
            smallPhotoUrl = null;
            tagList = null;
            loadSucceeded = 0;
            notStarted = false;
            showStatusIcon = false;
            showStatusIconLiveData = null;
            showStatusIconValue = null;
            showCommentButton = false;
            showMenuText = false;
            giftSendersVisibility = 0;
            giftSenders = null;
            lyricsVisibility = 0;
            lyricsSong = null;
            lyricsPosition = 0;
            coverVisibility = 0;
            coverImageUrl = null;
            retryVisibility = 0;
            loadingVisibility = 0;
            startOverlayVisibility = 0;
            lyricsToggleDrawable = null;
            username = null;
        }
        // Bit 60 (seekState true) or bit 26 (load succeeded) means a later expression needs
        // controlsShown, so muteState is read even if slot 0 was not due. For example, if only
        // loadState changes to SUCCESS, the first block left controlsShown false, bit 26 is set,
        // and this read supplies the real value for the pager.
        if ((dirtyFlags & 0x1000000004000000L) != 0L) {
            if (movieItemViewModel != null) {
                hideControlsLiveData = movieItemViewModel.muteState;
            }
            updateLiveDataRegistration(0, hideControlsLiveData);
            if (hideControlsLiveData != null) {
                hideControlsValue = (Boolean) hideControlsLiveData.getValue();
            }
            controlsShown = !ViewDataBinding.safeUnbox(hideControlsValue);
            if ((dirtyFlags & 0x1800001L) != 0L) {
                if (controlsShown) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        }
        boolean noStatusIcon;
        // This block is reached only when speedState read as not started. noStatusIcon is then the
        // inverse of subtitleState; otherwise it stays false.
        if ((dirtyFlags & 0x400000000000000L) != 0L) {
            if (movieItemViewModel != null) {
                showStatusIconLiveData = movieItemViewModel.subtitleState;
            }
            updateLiveDataRegistration(9, showStatusIconLiveData);
            showStatusIcon = ViewDataBinding.safeUnbox(
                    showStatusIconLiveData != null ? (Boolean) showStatusIconLiveData.getValue() : showStatusIconValue);
            if ((dirtyFlags & 0x1800201L) != 0L) {
                if (showStatusIcon) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            noStatusIcon = !showStatusIcon;
        } else {
            noStatusIcon = false;
        }
        // Bit 53 means fullscreenState was false, so the comment button's visibility rests on
        // canPost, which is read here in case the first block skipped it.
        if ((dirtyFlags & 0x20000000000000L) != 0L) {
            if (commentsViewModel != null) {
                canPostLiveData = commentsViewModel.mappedState;
            }
            updateLiveDataRegistration(1, canPostLiveData);
            canPost = ViewDataBinding.safeUnbox(
                    canPostLiveData != null ? (Boolean) canPostLiveData.getValue() : canPostValue);
        }
        long pagerFlags = dirtyFlags & 0x1800041L;
        int pagerVisibility;
        // The pager is visible only when loadState is SUCCESS and muteState is not true. For
        // example, SUCCESS with muteState false gives VISIBLE, while FAILED gives GONE whatever
        // muteState holds.
        if (pagerFlags != 0L) {
            boolean pagerShown;
            if (loadSucceeded != 0) {
                pagerShown = controlsShown;
            } else {
                pagerShown = false;
            }
            if (pagerFlags != 0L) {
                dirtyFlags |= pagerShown ? 1099511627776L : 549755813888L;
            }
            if (!pagerShown) {
                pagerVisibility = View.GONE;
            } else {
                pagerVisibility = 0;
            }
        } else {
            pagerVisibility = 0;
        }
        long commentButtonVisibilityFlags = dirtyFlags & 0x1c10002L;
        int commentButtonVisibility;
        // For example, fullscreenState false with mappedState true shows the button, and both
        // false hide it.
        if (commentButtonVisibilityFlags != 0L) {
            boolean commentButtonShown;
            if (showCommentButton) {
                commentButtonShown = true;
            } else {
                commentButtonShown = canPost;
            }
            if (commentButtonVisibilityFlags != 0L) {
                dirtyFlags |= commentButtonShown ? 4294967296L : 2147483648L;
            }
            commentButtonVisibility = commentButtonShown ? View.VISIBLE : View.GONE;
        } else {
            commentButtonVisibility = 0;
        }
        long noStatusIconFlags = dirtyFlags & 0x18002a1L;
        // noStatusIcon survives only when playback has not started. A true result sets bit 6 of
        // the second word, which triggers the overlayState read.
        if (noStatusIconFlags != 0L) {
            if (!notStarted) {
                noStatusIcon = false;
            }
            if (noStatusIconFlags != 0L) {
                dirtyFlagsExtra |= noStatusIcon ? 64L : 32L;
            }
        } else {
            noStatusIcon = false;
        }
        long menuVisibilityFlags = dirtyFlags & 0x1840001L;
        int menuVisibility;
        // menuText shows only when seekState is true and controlsShown is true; either one false
        // hides it.
        if (menuVisibilityFlags != 0L) {
            boolean menuShown;
            if (showMenuText) {
                menuShown = controlsShown;
            } else {
                menuShown = false;
            }
            if (menuVisibilityFlags != 0L) {
                dirtyFlagsExtra |= menuShown ? 4096L : 2048L;
            }
            menuVisibility = menuShown ? View.VISIBLE : View.GONE;
        } else {
            menuVisibility = 0;
        }
        // Bit 30 means subtitleState is true, so mboundView2's visibility needs controlsShown,
        // which is read again here.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (movieItemViewModel != null) {
                hideControlsLiveData = movieItemViewModel.muteState;
            }
            updateLiveDataRegistration(0, hideControlsLiveData);
            if (hideControlsLiveData != null) {
                hideControlsValue = (Boolean) hideControlsLiveData.getValue();
            }
            controlsShown = !ViewDataBinding.safeUnbox(hideControlsValue);
            if ((dirtyFlags & 0x1800001L) != 0L) {
                if (controlsShown) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        }
        boolean placeholderAllowed;
        // overlayState in slot 5 is registered only along this path, which runs when noStatusIcon
        // is true. placeholderAllowed is its inverse, with null counting as false.
        if ((dirtyFlagsExtra & 0x40L) != 0L) {
            LiveData hidePlaceholder;
            if (movieItemViewModel != null) {
                hidePlaceholder = movieItemViewModel.overlayState;
            } else {
                hidePlaceholder = null;
            }
            updateLiveDataRegistration(5, hidePlaceholder);
            placeholderAllowed = !ViewDataBinding.safeUnbox(
                    hidePlaceholder != null ? (Boolean) hidePlaceholder.getValue() : null);
        } else {
            placeholderAllowed = false;
        }
        long statusIconVisibilityFlags = dirtyFlags & 0x1800201L;
        int statusIconVisibility;
        // mboundView2 is visible only when subtitleState is true and muteState is not true.
        if (statusIconVisibilityFlags != 0L) {
            boolean statusIconShown;
            if (showStatusIcon) {
                statusIconShown = controlsShown;
            } else {
                statusIconShown = false;
            }
            if (statusIconVisibilityFlags != 0L) {
                dirtyFlags |= statusIconShown ? 70368744177664L : 35184372088832L;
            }
            if (!statusIconShown) {
                statusIconVisibility = View.GONE;
            } else {
                statusIconVisibility = 0;
            }
        } else {
            statusIconVisibility = 0;
        }
        long placeholderAllowedFlags = dirtyFlags & 0x18002a1L;
        // placeholderAllowed also requires noStatusIcon. A true result sets bit 28, which triggers
        // one more muteState read.
        if (placeholderAllowedFlags != 0L) {
            if (!noStatusIcon) {
                placeholderAllowed = false;
            }
            if (placeholderAllowedFlags != 0L) {
                dirtyFlags |= placeholderAllowed ? 268435456L : 134217728L;
            }
        } else {
            placeholderAllowed = false;
        }
        int placeholderVisibility;
        // controlsShown is refreshed here because placeholderAllowed is true and mboundView1's
        // visibility depends on it.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if (movieItemViewModel != null) {
                hideControlsLiveData = movieItemViewModel.muteState;
            }
            placeholderVisibility = 0;
            updateLiveDataRegistration(0, hideControlsLiveData);
            controlsShown = !ViewDataBinding.safeUnbox(
                    hideControlsLiveData != null ? (Boolean) hideControlsLiveData.getValue() : hideControlsValue);
            if ((dirtyFlags & 0x1800001L) != 0L) {
                if (controlsShown) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        } else {
            placeholderVisibility = 0;
        }
        long placeholderFlags = dirtyFlags & 0x18002a1L;
        if (placeholderFlags != 0L) {
            // mboundView1 is visible only when playback has not started, subtitleState is not
            // true, overlayState is not true and muteState is not true. For example, a started
            // playback hides it whatever the other three hold.
            placeholderVisibility = (placeholderAllowed ? controlsShown : false) ? 0 : 8;
        }
        // Bit 24 alone, set by invalidateAll. Listeners, the text watcher and songImage's outline
        // clipping depend on no bound data, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            titleView.setOnClickListener(shareClickListener);
            avatarImage.setOnClickListener(backClickListener);
            TextViewBindingAdapter.setTextWatcher(commentEdit, null, null, null, textWatcher);
            playerContainer.setOnClickListener(primaryClickListener);
            followButton.setOnClickListener(playClickListener);
            thumbnailImage.setOnClickListener(secondaryClickListener);
            giftSenderRankingView.setOnClickListener(reportClickListener);
            mboundView26.setOnClickListener(refreshClickListener);
            mboundView27.setOnClickListener(closeClickListener);
            mboundView5.setOnClickListener(dismissClickListener);
            lyricsToggleImage.setOnClickListener(introClickListener);
            commentSendButton.setOnClickListener(commentsClickListener);
            ViewExtensions.clipToOutline(songImage);
            ownerImage.setOnClickListener(swipeClickListener);
            menuText.setOnClickListener(infoClickListener);
        }
        // All values derived from the PlaybackMovie are written together. titleView shows the song
        // artist's name and follows songVisibility, the same as songImage.
        if ((dirtyFlags & 0x1800010L) != 0L) {
            TextViewBindingAdapter.setText(titleView, artistName);
            titleView.setVisibility(songVisibility);
            playerContainer.setVisibility(eventVisibility);
            followButton.setVisibility(followVisibility);
            TextViewBindingAdapter.setText(mboundView13, eventTitle);
            movieTitleText.setFocusable(titleClickable);
            movieTitleText.setMaxLines(titleMaxLines);
            TextViewBindingAdapter.setText(movieTitleText, title);
            // setOnClick receives titleClickable along with the listener, so the title takes
            // clicks only when clippedLorneMexWithoutSong is false.
            ViewBindingAdapter.setOnClick(movieTitleText, titleClickListener, titleClickable);
            ImageViewBindingAdapter.setImageDrawable(badgeImage, badgeDrawable);
            badgeImage.setVisibility(badgeVisibility);
            songImage.setVisibility(songVisibility);
            ViewExtensions.loadImage(songImage, imageUrl);
            ViewExtensions.setTags(tagListLayout, tagList);
            ViewExtensions.loadImage(ownerImage, smallPhotoUrl);
            TextViewBindingAdapter.setText(usernameText, username);
        }
        // Rewrites commentEdit's text only when slot 11, the comments model or a full rebind is
        // due.
        if ((0x1400800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(commentEdit, commentText);
        }
        if ((dirtyFlags & 0x1800001L) != 0L) {
            overlayView.setVisibility(controlsVisibility);
        }
        // Enabled state and following state are written under separate masks, so a change in
        // volumeState does not redo setFollowing.
        if ((dirtyFlags & 0x1820000L) != 0L) {
            followButton.setEnabled(followEnabled);
        }
        if ((dirtyFlags & 0x1900000L) != 0L) {
            ViewExtensions.setFollowing(followButton, following);
        }
        // Visibility is written before the list is handed to setRanking; a null list reaches
        // setRanking as well.
        if ((dirtyFlags & 0x1800400L) != 0L) {
            giftSenderRankingView.setVisibility(giftSendersVisibility);
            ViewExtensions.setRanking(giftSenderRankingView, giftSenders);
        }
        // The song and the position use separate masks, so a position update alone does not pass
        // the song again.
        if ((dirtyFlags & 0x1808000L) != 0L) {
            lyricsImage.setVisibility(lyricsVisibility);
            lyricsContainer.setVisibility(lyricsVisibility);
            CardComposables.setLyricsSong(lyricsContainer, lyricsSong);
        }
        if ((dirtyFlags & 0x1804000L) != 0L) {
            CardComposables.setLyricsPosition(lyricsContainer, lyricsPosition);
        }
        // Uses the placeholderFlags computed above, that is, slots 0, 5, 7 and 9 plus the model
        // and full-rebind bits.
        if (placeholderFlags != 0L) {
            mboundView1.setVisibility(placeholderVisibility);
        }
        if ((0x1400100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView15, viewerCountText);
        }
        if ((dirtyFlags & 0x1400004L) != 0L) {
            TextViewBindingAdapter.setText(mboundView16, commentCountText);
        }
        if ((dirtyFlags & 0x1800201L) != 0L) {
            mboundView2.setVisibility(statusIconVisibility);
        }
        // Both cover views always get the same visibility from isPlaying.
        if ((dirtyFlags & 0x1880000L) != 0L) {
            mboundView25.setVisibility(coverVisibility);
            mboundView27.setVisibility(coverVisibility);
        }
        if ((dirtyFlags & 0x1802000L) != 0L) {
            ViewExtensions.loadImage(mboundView25, coverImageUrl);
        }
        // mboundView26 also receives refreshClickListener on a full rebind, so the retry click
        // works only while it is visible.
        if ((dirtyFlags & 0x1800040L) != 0L) {
            mboundView26.setVisibility(retryVisibility);
        }
        if ((dirtyFlags & 0x1800008L) != 0L) {
            mboundView3.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1800080L) != 0L) {
            mboundView5.setVisibility(startOverlayVisibility);
        }
        if ((dirtyFlags & 0x1801000L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(lyricsToggleImage, lyricsToggleDrawable);
        }
        // Enabled state follows canPost alone; visibility below also accepts fullscreenState.
        if ((0x1400002L & dirtyFlags) != 0L) {
            commentSendButton.setEnabled(canPost);
        }
        if ((dirtyFlags & 0x1c10002L) != 0L) {
            commentSendButton.setVisibility(commentButtonVisibility);
        }
        if ((dirtyFlags & 0x1840001L) != 0L) {
            menuText.setVisibility(menuVisibility);
        }
        if ((dirtyFlags & 0x1800041L) != 0L) {
            viewPager.setVisibility(pagerVisibility);
        }
    }

    @Override
    public final void setMovieItemViewModel(MovieItemViewModel movieItemViewModel) {
        // Marks bit 23, which every item-model mask includes, so the next pass rereads every
        // item-model LiveData and moves its registrations. Property id 85 matches setVariable.
        this.movieItemViewModel = movieItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending means any bit in either flag word, whether a data change, a new model or a full
        // rebind.
        synchronized (this) {
            if (mDirtyFlags == 0L && mDirtyFlags_1 == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        // Replaces rather than ORs: bit 24 alone already lies in every data mask executeBindings
        // tests, so any pending bits it clears are covered.
        synchronized (this) {
            mDirtyFlags = 0x1000000L;
            mDirtyFlags_1 = 0L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 20 each set bit 1 << localFieldId, and only for fieldId 0; any other fieldId,
        // or a slot outside 0 to 20, returns false without marking anything. For example, slot 13
        // (commentCount) sets 8192, which matches mask 0x1802000 and reloads mboundView25's image
        // on the next pass.
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 16L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 32L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 64L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 128L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 256L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 512L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1024L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2048L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4096L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8192L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 16384L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 15:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 32768L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 16:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 65536L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 17:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 131072L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 18:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 262144L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 19:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 524288L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 20:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1048576L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            // Slots above 20 do not exist in this binding, so they are reported as not handled.
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The ids 26, 17 and 85 are those the setters pass to notifyPropertyChanged. A value of
        // the wrong type throws ClassCastException and null is accepted; any other id returns
        // false and changes nothing.
        switch (variableId) {
            case 26:
                setMovieEventHandler((LiveMovieFragment) variable);
                return true;
            case 17:
                setCommentsViewModel((CommentsViewModel) variable);
                return true;
            case 85:
                setMovieItemViewModel((MovieItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }
}
