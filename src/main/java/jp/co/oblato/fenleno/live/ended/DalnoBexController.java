/*
 * Builds the Epoxy list shown after a live stream ends from a DalnoBexUiState. When loading
 * succeeded and the owner is known, it adds a header with the owner and stats, then the setlist or
 * a songs placeholder, then an optional read-more button, then a footer that depends on whether
 * the user was the broadcaster or the audience. In any other case it adds a single placeholder
 * with a retry button. The static click handlers cast the listener to DalnoBexFragment and then
 * navigate, show the ranking dialog, request permission or update DalnoBexViewModel.
 */
package jp.co.oblato.fenleno.live.ended;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.TypedEpoxyController;

import dalnobex.DalnoBexAudienceFooterModel;
import dalnobex.DalnoBexBroadcasterFooterModel;
import dalnobex.ItemDalnoBexHeaderModel;
import dalnobex.ItemDalnoBexPlaceholderModel;
import dalnobex.ItemDalnoBexReadMoreButtonModel;
import dalnobex.ItemDalnoBexSetlistMovieModel;
import dalnobex.ItemDalnoBexSetlistSongModel;
import dalnobex.LiveRole;
import dalnobex.SongsPlaceholderModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.di2.AppNavigator;

import app.live.broadcaster.SwitchLambda;
import app.coroutine.CoroutineLauncher;
import app.ui.AndroidExtensionsKt;
import app.rennezo.GiftSenderRankingDialog;
import checks.NullChecks;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.Setlist;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;

import kotlin.NoWhenBranchMatchedException;

import lists.EmptyListHolder;

import app.live2.DalnoBexActionListener;
import app.live2.DalnoBexClickListener;
import app.live2.DalnoBexListener;
import app.live2.DalnoBexUiState;

import app.navigation.CoreNavigator;

@StabilityInferred(parameters = 0)
public final class DalnoBexController extends TypedEpoxyController<DalnoBexUiState> {
    public static final int $stable = 8;
    private static final String ID_HEADER = "header";
    private static final String ID_FOOTER = "footer";
    private static final String ID_PLACEHOLDER = "placeholder";
    private static final String ID_READ_MORE_BUTTON = "readMoreButton";
    private static final String ID_SONGS_PLACEHOLDER = "songsPlaceholder";
    /**
     * Number of setlist entries visible while the list is collapsed; a list with more entries than
     * this becomes expandable.
     */
    private static final int INITIAL_SIZE_SONG_INFOS = 3;
    /**
     * Set once in the constructor and read by each static click handler.
     */
    private final DalnoBexListener listener;
    /**
     * Only the audience footer reads this flag.
     */
    private final boolean shareButtonVisible;
    /**
     * Chooses both the header message and which footer is added.
     */
    private final LiveRole userRole;

    public DalnoBexController(boolean shareButtonVisible, LiveRole userRole, DalnoBexListener listener) {
        super();
        NullChecks.checkParameter(userRole, "userRole");
        NullChecks.checkParameter(listener, "listener");
        this.listener = listener;
        this.shareButtonVisible = shareButtonVisible;
        this.userRole = userRole;
    }

    @Override
    public void buildModels(DalnoBexUiState uiState) {
        NullChecks.checkParameter(uiState, "uiState");
        LoadState loadState = uiState.loadState;

        UserDetail liveOwner;
        // Both conditions are needed: a SUCCESS state without a liveOwner falls through to the
        // placeholder, which then shows SUCCESS as its load state.
        if (loadState == LoadState.SUCCESS && (liveOwner = uiState.liveOwner) != null) {
            int messageTextResId;
            // Broadcasters see the finished message and audience members the unavailable one; any
            // other role throws NoWhenBranchMatchedException before any model is added.
            switch (this.userRole) {
                case BROADCASTER:
                    messageTextResId = R.string.live_finished;
                    break;
                case AUDIENCE:
                    messageTextResId = R.string.live_unavailable;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // The header id is fixed, so each build adds exactly one header, filled straight from
            // uiState and the owner.
            ItemDalnoBexHeaderModel header = new ItemDalnoBexHeaderModel();
            header.id("header");
            header.messageTextResId_Int = messageTextResId;
            String photoUrl = liveOwner.getSmallPhotoUrl();
            header.photoUrl = photoUrl;
            String username = liveOwner.getUsername();
            header.username = username;
            List rankings = uiState.giftSenderRanking;
            // A missing ranking is shown as an empty list rather than null.
            if (rankings == null) {
                rankings = EmptyListHolder.INSTANCE;
            }

            header.giftSenderRanking = rankings;
            header.viewerCount = uiState.viewerCount;
            header.giftAmount = uiState.brireToAmount;
            header.cheerCount = uiState.cheerCount;
            // The listener captures this uiState, so a click opens the ranking as it was when
            // these models were built.
            DalnoBexActionListener rankingClickListener = new DalnoBexActionListener(this, uiState);
            header.giftSenderRankingClickListener = rankingClickListener;
            this.add(header);

            List setlists = uiState.setlists;
            // An empty setlist is replaced by one placeholder, and no read-more button is added.
            if (setlists.isEmpty()) {
                EpoxyModel songsPlaceholderModel = new SongsPlaceholderModel();
                songsPlaceholderModel.id("songsPlaceholder");
                this.add(songsPlaceholderModel);
            } else {
                // Only the first entries are shown until the list is expanded
                boolean expandable = !uiState.songsExpanded && setlists.size() > INITIAL_SIZE_SONG_INFOS;

                // Example: with 5 entries and songsExpanded false, expandable is true, entries 0
                // to 2 are visible, 3 and 4 are hidden and the read-more button is added; with 3
                // entries nothing is hidden and no button is added.
                Iterator iterator = setlists.iterator();
                int songIndex = 0;
                // Match id of the previous entry, null before the first; the index check alone
                // keeps the first entry from getting a border.
                Integer previousMatchId = null;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = songIndex + 1;
                    // songIndex turns negative only after int overflow, in which case this throws.
                    if (songIndex < 0) {
                        CoroutineLauncher.throwIndexOverflow();
                        throw null;
                    }

                    Setlist song = (Setlist) item;
                    // Entries that are neither a song nor a movie add no model, but they still
                    // advance songIndex and update previousMatchId, so they count toward the first
                    // three and affect the next border.
                    if (song.isSong()) {
                        ItemDalnoBexSetlistSongModel songModel = new ItemDalnoBexSetlistSongModel();
                        // The id is the entry's index in the full setlist, so ids stay unique even
                        // when skipped entries leave gaps.
                        songModel.id(songIndex);
                        songModel.setlist = song;
                        boolean visible = !expandable || songIndex < INITIAL_SIZE_SONG_INFOS;
                        songModel.visible_Boolean = visible;
                        // A border separates entries that belong to different matches
                        boolean borderVisible = songIndex > 0 && !NullChecks.areEqual(previousMatchId, song.getLiveMatchId());
                        // Example: match ids 7, 7, 9 give borders false, false, true.
                        songModel.borderVisible_Boolean = borderVisible;
                        this.add(songModel);
                    } else if (song.isMovie()) {
                        ItemDalnoBexSetlistMovieModel movieModel = new ItemDalnoBexSetlistMovieModel();
                        movieModel.id(songIndex);
                        movieModel.setlist = song;
                        // Songs and movies share one index and one previous match id, so the
                        // visibility and border rules run across both kinds as a single sequence.
                        boolean visible = !expandable || songIndex < INITIAL_SIZE_SONG_INFOS;
                        movieModel.visible_Boolean = visible;
                        boolean borderVisible = songIndex > 0 && !NullChecks.areEqual(previousMatchId, song.getLiveMatchId());
                        movieModel.borderVisible_Boolean = borderVisible;
                        this.add(movieModel);
                    }

                    // Updated after the model is added, so the next entry compares against this
                    // one.
                    previousMatchId = song.getLiveMatchId();
                    songIndex = nextIndex;
                }

                // Added only while the list is collapsed and longer than three entries; once
                // songsExpanded is true it is left out.
                if (expandable) {
                    ItemDalnoBexReadMoreButtonModel readMoreButton = new ItemDalnoBexReadMoreButtonModel();
                    readMoreButton.id("readMoreButton");
                    DalnoBexClickListener readMoreClickListener = new DalnoBexClickListener(this, 1);
                    readMoreButton.readMoreButtonClickListener = readMoreClickListener;
                    this.add(readMoreButton);
                }
            }

            // A role other than these two has already thrown in the header step, so the default
            // branch is not reached.
            switch (this.userRole) {
                case BROADCASTER: {
                    DalnoBexBroadcasterFooterModel footer = new DalnoBexBroadcasterFooterModel();
                    // Both footers share one id, since only one of them is added per build.
                    footer.id("footer");
                    DalnoBexClickListener viewCommentsClickListener = new DalnoBexClickListener(this, 2);
                    footer.viewCommentsButtonClickListener = viewCommentsClickListener;
                    DalnoBexClickListener shareClickListener = new DalnoBexClickListener(this, 3);
                    footer.shareButtonClickListener = shareClickListener;
                    this.add(footer);
                    break;
                }
                case AUDIENCE: {
                    DalnoBexAudienceFooterModel footer = new DalnoBexAudienceFooterModel();
                    footer.id("footer");
                    // Only the audience footer uses shareButtonVisible and adds a profile button.
                    footer.shareButtonVisible = shareButtonVisible;
                    // Captures this uiState, so a profile click reads the liveOwner id it was
                    // built with.
                    DalnoBexActionListener viewProfileClickListener = new DalnoBexActionListener(uiState, this);
                    footer.viewProfileButtonClickListener = viewProfileClickListener;
                    DalnoBexClickListener shareClickListener = new DalnoBexClickListener(this, 4);
                    footer.shareButtonClickListener = shareClickListener;
                    this.add(footer);
                    break;
                }
                default:
                    break;
            }

            return;
        }

        // Reached for any state other than SUCCESS and for SUCCESS without an owner; the single
        // placeholder shows the loadState along with a retry button.
        ItemDalnoBexPlaceholderModel placeholderModel = new ItemDalnoBexPlaceholderModel();
        placeholderModel.id("placeholder");
        placeholderModel.loadState = loadState;
        DalnoBexClickListener retryClickListener = new DalnoBexClickListener(this, 0);
        placeholderModel.retryLoadButtonClickListener = retryClickListener;
        this.add(placeholderModel);
    }

    private static void openLiveEvents(DalnoBexController controller, View ignoredView) {
        // Click handlers require the listener to be an DalnoBexFragment; any other
        // DalnoBexListener throws ClassCastException on click.
        DalnoBexFragment listener = (DalnoBexFragment) controller.listener;

        // Uses the fragment's NavController, so the fragment must sit in a navigation host; no
        // arguments or navigation options are passed.
        final NavController navController = FragmentKt.findNavController(listener);
        AndroidExtensionsKt.navigateToAction(navController, R.id.action_live_events, null, null);
    }

    private static void requestStoragePermissionFromFooter(DalnoBexController controller, View ignoredView) {
        DalnoBexFragment listener = (DalnoBexFragment) controller.listener;

        // Below API 29 the write-storage permission is requested first and the result goes to the
        // SwitchLambda callback; from API 29 on, scrollToTop runs without a request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            final DalnoBexFragment target = listener;
            final SwitchLambda callback = new SwitchLambda(listener, 3);
            final String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            AndroidExtensionsKt.requestFragmentPermissions(target, permissions, (kotlin.jvm.functions.Function1) callback);
        } else {
            listener.scrollToTop();
        }
    }

    private static void openUserProfile(DalnoBexController controller, DalnoBexUiState uiState, View ignoredView) {
        // liveOwner is non-null here because this listener is attached only in the success branch,
        // after liveOwner was checked.
        int userId = uiState.liveOwner.getId();

        DalnoBexFragment listener = (DalnoBexFragment) controller.listener;
        CoreNavigator coreNavigator = listener.coreNavigator;
        // coreNavigator is injected into the fragment; if it is still unset, the click throws
        // instead of navigating, and otherwise it is cast to AppNavigator to build the owner's
        // profile intent.
        if (coreNavigator == null) {
            NullChecks.throwUninitialized("coreNavigator");
            throw null;
        }
        listener.startActivity(((AppNavigator)coreNavigator).profileIntent(userId));
    }

    private static void requestStoragePermission(DalnoBexController controller, View ignoredView) {
        DalnoBexFragment listener = (DalnoBexFragment) controller.listener;
        // Same flow as the broadcaster share button: a permission request below API 29,
        // scrollToTop otherwise.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            listener.getClass();
            AndroidExtensionsKt.requestFragmentPermissions(listener, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, (kotlin.jvm.functions.Function1) new SwitchLambda(listener, 3));
        } else {
            listener.scrollToTop();
        }
    }

    private static void showRankingUsers(DalnoBexController controller, DalnoBexUiState uiState, View ignoredView) {
        DalnoBexListener listener = controller.listener;

        List ranking = uiState.giftSenderRanking;
        // A null ranking falls back to an empty list, so the dialog always receives a list
        // argument.
        if (ranking == null) {
            ranking = EmptyListHolder.INSTANCE;
        }

        Fragment fragment = (DalnoBexFragment) listener;
        fragment.getClass();
        GiftSenderRankingDialog dialog = new GiftSenderRankingDialog();
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because Bundle.putParcelableArrayList takes one; it is stored
        // under ARG_KEY_RANKING_USERS.
        bundle.putParcelableArrayList("ARG_KEY_RANKING_USERS", new ArrayList<>(ranking));
        dialog.setArguments(bundle);
        // Shown on the child fragment manager with the dialog's class name as tag, so the dialog
        // belongs to the DalnoBexFragment.
        dialog.show(fragment.getChildFragmentManager(), GiftSenderRankingDialog.class.getName());
    }

    private static void reloadState(DalnoBexController controller, View ignoredView) {
        DalnoBexFragment listener = (DalnoBexFragment) controller.listener;

        // Only updates uiState through markRefreshed; nothing is fetched from the repository.
        listener.getDalnoBexViewModel().markRefreshed();
    }

    private static void retryLoadSetlist(DalnoBexController controller, View ignoredView) {
        DalnoBexFragment listener = (DalnoBexFragment) controller.listener;
        DalnoBexViewModel viewModel = listener.getDalnoBexViewModel();
        // liveId must already be set on LiveViewModel, since checkNotNull throws otherwise; the
        // value is read as a Number to get the int id passed to loadSetlist.
        Object liveId = listener.getLiveViewModel().liveId.getValue();
        NullChecks.checkNotNull(liveId);
        viewModel.loadSetlist(((Number) liveId).intValue());
    }

    // Entry points for the click listeners created in buildModels
    public static void onRetryLoadClick(DalnoBexController controller, View view) {
        retryLoadSetlist(controller, view);
    }

    public static void onViewCommentsClick(DalnoBexController controller, View view) {
        openLiveEvents(controller, view);
    }

    public static void onAudienceShareClick(DalnoBexController controller, View view) {
        requestStoragePermission(controller, view);
    }

    public static void onViewProfileClick(DalnoBexController controller, DalnoBexUiState uiState, View view) {
        openUserProfile(controller, uiState, view);
    }

    public static void onReadMoreClick(DalnoBexController controller, View view) {
        reloadState(controller, view);
    }

    public static void onGiftSenderRankingClick(DalnoBexController controller, DalnoBexUiState uiState, View view) {
        showRankingUsers(controller, uiState, view);
    }

    public static void onBroadcasterShareClick(DalnoBexController controller, View view) {
        requestStoragePermissionFromFooter(controller, view);
    }
}
