/*
 * Binds a live-movie screen layout to three variables: a LiveMovieFragment that receives clicks, a
 * MovieItemViewModel and a CommentsViewModel whose LiveData drive texts, images, enabled states
 * and visibilities. Setters and LiveData change callbacks record what changed by OR-ing bits into
 * dirtyFlags under the object lock and then request a rebind. executeBindings later snapshots and
 * clears those bits, reads only the LiveData whose bits are set, derives view state from them and
 * writes it to the views whose masks match. Clicks go through fourteen listeners, each built with
 * this binding and an id, and handleClick maps each id to a fragment or view-model action.
 * invalidateAll runs at the end of construction and sets the bit that makes the first pass attach
 * the listeners and refresh every view.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerControlView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m0_2;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding2.ViewExtensions;
import app.databinding2.BindingChangeListener;
import callback.ActionListener;
import checks.NullChecks;
import compose.CardComposables;
import app.ui.AndroidExtensionsKt;
import app.rennezo.GiftSenderRankingDialog;
import app.rennezo.VideoQualityDialogFragment;

import movie.ui.ActivityHost;
import movie.ui.LiveMovieFragment;

import java.util.List;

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

/**
 * Pending work is kept as bit sets. Low bits 0 to 20 are the LiveData registration slots, bit 21
 * is the event handler, bit 22 is the comments model, bit 23 is the item model and bit 24 is a
 * full refresh. The higher bits of dirtyFlags and all bits of dirtyFlagsHigh are only set inside
 * executeBindings, on local copies, to record which side of a condition a value took.
 */
public final class MovieScreenBinding extends MoviePlayerBinding implements ActionListener {
    /**
     * Maps the ids of views that are found by id rather than by binding tag to their fixed indices
     * in the array that mapBindings fills.
     */
    public static final SparseIntArray VIEW_INDICES;
    /**
     * Becomes the text-change listener of commentEditText during the first full binding pass.
     */
    public final BindingChangeListener textWatcher;
    /**
     * Pending-change bits, read and cleared together with dirtyFlagsHigh in executeBindings. The
     * -1 initial value is replaced by invalidateAll at the end of the constructor, so the first
     * pass sees only bit 24.
     */
    public long dirtyFlags = -1L;
    /**
     * Second word of pending bits. hasPendingBindings checks it and executeBindings clears it, but
     * the branch markers that executeBindings sets go into its local copy, not into this field.
     */
    public long dirtyFlagsHigh = -1L;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView progressText;
    public final ImageView liveBadge;
    public final ImageView playButton;
    public final MaterialButton retryButton;
    public final ImageView closeButton;
    public final ProgressBar loadingIndicator;
    public final View loadingOverlay;
    /**
     * Click listeners. The constructor builds each one with this binding and an id that selects a
     * case in handleClick, and each is attached to its view when a pass sees bit 24.
     */
    public final m0_2 retryListener;
    public final m0_2 overlayListener;
    public final m0_2 backListener;
    public final m0_2 closeListener;
    public final m0_2 playerListener;
    public final m0_2 commentListener;
    public final m0_2 menuListener;
    public final m0_2 likeListener;
    public final m0_2 shareListener;
    public final m0_2 rankingListener;
    public final m0_2 giftListener;
    public final m0_2 followListener;
    public final m0_2 titleListener;
    public final m0_2 moreListener;

    // This layout's names for the views MoviePlayerBinding holds (same binding slots).
    private final TextView artistNameText = textView;
    private final ImageView backButton = imageView;
    private final UnFocusableEditText commentEditText = commentEdit;
    private final FrameLayout eventButton = frameLayout;
    private final FrameLayout rootContainer = thumbnailContainer;
    private final ImageView controlButton = thumbnailImage;
    private final GiftSenderRankingView renneZoView = giftSenderRankingView;
    private final ImageView lyricsFrame = imageView3;
    private final LyricsContainerView lyricsView = lyricsContainerView;
    private final ImageView playerButton = imageView4;
    private final TextView movieTitleText = textView2;
    private final ImageView badgeImage = imageView5;
    private final ImageView commentSendButton = imageView6;
    private final ImageView songImage = imageView7;
    private final LinearLayout tagListView = linearLayout2;
    private final CircleImageView ownerAvatarImage = circleImageView;
    private final TextView ownerNameText = textView3;
    private final TextView qualityButton = dateText;
    private final FixedViewPager soundIndicator = pager;

    static {
        // Thirteen views get indices 30 to 42 here. The lower indices of the 43-element array are
        // filled from the views' binding tags.
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(jp.co.oblato.fenleno.R.id.player_container_view, 30);
        VIEW_INDICES.put(jp.co.oblato.fenleno.R.id.gift_effect_container_view, 31);
        VIEW_INDICES.put(jp.co.oblato.fenleno.R.id.gift_effects_view, 32);
        VIEW_INDICES.put(jp.co.oblato.fenleno.R.id.view_pager_left_content, 33);
        VIEW_INDICES.put(jp.co.oblato.fenleno.R.id.view_pager_right_content, 34);
        VIEW_INDICES.put(jp.co.oblato.fenleno.R.id.view_pager_right_root, 35);
        VIEW_INDICES.put(jp.co.oblato.fenleno.R.id.controller_view, 36);
        VIEW_INDICES.put(jp.co.oblato.fenleno.R.id.count, 37);
        VIEW_INDICES.put(jp.co.oblato.fenleno.R.id.rec_icon, 38);
        VIEW_INDICES.put(jp.co.oblato.fenleno.R.id.movie_detail, 39);
        VIEW_INDICES.put(jp.co.oblato.fenleno.R.id.comment_list, 40);
        VIEW_INDICES.put(jp.co.oblato.fenleno.R.id.comment_frame, 41);
        VIEW_INDICES.put(jp.co.oblato.fenleno.R.id.tooltip_content, 42);
    }

    public MovieScreenBinding(final View root, final DataBindingComponent binding) {
        // mapBindings walks the inflated tree and returns 43 views, each placed by its binding tag
        // or, for ids listed in VIEW_INDICES, at the index stored there. The private constructor
        // then casts the entries to their view types.
        this(root, binding, ViewDataBinding.mapBindings(binding, root, 43, null, MovieScreenBinding.VIEW_INDICES));
    }

    private MovieScreenBinding(final View root, final DataBindingComponent binding, final Object[] objects) {
        // Passes the mapped views to the superclass in the order its constructor expects. A wrong
        // index or type here fails with a ClassCastException at inflation.
        super(binding, root, (TextView)objects[20], (ImageView)objects[6], (UnFocusableEditText)objects[23], (LinearLayout)objects[41], (EpoxyRecyclerView)objects[40], null, (PlayerControlView)objects[36], (FrameLayout)objects[12], (FollowButton)objects[10], (FrameLayout)objects[0], (ImageView)objects[26], (AspectRatioFrameLayout)objects[31], (GiftEffectsView)objects[32], (GiftSenderRankingView)objects[11], (ImageView)objects[21], (LyricsContainerView)objects[22], (ImageView)objects[25], (TextView)objects[19], (ImageView)objects[8], (FrameLayout)objects[30], (ImageView)objects[24], (ImageView)objects[18], (LinearLayout)objects[17], (View)objects[42], (CircleImageView)objects[7], (TextView)objects[9], (TextView)objects[14], (FixedViewPager)objects[4], (FrameLayout)objects[33], (ConstraintLayout)objects[34], (View)objects[35]);
        this.textWatcher = new BindingChangeListener(this, 19);
        // The binding tags were only needed by mapBindings to locate views. Clearing them leaves
        // each view's tag free for other uses.
        this.artistNameText.setTag(null);
        this.backButton.setTag(null);
        this.commentEditText.setTag(null);
        this.eventButton.setTag(null);
        this.followButton.setTag(null);
        this.rootContainer.setTag(null);
        this.controlButton.setTag(null);
        this.renneZoView.setTag(null);
        this.lyricsFrame.setTag(null);
        this.lyricsView.setTag(null);
        // Views this subclass keeps in its own final fields instead of in superclass fields.
        this.coverImage = (ImageView)objects[1];
        this.coverImage.setTag(null);
        this.titleText = (TextView)objects[13];
        this.titleText.setTag(null);
        this.statusText = (TextView)objects[15];
        this.statusText.setTag(null);
        this.progressText = (TextView)objects[16];
        this.progressText.setTag(null);
        this.liveBadge = (ImageView)objects[2];
        this.liveBadge.setTag(null);
        this.playButton = (ImageView)objects[27];
        this.playButton.setTag(null);
        this.retryButton = (MaterialButton)objects[28];
        this.retryButton.setTag(null);
        this.closeButton = (ImageView)objects[29];
        this.closeButton.setTag(null);
        this.loadingIndicator = (ProgressBar)objects[3];
        this.loadingIndicator.setTag(null);
        this.loadingOverlay = (View)objects[5];
        this.loadingOverlay.setTag(null);
        this.playerButton.setTag(null);
        this.movieTitleText.setTag(null);
        this.badgeImage.setTag(null);
        this.commentSendButton.setTag(null);
        this.songImage.setTag(null);
        this.tagListView.setTag(null);
        this.ownerAvatarImage.setTag(null);
        this.ownerNameText.setTag(null);
        this.qualityButton.setTag(null);
        this.soundIndicator.setTag(null);
        // Associates this binding with the root view so it can later be found from that view.
        this.setRootTag(root);
        // Each id matches a case in handleClick. For example, retryListener carries 13, which
        // reloads playback and then loads newer comments.
        this.retryListener = new m0_2(this, 13, 10);
        this.overlayListener = new m0_2(this, 1, 10);
        this.backListener = new m0_2(this, 2, 10);
        this.closeListener = new m0_2(this, 14, 10);
        this.playerListener = new m0_2(this, 11, 10);
        this.commentListener = new m0_2(this, 12, 10);
        this.menuListener = new m0_2(this, 9, 10);
        this.likeListener = new m0_2(this, 5, 10);
        this.shareListener = new m0_2(this, 10, 10);
        this.rankingListener = new m0_2(this, 3, 10);
        this.giftListener = new m0_2(this, 7, 10);
        this.followListener = new m0_2(this, 6, 10);
        this.titleListener = new m0_2(this, 8, 10);
        this.moreListener = new m0_2(this, 4, 10);
        // Must stay last. It sets bit 24 and requests the first pass, which attaches every
        // listener field assigned above.
        this.invalidateAll();
    }

    // Dispatches the click callbacks by the listener id they were created with.
    @Override
    public final void handleClick(final int n) {
        // Each case does nothing when the variable it needs is still null, so clicks before
        // setMovieEventHandler or setMovieItemViewModel have no effect. Ids outside 1 to 14 are
        // ignored.
        switch (n) {
            // Reached from loadingOverlay.
            case 1: {
                final LiveMovieFragment fragment = this.movieEventHandler;
                if (fragment != null) {
                    fragment.onOverlayClicked();
                }
                break;
            }
            // Reached from backButton. It acts as a system back press on the hosting activity and
            // does nothing while the fragment has no activity.
            case 2: {
                final Fragment fragment = this.movieEventHandler;
                if (fragment != null) {
                    final ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                break;
            }
            // Reached from ownerAvatarImage. It moves the host's horizontal pager to page 1. The
            // host must be a MovieActivity for the cast to succeed, and an unassigned pager goes
            // to NullChecks.throwUninitialized instead of switching pages.
            case 3: {
                final LiveMovieFragment fragment = this.movieEventHandler;
                if (fragment != null) {
                    final ActivityHost host = fragment.getMovieListener();
                    if (host != null) {
                        final ViewPager horizontalViewPager = ((MovieActivity)host).horizontalViewPager;
                        if (horizontalViewPager == null) {
                            NullChecks.throwUninitialized("horizontalViewPager");
                            throw null;
                        }
                        horizontalViewPager.setCurrentItem(1);
                    }
                }
                break;
            }
            // Reached from followButton. Favorite toggling goes straight to the item model, not
            // through the fragment.
            case 4: {
                final MovieItemViewModel movieItemViewModel = this.movieItemViewModel;
                if (movieItemViewModel != null) {
                    movieItemViewModel.toggleFavorite();
                }
                break;
            }
            // Reached from renneZoView. The movie view model's currentIndex at click time is put
            // into the dialog's arguments under ARG_KEY_MOVIE_ID before the fragment shows the
            // dialog.
            case 5: {
                final LiveMovieFragment fragment = this.movieEventHandler;
                if (fragment != null) {
                    final int movieId = fragment.getMovieViewModel().currentIndex;
                    final GiftSenderRankingDialog giftSenderRankingDialog = new GiftSenderRankingDialog();
                    final Bundle arguments = new Bundle();
                    arguments.putInt("ARG_KEY_MOVIE_ID", movieId);
                    giftSenderRankingDialog.setArguments(arguments);
                    fragment.showDialog(giftSenderRankingDialog);
                }
                break;
            }
            // Reached from eventButton, which is visible only when the playback movie has an
            // event.
            case 6: {
                final LiveMovieFragment fragment = this.movieEventHandler;
                if (fragment != null) {
                    fragment.onEventClicked();
                }
                break;
            }
            // Reached from qualityButton. The dialog is shown with the fragment's child fragment
            // manager and tagged with its canonical class name.
            case 7: {
                final Fragment fragment = this.movieEventHandler;
                if (fragment != null) {
                    new VideoQualityDialogFragment().show(fragment.getChildFragmentManager(), VideoQualityDialogFragment.class.getCanonicalName());
                }
                break;
            }
            // Reached from movieTitleText. Its click is enabled only while the title is focusable,
            // meaning the movie is not a clipped one without a song.
            case 8: {
                final LiveMovieFragment fragment = this.movieEventHandler;
                if (fragment != null) {
                    fragment.onTitleClicked();
                }
                break;
            }
            // Reached from artistNameText. The root view's context is passed so the item model can
            // open the artist detail from it.
            case 9: {
                final MovieItemViewModel movieItemViewModel = this.movieItemViewModel;
                if (movieItemViewModel != null) {
                    movieItemViewModel.openArtistDetail(this.getRoot().getContext());
                }
                break;
            }
            // Reached from commentSendButton. It calls resetCheerState on the comments model, not
            // on the fragment.
            case 10: {
                final CommentsViewModel commentsViewModel = this.commentsViewModel;
                if (commentsViewModel != null) {
                    commentsViewModel.resetCheerState();
                }
                break;
            }
            // Reached from playerButton, which is hidden in fullscreen.
            case 11: {
                final LiveMovieFragment fragment = this.movieEventHandler;
                if (fragment != null) {
                    fragment.onPlayerButtonClicked();
                }
                break;
            }
            // Reached from controlButton, which shares playerButton's visibility and is likewise
            // hidden in fullscreen.
            case 12: {
                final LiveMovieFragment fragment = this.movieEventHandler;
                if (fragment != null) {
                    fragment.onControlButtonClicked();
                }
                break;
            }
            // Reached from retryButton, which is visible only when the load state is FAILED.
            // Playback is reloaded first, then the comments model is asked for newer comments.
            case 13: {
                final LiveMovieFragment fragment = this.movieEventHandler;
                if (fragment != null) {
                    fragment.getMovieViewModel().reloadPlayback();
                    fragment.getCommentsViewModel().loadNewerComments();
                }
                break;
            }
            // Reached from closeButton, which is visible only while playing. It performs the same
            // back press as case 2.
            case 14: {
                final Fragment fragment = this.movieEventHandler;
                if (fragment != null) {
                    final ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stores the comments model and marks bit 22, which is part of the comment-field masks, the
     * broad item mask and the send-button mask. It then notifies property 17, the id that
     * setVariable maps to this setter, and schedules a rebind.
     */
    @Override
    public final void setCommentsViewModel(final CommentsViewModel commentsViewModel) {
        this.commentsViewModel = commentsViewModel;
        // This lock pairs with the snapshot in executeBindings, so a bit set here is either seen
        // by a running pass or kept for the next one.
        synchronized (this) {
            this.dirtyFlags |= 0x400000L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Bit 21 is in no executeBindings mask. The handler is read only at click time, so the rebind
     * requested here writes nothing to the views.
     */
    @Override
    public final void setMovieEventHandler(final LiveMovieFragment movieEventHandler) {
        this.movieEventHandler = movieEventHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x200000L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Runs one binding pass. Each LiveData read is re-registered in its slot so that its later
     * changes come back through onFieldChange with that slot number. A view is written only when
     * one of the bits its mask covers was pending or was set during this pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsHigh;
        // Snapshot and clear happen in one locked step. Changes that arrive while the views are
        // being updated set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlagsHigh = this.dirtyFlagsHigh;
            this.dirtyFlagsHigh = 0L;
        }
        // Both models are read once into locals, so a setter running mid-pass cannot mix the old
        // and new models within this pass.
        final CommentsViewModel commentsModel = this.commentsViewModel;
        final MovieItemViewModel itemModel = this.movieItemViewModel;
        Boolean mappedStateValue;
        String commentText;
        String replyCountText;
        String errorCountText;
        LiveData mappedState;
        boolean mappedStateOn;
        // Bits 1, 2, 8 and 11 are the comments-model slots, and bits 22 and 24 force all four. For
        // example, an errorMessage update sets only bit 2, so only progressText's text is
        // recomputed and rewritten.
        if ((0x1400906L & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x1400002L) != 0x0L) {
                if (commentsModel != null) {
                    mappedState = commentsModel.mappedState;
                }
                else {
                    mappedState = null;
                }
                // Registering in slot 1 routes later mappedState changes to onFieldChange case 1,
                // which sets bit 1. Passing null drops whatever was registered in that slot
                // before.
                this.updateLiveDataRegistration(1, mappedState);
                if (mappedState != null) {
                    mappedStateValue = (Boolean)mappedState.getValue();
                }
                else {
                    mappedStateValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing model, LiveData or value
                // all read as off.
                mappedStateOn = ViewDataBinding.safeUnbox(mappedStateValue);
            }
            else {
                mappedState = null;
                mappedStateValue = null;
                mappedStateOn = false;
            }
            if ((dirtyFlags & 0x1400004L) != 0x0L) {
                LiveData errorMessage;
                if (commentsModel != null) {
                    errorMessage = commentsModel.errorMessage;
                }
                else {
                    errorMessage = null;
                }
                this.updateLiveDataRegistration(2, errorMessage);
                // A null model, LiveData or value becomes 0 before formatting, so progressText
                // still receives formatted text.
                errorCountText = AndroidExtensionsKt.formatCount(ViewDataBinding.safeUnbox(errorMessage != null ? (Integer)errorMessage.getValue() : null));
            }
            else {
                errorCountText = null;
            }
            if ((dirtyFlags & 0x1400100L) != 0x0L) {
                LiveData replyInfo;
                if (commentsModel != null) {
                    replyInfo = commentsModel._replyInfo;
                }
                else {
                    replyInfo = null;
                }
                this.updateLiveDataRegistration(8, replyInfo);
                // Same handling as errorMessage, in slot 8. The result is written to statusText.
                replyCountText = AndroidExtensionsKt.formatCount(ViewDataBinding.safeUnbox(replyInfo != null ? (Integer)replyInfo.getValue() : null));
            }
            else {
                replyCountText = null;
            }
            if ((dirtyFlags & 0x1400800L) != 0x0L) {
                LiveData commentsSource;
                if (commentsModel != null) {
                    commentsSource = commentsModel.commentsSource;
                }
                else {
                    commentsSource = null;
                }
                this.updateLiveDataRegistration(11, commentsSource);
                if (commentsSource != null) {
                    // The String value goes into commentEditText. A null model or value writes
                    // null text.
                    commentText = (String)commentsSource.getValue();
                }
                else {
                    commentText = null;
                }
            }
            else {
                commentText = null;
            }
        }
        else {
            // Defaults when no comment bit is pending. mappedStateOn may still be read again
            // further down, when the send button needs it in the non-fullscreen case.
            mappedState = null;
            errorCountText = null;
            replyCountText = null;
            commentText = null;
            mappedStateValue = null;
            mappedStateOn = false;
        }
        boolean loadSucceeded;
        boolean speedOff;
        boolean subtitleOn;
        Boolean subtitleValue;
        boolean fullscreenOn;
        int loadingVisibility;
        String eventTitle;
        int eventVisibility;
        String artistName;
        String username;
        Drawable badgeDrawable;
        int overlayVisibility;
        int rankingVisibility;
        LyricsSong lyricsSong;
        boolean followEnabled;
        boolean seekOn;
        String movieTitle;
        int songVisibility;
        List<String> tagList;
        int lyricsPosition;
        boolean titleFocusable;
        int retryVisibility;
        List rankingUsers;
        String smallPhotoUrl;
        Drawable playerButtonDrawable;
        boolean following;
        int titleMaxLines;
        String playImageUrl;
        int followVisibility;
        String imageUrl;
        int badgeVisibility;
        LiveData subtitleState;
        int controlVisibility;
        int lyricsVisibility;
        int playVisibility;
        // This mask covers the item-model slots, the slots 0, 1 and 5 whose values are combined
        // with item state below, both view-model setter bits and the full refresh. The event
        // handler bit alone skips it.
        if ((dirtyFlags & 0x1dff6fbL) != 0x0L) {
            // Bit 3 is bufferingState. Bits 23 and 24 appear in every item mask, so a new item
            // model or a full refresh recomputes each group.
            final long bufferingFlags = dirtyFlags & 0x1800008L;
            if (bufferingFlags != 0x0L) {
                LiveData bufferingState;
                if (itemModel != null) {
                    bufferingState = itemModel.bufferingState;
                }
                else {
                    bufferingState = null;
                }
                this.updateLiveDataRegistration(3, bufferingState);
                final boolean buffering = ViewDataBinding.safeUnbox(bufferingState != null ? (Boolean)bufferingState.getValue() : null);
                if (bufferingFlags != 0x0L) {
                    // Constants OR'd into the local flags record which side of a condition was
                    // taken. A few are tested later to decide whether a second LiveData must be
                    // read, such as bit 58 for speed off or bit 26 for a successful load.
                    dirtyFlags |= buffering ? 4398046511104L : 2199023255552L;
                }
                // loadingIndicator shows only while buffering. 0 is View.VISIBLE, and null
                // buffering reads as false, which gives GONE.
                if (!buffering) {
                    loadingVisibility = View.GONE;
                }
                else {
                    loadingVisibility = 0;
                }
            }
            else {
                loadingVisibility = 0;
            }
            // Bit 4 is the playbackMovie slot. Every movie-derived text, image and visibility
            // depends on it.
            final long movieFlags = dirtyFlags & 0x1800010L;
            if (movieFlags != 0x0L) {
                LiveData playbackMovieData;
                if (itemModel != null) {
                    playbackMovieData = itemModel.playbackMovie;
                }
                else {
                    playbackMovieData = null;
                }
                this.updateLiveDataRegistration(4, playbackMovieData);
                PlaybackMovie playbackMovie;
                if (playbackMovieData != null) {
                    playbackMovie = (PlaybackMovie)playbackMovieData.getValue();
                }
                else {
                    playbackMovie = null;
                }
                Event event;
                User owner;
                boolean clippedLorneMexWithoutSong;
                LyricsSong song;
                // With no playback movie, all derived values are null or false. Titles clear, the
                // event and badge are hidden, and the follow button is shown because me reads
                // false.
                if (playbackMovie != null) {
                    tagList = playbackMovie.getTagList();
                    event = playbackMovie.getEvent();
                    owner = playbackMovie.getOwner();
                    movieTitle = playbackMovie.getTitle();
                    clippedLorneMexWithoutSong = playbackMovie.isClippedLorneMexWithoutSong();
                    song = playbackMovie.getSong();
                }
                else {
                    song = null;
                    tagList = null;
                    event = null;
                    owner = null;
                    movieTitle = null;
                    clippedLorneMexWithoutSong = false;
                }
                if (movieFlags != 0x0L) {
                    dirtyFlags |= clippedLorneMexWithoutSong ? 17592186044416L : 8796093022208L;
                }
                if (event != null) {
                    eventTitle = event.getTitle();
                }
                else {
                    eventTitle = null;
                }
                final boolean noEvent = event == null;
                // Example: a clipped movie without a song gives maxLines Integer.MAX_VALUE, a
                // non-focusable title whose click is disabled, and GONE song image and artist
                // name. Otherwise the title is limited to one line and is clickable.
                if (clippedLorneMexWithoutSong) {
                    titleMaxLines = Integer.MAX_VALUE;
                }
                else {
                    titleMaxLines = 1;
                }
                titleFocusable = !clippedLorneMexWithoutSong;
                // Long.MIN_VALUE is bit 63 of the local flags. It and high bit 0 mark whether an
                // event is present.
                if ((dirtyFlags & 0x1800010L) != 0x0L) {
                    if (noEvent) {
                        dirtyFlagsHigh |= 0x1L;
                    }
                    else {
                        dirtyFlags |= Long.MIN_VALUE;
                    }
                }
                if ((dirtyFlags & 0x1800010L) != 0x0L) {
                    dirtyFlags |= titleFocusable ? 281474976710656L : 140737488355328L;
                }
                // A null owner reads as not me, not official and not live-available. That shows
                // the follow button and hides the badge.
                boolean me;
                boolean officialUser;
                boolean liveAvailableUser;
                if (owner != null) {
                    me = owner.isMe();
                    officialUser = owner.isOfficialUser();
                    liveAvailableUser = owner.isLiveAvailableUser();
                    username = owner.getUsername();
                    smallPhotoUrl = owner.getSmallPhotoUrl();
                }
                else {
                    smallPhotoUrl = null;
                    me = false;
                    officialUser = false;
                    liveAvailableUser = false;
                    username = null;
                }
                if ((dirtyFlags & 0x1800010L) != 0x0L) {
                    dirtyFlags |= officialUser ? 4503599627370496L : 2251799813685248L;
                }
                if ((dirtyFlags & 0x1800010L) != 0x0L) {
                    dirtyFlags |= liveAvailableUser ? 1125899906842624L : 562949953421312L;
                }
                Artist artist;
                if (song != null) {
                    artist = song.getArtist();
                    imageUrl = song.getImageUrl();
                }
                else {
                    imageUrl = null;
                    artist = null;
                }
                eventVisibility = noEvent ? View.GONE : View.VISIBLE;
                if (titleFocusable) {
                    songVisibility = 0;
                }
                else {
                    songVisibility = View.GONE;
                }
                final boolean notMe = !me;
                Context context;
                int badgeId;
                // The drawable is chosen by officialUser, but visibility follows liveAvailableUser
                // only. An official user who is not live-available therefore gets the official
                // badge set on a hidden view.
                if (officialUser) {
                    context = this.badgeImage.getContext();
                    badgeId = jp.co.oblato.fenleno.R.drawable.ic_official_badge_14dp;
                }
                else {
                    context = this.badgeImage.getContext();
                    badgeId = jp.co.oblato.fenleno.R.drawable.ic_live_available_badge_14dp;
                }
                // AppCompatResources resolves the drawable against the badge view's own context.
                badgeDrawable = AppCompatResources.getDrawable(context, badgeId);
                badgeVisibility = liveAvailableUser ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x1800010L) != 0x0L) {
                    dirtyFlags |= notMe ? 68719476736L : 34359738368L;
                }
                artistName = artist != null ? artist.getName() : null;
                // The follow button is hidden for the viewer's own movie.
                followVisibility = notMe ? View.VISIBLE : View.GONE;
            }
            else {
                // Defaults when bit 4 is not pending. The writes that use them are guarded by the
                // same 0x1800010 mask, so they are skipped.
                badgeDrawable = null;
                tagList = null;
                eventTitle = null;
                badgeVisibility = 0;
                eventVisibility = 0;
                smallPhotoUrl = null;
                titleFocusable = false;
                titleMaxLines = 0;
                followVisibility = 0;
                imageUrl = null;
                movieTitle = null;
                artistName = null;
                username = null;
                songVisibility = 0;
            }
            // Bit 6 is loadState. Bit 0, muteState, is included because soundIndicator combines a
            // successful load with the mute state.
            final long loadFlags = dirtyFlags & 0x1800041L;
            if (loadFlags != 0x0L) {
                LiveData loadState;
                if (itemModel != null) {
                    loadState = itemModel.loadState;
                }
                else {
                    loadState = null;
                }
                this.updateLiveDataRegistration(6, loadState);
                LoadState loadStateValue;
                if (loadState != null) {
                    loadStateValue = (LoadState)loadState.getValue();
                }
                else {
                    loadStateValue = null;
                }
                // Only SUCCESS counts. A null value or any other state gives false and hides
                // soundIndicator.
                loadSucceeded = loadStateValue == LoadState.SUCCESS;
                if (loadFlags != 0x0L) {
                    // Bit 26 on success enables the muteState read further down.
                    dirtyFlags |= loadSucceeded ? 67108864L : 33554432L;
                }
                // Bit 0 is left out here, so a mute change alone does not recompute retry
                // visibility.
                final long failedFlags = dirtyFlags & 0x1800040L;
                if (failedFlags != 0x0L) {
                    final boolean loadFailed = loadStateValue == LoadState.FAILED;
                    if (failedFlags != 0x0L) {
                        dirtyFlagsHigh |= loadFailed ? 256L : 128L;
                    }
                    // retryButton shows only for FAILED. A null value or any other state hides it.
                    retryVisibility = loadFailed ? View.VISIBLE : View.GONE;
                }
                else {
                    retryVisibility = 0;
                }
            }
            else {
                retryVisibility = 0;
                loadSucceeded = false;
            }
            // Bits 0, 5, 7 and 9 all lead here, because speedOff feeds the cover rule that also
            // involves mute, overlay and subtitle state.
            if ((dirtyFlags & 0x18002a1L) != 0x0L) {
                LiveData speedState;
                if (itemModel != null) {
                    speedState = itemModel.speedState;
                }
                else {
                    speedState = null;
                }
                this.updateLiveDataRegistration(7, speedState);
                final boolean speedOn = ViewDataBinding.safeUnbox(speedState != null ? (Boolean)speedState.getValue() : null);
                if ((dirtyFlags & 0x1800080L) != 0x0L) {
                    dirtyFlags |= speedOn ? 4611686018427387904L : 2305843009213693952L;
                }
                // The overlay is hidden only when speed is on and bit 7, 23 or 24 is pending. A
                // pass entered through bits 0, 5 or 9 leaves overlayVisibility at 0 but does not
                // write it to loadingOverlay either.
                if ((dirtyFlags & 0x1800080L) != 0x0L && speedOn) {
                    overlayVisibility = View.GONE;
                }
                else {
                    overlayVisibility = 0;
                }
                speedOff = !speedOn;
                if ((dirtyFlags & 0x18002a1L) != 0x0L) {
                    // Bit 58 on speed off enables the second subtitle read below.
                    if (speedOff) {
                        dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
            }
            else {
                speedOff = false;
                overlayVisibility = 0;
            }
            // Bit 9 is subtitleState and bit 0 is muteState, which together decide liveBadge.
            final long subtitleFlags = dirtyFlags & 0x1800201L;
            if (subtitleFlags != 0x0L) {
                if (itemModel != null) {
                    subtitleState = itemModel.subtitleState;
                }
                else {
                    subtitleState = null;
                }
                // Slot 9 is registered here and again in the second subtitle read. Both register
                // the same LiveData, so changes still arrive as bit 9.
                this.updateLiveDataRegistration(9, subtitleState);
                if (subtitleState != null) {
                    subtitleValue = (Boolean)subtitleState.getValue();
                }
                else {
                    subtitleValue = null;
                }
                subtitleOn = ViewDataBinding.safeUnbox(subtitleValue);
                if (subtitleFlags != 0x0L) {
                    // Bit 30 on subtitle on enables a muteState read for liveBadge.
                    if (subtitleOn) {
                        dirtyFlags |= 0x40000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            }
            else {
                subtitleState = null;
                subtitleValue = null;
                subtitleOn = false;
            }
            // Slot 10 drives renneZoView's ranking list and its visibility.
            final long rankingFlags = dirtyFlags & 0x1800400L;
            if (rankingFlags != 0x0L) {
                LiveData errorState;
                if (itemModel != null) {
                    errorState = itemModel.errorState;
                }
                else {
                    errorState = null;
                }
                this.updateLiveDataRegistration(10, errorState);
                if (errorState != null) {
                    // errorState's value is used as the ranking user list. Only a null value hides
                    // renneZoView; an empty list keeps it visible.
                    rankingUsers = (List)errorState.getValue();
                }
                else {
                    rankingUsers = null;
                }
                final boolean noRanking = rankingUsers == null;
                if (rankingFlags != 0x0L) {
                    // High bits 1024 and 512 only record whether the list was null.
                    dirtyFlagsHigh |= noRanking ? 1024L : 512L;
                }
                if (noRanking) {
                    rankingVisibility = View.GONE;
                }
                else {
                    rankingVisibility = 0;
                }
            }
            else {
                rankingUsers = null;
                rankingVisibility = 0;
            }
            final long playerButtonFlags = dirtyFlags & 0x1801000L;
            if (playerButtonFlags != 0x0L) {
                LiveData pendingOwner;
                if (itemModel != null) {
                    pendingOwner = itemModel.pendingOwner;
                }
                else {
                    pendingOwner = null;
                }
                this.updateLiveDataRegistration(12, pendingOwner);
                // The pending flag picks one of two icons for playerButton. A null value reads as
                // not pending.
                final boolean pending = ViewDataBinding.safeUnbox(pendingOwner != null ? (Boolean)pendingOwner.getValue() : null);
                if (playerButtonFlags != 0x0L) {
                    dirtyFlags |= pending ? 72057594037927936L : 36028797018963968L;
                }
                Context context;
                int drawableId;
                if (pending) {
                    context = this.playerButton.getContext();
                    drawableId = 2131231185;
                }
                else {
                    context = this.playerButton.getContext();
                    drawableId = 2131231184;
                }
                // Both icons are resolved with playerButton's own context.
                playerButtonDrawable = AppCompatResources.getDrawable(context, drawableId);
            }
            else {
                playerButtonDrawable = null;
            }
            // Slot 13's String value is used as the image URL loaded into playButton.
            if ((dirtyFlags & 0x1802000L) != 0x0L) {
                LiveData commentCount;
                if (itemModel != null) {
                    commentCount = itemModel.commentCount;
                }
                else {
                    commentCount = null;
                }
                this.updateLiveDataRegistration(13, commentCount);
                if (commentCount != null) {
                    playImageUrl = (String)commentCount.getValue();
                }
                else {
                    playImageUrl = null;
                }
            }
            else {
                playImageUrl = null;
            }
            if ((dirtyFlags & 0x1804000L) != 0x0L) {
                LiveData positionLiveData;
                if (itemModel != null) {
                    positionLiveData = itemModel.positionLiveData;
                }
                else {
                    positionLiveData = null;
                }
                this.updateLiveDataRegistration(14, positionLiveData);
                // The lyrics position defaults to 0 when the model, LiveData or value is null.
                lyricsPosition = ViewDataBinding.safeUnbox(positionLiveData != null ? (Integer)positionLiveData.getValue() : null);
            }
            else {
                lyricsPosition = 0;
            }
            // Slot 15 holds the LyricsSong shown in lyricsView. Its block count decides whether
            // lyricsFrame and lyricsView are shown.
            final long lyricsFlags = dirtyFlags & 0x1808000L;
            if (lyricsFlags != 0x0L) {
                LiveData likeState;
                if (itemModel != null) {
                    likeState = itemModel.likeState;
                }
                else {
                    likeState = null;
                }
                this.updateLiveDataRegistration(15, likeState);
                if (likeState != null) {
                    lyricsSong = (LyricsSong)likeState.getValue();
                }
                else {
                    lyricsSong = null;
                }
                List<SongBlock> blocks;
                if (lyricsSong != null) {
                    blocks = lyricsSong.getBlocks();
                }
                else {
                    blocks = null;
                }
                // Example: a null song or an empty block list gives size 0 and GONE, while three
                // blocks give VISIBLE.
                final boolean hasBlocks = (blocks != null ? blocks.size() : 0) > 0;
                if (lyricsFlags != 0x0L) {
                    dirtyFlagsHigh |= hasBlocks ? 16L : 8L;
                }
                if (!hasBlocks) {
                    lyricsVisibility = View.GONE;
                }
                else {
                    lyricsVisibility = 0;
                }
            }
            else {
                lyricsSong = null;
                lyricsVisibility = 0;
            }
            // Bits 1 and 22 join the fullscreen bits here, because send-button visibility combines
            // fullscreen with mappedState.
            if ((dirtyFlags & 0x1c10002L) != 0x0L) {
                LiveData fullscreenState;
                if (itemModel != null) {
                    fullscreenState = itemModel.fullscreenState;
                }
                else {
                    fullscreenState = null;
                }
                this.updateLiveDataRegistration(16, fullscreenState);
                fullscreenOn = ViewDataBinding.safeUnbox(fullscreenState != null ? (Boolean)fullscreenState.getValue() : null);
                if ((dirtyFlags & 0x1810000L) != 0x0L) {
                    dirtyFlags |= fullscreenOn ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags & 0x1c10002L) != 0x0L) {
                    // Bit 53 on not fullscreen enables the mappedState reread below. In fullscreen
                    // the send button is shown regardless of mappedState.
                    if (fullscreenOn) {
                        dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                // Fullscreen hides both controlButton and playerButton.
                if ((dirtyFlags & 0x1810000L) != 0x0L && fullscreenOn) {
                    controlVisibility = View.GONE;
                }
                else {
                    controlVisibility = 0;
                }
            }
            else {
                fullscreenOn = false;
                controlVisibility = 0;
            }
            if ((dirtyFlags & 0x1820000L) != 0x0L) {
                LiveData volumeState;
                if (itemModel != null) {
                    volumeState = itemModel.volumeState;
                }
                else {
                    volumeState = null;
                }
                this.updateLiveDataRegistration(17, volumeState);
                // volumeState's value sets whether followButton is enabled. A null value disables
                // it.
                followEnabled = ViewDataBinding.safeUnbox(volumeState != null ? (Boolean)volumeState.getValue() : null);
            }
            else {
                followEnabled = false;
            }
            // Bit 18 is seekState. Bit 0, muteState, is included because the quality button needs
            // seek on and sound on together.
            final long seekFlags = dirtyFlags & 0x1840001L;
            if (seekFlags != 0x0L) {
                LiveData seekState;
                if (itemModel != null) {
                    seekState = itemModel.seekState;
                }
                else {
                    seekState = null;
                }
                this.updateLiveDataRegistration(18, seekState);
                seekOn = ViewDataBinding.safeUnbox(seekState != null ? (Boolean)seekState.getValue() : null);
                if (seekFlags != 0x0L) {
                    // Bit 60 on seek on enables the muteState read below.
                    dirtyFlags |= seekOn ? 1152921504606846976L : 576460752303423488L;
                }
            }
            else {
                seekOn = false;
            }
            final long playFlags = dirtyFlags & 0x1880000L;
            if (playFlags != 0x0L) {
                LiveData isPlaying;
                if (itemModel != null) {
                    isPlaying = itemModel.isPlaying;
                }
                else {
                    isPlaying = null;
                }
                this.updateLiveDataRegistration(19, isPlaying);
                // playButton and closeButton are both shown only while playing.
                final boolean playing = ViewDataBinding.safeUnbox(isPlaying != null ? (Boolean)isPlaying.getValue() : null);
                if (playFlags != 0x0L) {
                    dirtyFlags |= playing ? 274877906944L : 137438953472L;
                }
                if (!playing) {
                    playVisibility = View.GONE;
                }
                else {
                    playVisibility = 0;
                }
            }
            else {
                playVisibility = 0;
            }
            if ((dirtyFlags & 0x1900000L) != 0x0L) {
                LiveData followingState;
                if (itemModel != null) {
                    followingState = itemModel.followingState;
                }
                else {
                    followingState = null;
                }
                this.updateLiveDataRegistration(20, followingState);
                // followingState is applied to followButton through ViewExtensions.setFollowing. A
                // null value reads as not following.
                following = ViewDataBinding.safeUnbox(followingState != null ? (Boolean)followingState.getValue() : null);
            }
            else {
                following = false;
            }
        }
        else {
            // Used when the broad item mask did not match. Every write that uses these values has
            // a mask inside that broad mask, so all such writes are skipped in this pass.
            songVisibility = 0;
            badgeDrawable = null;
            imageUrl = null;
            artistName = null;
            badgeVisibility = 0;
            eventTitle = null;
            eventVisibility = 0;
            followVisibility = 0;
            titleMaxLines = 0;
            movieTitle = null;
            titleFocusable = false;
            subtitleState = null;
            playerButtonDrawable = null;
            retryVisibility = 0;
            playImageUrl = null;
            lyricsPosition = 0;
            lyricsSong = null;
            seekOn = false;
            lyricsVisibility = 0;
            rankingUsers = null;
            rankingVisibility = 0;
            controlVisibility = 0;
            loadSucceeded = false;
            following = false;
            speedOff = false;
            followEnabled = false;
            subtitleOn = false;
            subtitleValue = null;
            smallPhotoUrl = null;
            tagList = null;
            fullscreenOn = false;
            playVisibility = 0;
            overlayVisibility = 0;
            loadingVisibility = 0;
            username = null;
        }
        Boolean muteValue;
        boolean unmuted;
        LiveData muteState;
        // muteState is read only after a successful load (bit 26) or with seek on (bit 60), since
        // unmuted matters only then. Example: loadState SUCCESS sets bit 26, so mute is registered
        // in slot 0 and read.
        if ((dirtyFlags & 0x1000000004000000L) != 0x0L) {
            if (itemModel != null) {
                muteState = itemModel.muteState;
            }
            else {
                muteState = null;
            }
            this.updateLiveDataRegistration(0, muteState);
            if (muteState != null) {
                muteValue = (Boolean)muteState.getValue();
            }
            else {
                muteValue = null;
            }
            // A null mute value reads as false, so unmuted is true unless mute is explicitly on.
            unmuted = !ViewDataBinding.safeUnbox(muteValue);
        }
        else {
            muteState = null;
            unmuted = false;
            muteValue = null;
        }
        boolean subtitleOff;
        // Bit 58 is set only when speed is off. Subtitle state is then needed for the cover rule,
        // and this read falls back to the earlier subtitleValue when the LiveData is null.
        if ((dirtyFlags & 0x400000000000000L) != 0x0L) {
            if (itemModel != null) {
                subtitleState = itemModel.subtitleState;
            }
            this.updateLiveDataRegistration(9, subtitleState);
            subtitleOn = ViewDataBinding.safeUnbox(subtitleState != null ? (Boolean)subtitleState.getValue() : subtitleValue);
            if ((dirtyFlags & 0x1800201L) != 0x0L) {
                if (subtitleOn) {
                    dirtyFlags |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            subtitleOff = !subtitleOn;
        }
        else {
            subtitleOff = false;
        }
        // Bit 53 is set only when not in fullscreen. mappedState then decides the send button, so
        // it is read even if no comment bit was pending.
        if ((dirtyFlags & 0x20000000000000L) != 0x0L) {
            if (commentsModel != null) {
                mappedState = commentsModel.mappedState;
            }
            this.updateLiveDataRegistration(1, mappedState);
            mappedStateOn = ViewDataBinding.safeUnbox(mappedState != null ? (Boolean)mappedState.getValue() : mappedStateValue);
        }
        // soundIndicator is visible only when the load succeeded and sound is on. Example: SUCCESS
        // with mute false shows it, while any other load state hides it whatever the mute value.
        final long indicatorFlags = dirtyFlags & 0x1800041L;
        int soundIndicatorVisibility;
        if (indicatorFlags != 0x0L) {
            boolean showIndicator;
            if (loadSucceeded) {
                showIndicator = unmuted;
            }
            else {
                showIndicator = false;
            }
            if (indicatorFlags != 0x0L) {
                dirtyFlags |= showIndicator ? 1099511627776L : 549755813888L;
            }
            if (!showIndicator) {
                soundIndicatorVisibility = View.GONE;
            }
            else {
                soundIndicatorVisibility = 0;
            }
        }
        else {
            soundIndicatorVisibility = 0;
        }
        // The send button shows in fullscreen or when mappedState is true, and is hidden
        // otherwise.
        final long sendFlags = dirtyFlags & 0x1c10002L;
        int sendVisibility;
        if (sendFlags != 0x0L) {
            boolean showSend;
            if (fullscreenOn) {
                showSend = true;
            }
            else {
                showSend = mappedStateOn;
            }
            if (sendFlags != 0x0L) {
                dirtyFlags |= showSend ? 4294967296L : 2147483648L;
            }
            sendVisibility = showSend ? View.VISIBLE : View.GONE;
        }
        else {
            sendVisibility = 0;
        }
        // After this step, subtitleOff is true only when speed is off and subtitles are off. High
        // bit 64 records that case and enables the overlayState read below.
        final long speedSubtitleFlags = dirtyFlags & 0x18002a1L;
        if (speedSubtitleFlags != 0x0L) {
            if (!speedOff) {
                subtitleOff = false;
            }
            if (speedSubtitleFlags != 0x0L) {
                dirtyFlagsHigh |= subtitleOff ? 64L : 32L;
            }
        }
        else {
            subtitleOff = false;
        }
        // qualityButton shows only when seek is on and sound is on.
        final long qualityFlags = dirtyFlags & 0x1840001L;
        int qualityVisibility;
        if (qualityFlags != 0x0L) {
            boolean showQuality;
            if (seekOn) {
                showQuality = unmuted;
            }
            else {
                showQuality = false;
            }
            if (qualityFlags != 0x0L) {
                dirtyFlagsHigh |= showQuality ? 4096L : 2048L;
            }
            qualityVisibility = showQuality ? View.VISIBLE : View.GONE;
        }
        else {
            qualityVisibility = 0;
        }
        // Bit 30 is set when subtitles are on. Mute is then needed for liveBadge.
        if ((dirtyFlags & 0x40000000L) != 0x0L) {
            if (itemModel != null) {
                muteState = itemModel.muteState;
            }
            this.updateLiveDataRegistration(0, muteState);
            if (muteState != null) {
                muteValue = (Boolean)muteState.getValue();
            }
            unmuted = !ViewDataBinding.safeUnbox(muteValue);
        }
        boolean qualityOff;
        // overlayState in slot 5 is read only when speed and subtitles are both off. Otherwise the
        // cover rule does not depend on it.
        if ((dirtyFlagsHigh & 0x40L) != 0x0L) {
            LiveData qualityState;
            if (itemModel != null) {
                qualityState = itemModel.overlayState;
            }
            else {
                qualityState = null;
            }
            this.updateLiveDataRegistration(5, qualityState);
            qualityOff = !ViewDataBinding.safeUnbox(qualityState != null ? (Boolean)qualityState.getValue() : null);
        }
        else {
            qualityOff = false;
        }
        // liveBadge shows only when subtitles are on and sound is on.
        final long liveBadgeFlags = dirtyFlags & 0x1800201L;
        int liveBadgeVisibility;
        if (liveBadgeFlags != 0x0L) {
            boolean showLiveBadge;
            if (subtitleOn) {
                showLiveBadge = unmuted;
            }
            else {
                showLiveBadge = false;
            }
            if (liveBadgeFlags != 0x0L) {
                dirtyFlags |= showLiveBadge ? 70368744177664L : 35184372088832L;
            }
            if (!showLiveBadge) {
                liveBadgeVisibility = View.GONE;
            }
            else {
                liveBadgeVisibility = 0;
            }
        }
        else {
            liveBadgeVisibility = 0;
        }
        // qualityOff ends up true only when speed, subtitles and overlay are all off. Bit 28
        // records that case.
        final long coverConditionFlags = dirtyFlags & 0x18002a1L;
        if (coverConditionFlags != 0x0L) {
            if (!subtitleOff) {
                qualityOff = false;
            }
            if (coverConditionFlags != 0x0L) {
                dirtyFlags |= qualityOff ? 268435456L : 134217728L;
            }
        }
        else {
            qualityOff = false;
        }
        int coverVisibility;
        // Bit 28 is set only in that all-off case. Mute is then read again because the cover
        // depends on it.
        if ((dirtyFlags & 0x10000000L) != 0x0L) {
            if (itemModel != null) {
                muteState = itemModel.muteState;
            }
            coverVisibility = 0;
            this.updateLiveDataRegistration(0, muteState);
            unmuted = !ViewDataBinding.safeUnbox(muteState != null ? (Boolean)muteState.getValue() : muteValue);
        }
        else {
            coverVisibility = 0;
        }
        final long coverFlags = dirtyFlags & 0x18002a1L;
        // coverImage is visible only when speed, subtitles and overlay are off and sound is on.
        // Example: speed false, subtitles false, overlay false and mute false give VISIBLE, and
        // mute true gives GONE.
        if (coverFlags != 0x0L && (qualityOff ? !unmuted : true)) {
            coverVisibility = View.GONE;
        }
        // Runs on the full-refresh bit only, so listeners, the text watcher and outline clipping
        // are set up once per invalidateAll rather than on every change.
        if ((dirtyFlags & 0x1000000L) != 0x0L) {
            this.artistNameText.setOnClickListener(this.menuListener);
            this.backButton.setOnClickListener(this.backListener);
            // Of the four listener slots, only the last one is filled: textWatcher receives
            // commentEditText's text changes.
            TextViewBindingAdapter.setTextWatcher(this.commentEditText, null, null, null, this.textWatcher);
            this.eventButton.setOnClickListener(this.followListener);
            this.followButton.setOnClickListener(this.moreListener);
            this.controlButton.setOnClickListener(this.commentListener);
            this.renneZoView.setOnClickListener(this.likeListener);
            this.retryButton.setOnClickListener(this.retryListener);
            this.closeButton.setOnClickListener(this.closeListener);
            this.loadingOverlay.setOnClickListener(this.overlayListener);
            this.playerButton.setOnClickListener(this.playerListener);
            this.commentSendButton.setOnClickListener(this.shareListener);
            // Clips songImage to its outline, independent of any bound value.
            ViewExtensions.clipToOutline(this.songImage);
            this.ownerAvatarImage.setOnClickListener(this.rankingListener);
            this.qualityButton.setOnClickListener(this.giftListener);
        }
        if ((dirtyFlags & 0x1800010L) != 0x0L) {
            TextViewBindingAdapter.setText(this.artistNameText, artistName);
            this.artistNameText.setVisibility(songVisibility);
            this.eventButton.setVisibility(eventVisibility);
            this.followButton.setVisibility(followVisibility);
            TextViewBindingAdapter.setText(this.titleText, eventTitle);
            this.movieTitleText.setFocusable(titleFocusable);
            this.movieTitleText.setMaxLines(titleMaxLines);
            TextViewBindingAdapter.setText(this.movieTitleText, movieTitle);
            // titleListener is active only while the title is focusable. A clipped movie without a
            // song gets no title click.
            ViewBindingAdapter.setOnClick(this.movieTitleText, this.titleListener, titleFocusable);
            ImageViewBindingAdapter.setImageDrawable(this.badgeImage, badgeDrawable);
            this.badgeImage.setVisibility(badgeVisibility);
            this.songImage.setVisibility(songVisibility);
            // loadImage receives a null URL when there is no song or movie.
            ViewExtensions.loadImage(this.songImage, imageUrl);
            ViewExtensions.setTags(this.tagListView, tagList);
            ViewExtensions.loadImage(this.ownerAvatarImage, smallPhotoUrl);
            TextViewBindingAdapter.setText(this.ownerNameText, username);
        }
        if ((0x1400800L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.commentEditText, commentText);
        }
        if ((dirtyFlags & 0x1820000L) != 0x0L) {
            // followButton's enabled state comes from volumeState, slot 17.
            this.followButton.setEnabled(followEnabled);
        }
        if ((dirtyFlags & 0x1900000L) != 0x0L) {
            ViewExtensions.setFollowing(this.followButton, following);
        }
        // One value controls both buttons, so they always share visibility.
        if ((dirtyFlags & 0x1810000L) != 0x0L) {
            this.controlButton.setVisibility(controlVisibility);
            this.playerButton.setVisibility(controlVisibility);
        }
        if ((dirtyFlags & 0x1800400L) != 0x0L) {
            this.renneZoView.setVisibility(rankingVisibility);
            ViewExtensions.setRanking(this.renneZoView, rankingUsers);
        }
        // Song and position are split across bits 15 and 14, so a position update does not set the
        // song again.
        if ((dirtyFlags & 0x1808000L) != 0x0L) {
            this.lyricsFrame.setVisibility(lyricsVisibility);
            this.lyricsView.setVisibility(lyricsVisibility);
            CardComposables.setLyricsSong(this.lyricsView, lyricsSong);
        }
        if ((dirtyFlags & 0x1804000L) != 0x0L) {
            CardComposables.setLyricsPosition(this.lyricsView, lyricsPosition);
        }
        // Uses the same mask as the cover computation, so a pass that did not compute the cover
        // leaves coverImage untouched.
        if (coverFlags != 0x0L) {
            this.coverImage.setVisibility(coverVisibility);
        }
        if ((0x1400100L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.statusText, replyCountText);
        }
        if ((0x1400004L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.progressText, errorCountText);
        }
        if ((dirtyFlags & 0x1800201L) != 0x0L) {
            this.liveBadge.setVisibility(liveBadgeVisibility);
        }
        if ((dirtyFlags & 0x1880000L) != 0x0L) {
            // closeButton shares playButton's visibility.
            this.playButton.setVisibility(playVisibility);
            this.closeButton.setVisibility(playVisibility);
        }
        if ((dirtyFlags & 0x1802000L) != 0x0L) {
            ViewExtensions.loadImage(this.playButton, playImageUrl);
        }
        if ((dirtyFlags & 0x1800040L) != 0x0L) {
            this.retryButton.setVisibility(retryVisibility);
        }
        if ((dirtyFlags & 0x1800008L) != 0x0L) {
            this.loadingIndicator.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1800080L) != 0x0L) {
            this.loadingOverlay.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x1801000L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.playerButton, playerButtonDrawable);
        }
        // mappedState controls whether the send button is enabled, while visibility also depends
        // on fullscreen.
        if ((dirtyFlags & 0x1400002L) != 0x0L) {
            this.commentSendButton.setEnabled(mappedStateOn);
        }
        if ((dirtyFlags & 0x1c10002L) != 0x0L) {
            this.commentSendButton.setVisibility(sendVisibility);
        }
        if ((dirtyFlags & 0x1840001L) != 0x0L) {
            this.qualityButton.setVisibility(qualityVisibility);
        }
        // Bit 0 or 6 alone is enough to rewrite soundIndicator, since either input can flip it.
        if ((dirtyFlags & 0x1800041L) != 0x0L) {
            this.soundIndicator.setVisibility(soundIndicatorVisibility);
        }
    }

    /**
     * Marks bit 23, which is in every item-model mask. The next pass therefore rereads all item
     * LiveData and re-registers it against the new model. Property 85 is the id that setVariable
     * maps here.
     */
    @Override
    public final void setMovieItemViewModel(final MovieItemViewModel movieItemViewModel) {
        this.movieItemViewModel = movieItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x800000L;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * True while either word of pending bits is nonzero, which the lock keeps consistent with a
     * concurrent snapshot in executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L || this.dirtyFlagsHigh != 0L;
        }
    }

    /**
     * Replaces all pending bits with the full-refresh bit alone. Bit 24 is in every write mask, so
     * the next pass recomputes and writes every view and reattaches listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1000000L;
            this.dirtyFlagsHigh = 0L;
        }
        this.requestRebind();
    }

    /**
     * Maps a LiveData change in registration slot n to bit 1 shifted left by n. For example, slot
     * 12, pendingOwner, sets 0x1000. Only field id 0 marks a bit and returns true. Any other field
     * id, or an unknown slot, returns false, and no bit is set.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = true;
        switch (n) {
            case 0: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                LiveData data = (LiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 8: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 9: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 10: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 11: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 12: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 13: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 14: {
                LiveData data = (LiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 15: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 16: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 17: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 18: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 19: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 20: {
                MutableLiveData data = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Slots above 20 are never registered by executeBindings.
            default:
                return false;
        }
    }

    /**
     * Routes generic variable ids to the typed setters: 26 to the event handler, 85 to the item
     * model and 17 to the comments model. It returns false for any other id so the caller knows
     * the variable is not part of this layout.
     */
    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                break;
            }
            case 26: {
                this.setMovieEventHandler((LiveMovieFragment)o);
                break;
            }
            case 85: {
                this.setMovieItemViewModel((MovieItemViewModel)o);
                break;
            }
            case 17: {
                this.setCommentsViewModel((CommentsViewModel)o);
                break;
            }
        }
        return b;
    }
}
