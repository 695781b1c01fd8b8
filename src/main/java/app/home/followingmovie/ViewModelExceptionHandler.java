/*
 * Turns coroutine failures into UI state for twenty-five view model types through one
 * CoroutineExceptionHandler class. Each constructor stores its view model under the common
 * ViewModel type and fixes a handlerType tag. handleException switches on that tag, casts the
 * model back and records the throwable. Most branches copy the current UI state with an Error or
 * FAILED load state plus the throwable and set it back, while the others fire event values, reset
 * flags or, in one case, report to Crashlytics. Every instance uses the same ExceptionHandlerKey,
 * so a coroutine context holds at most one of them.
 */
package app.home.followingmovie;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.groups.GroupsUiState;

import app.search.song.SongsUiState;

import kotlinx.coroutines.CoroutineExceptionHandler;
import app.coroutine.context.ExceptionHandlerKey;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.ErrorResponse;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.home.followingmovie.FollowingMoviesViewModel;
import jp.co.oblato.fenleno.home.live.LivesViewModel;
import jp.co.oblato.fenleno.home.live.segment.LiveSegmentsViewModel;
import jp.co.oblato.fenleno.home.recommendedmovie.detail.SectionDetailViewModel;
import jp.co.oblato.fenleno.live.audience.requestmatch.RequestMatchViewModel;
import jp.co.oblato.fenleno.lornemex.detail.clip.ClipLorneMexViewModel;
import jp.co.oblato.fenleno.movie.MovieItemViewModel;
import jp.co.oblato.fenleno.movie.MoviesViewModel;
import jp.co.oblato.fenleno.jalvevel.JalveVelViewModel;
import jp.co.oblato.fenleno.elreria.share.WelriVikViewModel;
import jp.co.oblato.fenleno.notification.site.SiteNotificationDetailViewModel;
import jp.co.oblato.fenleno.notification.site.SiteNotificationViewModel;
import jp.co.oblato.fenleno.playlist.addtoplaylist.AddToPlaylistViewModel;
import jp.co.oblato.fenleno.playlist.createplaylist.CreatePlaylistViewModel;
import jp.co.oblato.fenleno.profile.dialog.ProfileMenuViewModel;
import jp.co.oblato.fenleno.profile.playlist.PlaylistsViewModel;
import jp.co.oblato.fenleno.search.artist.ArtistsViewModel;
import jp.co.oblato.fenleno.search.artistsongs.ArtistSongsViewModel;
import jp.co.oblato.fenleno.search.group.GroupsViewModel;
import jp.co.oblato.fenleno.search.song.SongsViewModel;
import jp.co.oblato.fenleno.settings.blockusers.BlockUsersViewModel;
import jp.co.oblato.fenleno.settings.privacy.PrivacySettingsViewModel;
import jp.co.oblato.fenleno.settings.statistics.StatisticsViewModel;
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel;
import jp.co.oblato.fenleno.tagdetail.TagDetailViewModel;

import live.ui.LivesUiState;
import app.live.LiveSegmentsUiState;
import app.section.SectionDetailUiState;
import app.clipplayer.ClipLorneMexUiState;
import addtoplaylist.ui.AddToPlaylistUiState;
import app.fenleno.playlist.CreatePlaylistUiState;
import playlist.ui.PlaylistsUiState;
import search.artist.ui.ArtistsUiState;
import app.artistsongs.ArtistSongsUiState;
import app.blockusers.BlockUsersState;
import settings.privacy.ui.PrivacySettingsUiState;
import app.statistics.StatisticsUiState;
import app.tagdetail.TagDetailUiState;

import ui.AppLog;
import ui.ErrorLogger;

import json.JsonExtensions;

import kotlin.Unit;

import org.json.JSONObject;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Fixed by the constructor, from 0 to 24; 24 has no case label and runs the default branch.
     */
    public final int handlerType;
    /**
     * Cast back to its concrete type inside the branch for handlerType; the casts hold only
     * because every constructor pairs a tag with one type.
     */
    public final ViewModel viewModel;

    /**
     * Tag 0 belongs to the following-movies model, and the superclass call registers the element
     * under the shared handler key.
     */
    public ViewModelExceptionHandler(FollowingMoviesViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 0;
        this.viewModel = viewModel;
    }

    /**
     * The context argument is not used, so only the tag decides what happens. Each branch returns
     * after its own updates, so one call changes one view model.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        StatisticsUiState statisticsUiState;
        switch (this.handlerType) {
            case 0:
                FollowingMoviesViewModel followingMoviesViewModel = (FollowingMoviesViewModel) this.viewModel;
                // With FollowingMoviesUiState's mask bits (1 loadState, 2 refreshing, 4 movies, 8
                // error), mask 4 keeps the current movie list and ignores the null argument. The
                // load state becomes Error with the throwable, refreshing turns false and error is
                // set.
                FollowingMoviesUiState followingMoviesUiState = FollowingMoviesUiState.copy$default(followingMoviesViewModel.getState(), new PagingLoadState.Error(throwable), false, null, throwable, 4);
                followingMoviesViewModel.uiState.setValue(followingMoviesUiState);
                return;
            case 1:
                LivesViewModel livesViewModel = (LivesViewModel) this.viewModel;
                // Mask 12 sets bits 4 and 8, so the 0 and null arguments in third and fourth place
                // are ignored and those fields come from the current state. The load state, the
                // false flag and the error are replaced.
                LivesUiState livesUiState = LivesUiState.copy$default(livesViewModel.getUiState(), new PagingLoadState.Error(throwable), false, 0, null, throwable, 12);
                livesViewModel.state.setValue(livesUiState);
                return;
            case 2:
                LiveSegmentsViewModel liveSegmentsViewModel = (LiveSegmentsViewModel) this.viewModel;
                // Same shape as tag 0: mask 4 covers the null third argument, so that field is
                // kept.
                LiveSegmentsUiState liveSegmentsUiState = LiveSegmentsUiState.copy(liveSegmentsViewModel.getUiState(), new PagingLoadState.Error(throwable), false, null, throwable, 4);
                liveSegmentsViewModel.state.setValue(liveSegmentsUiState);
                return;
            case 3:
                SectionDetailViewModel sectionDetailViewModel = (SectionDetailViewModel) this.viewModel;
                // As with tag 1, mask 12 keeps the fields behind the 0 and null arguments.
                SectionDetailUiState sectionDetailUiState = SectionDetailUiState.copy$default(sectionDetailViewModel.getUiState(), new PagingLoadState.Error(throwable), false, 0, null, throwable, 12);
                sectionDetailViewModel.uiState.setValue(sectionDetailUiState);
                return;
            case 4:
                RequestMatchViewModel requestMatchViewModel = (RequestMatchViewModel) this.viewModel;
                // postValue delivers both values later on the main thread instead of setting them
                // at once. The throwable goes out as a request event, and isEnabled goes back to
                // true.
                requestMatchViewModel.requestEvent.postValue(throwable);
                requestMatchViewModel.isEnabled.postValue(Boolean.TRUE);
                return;
            case 5:
                ClipLorneMexViewModel clipLorneMexViewModel = (ClipLorneMexViewModel) this.viewModel;
                // Mask 254 sets bits 2 through 128, covering argument positions 2 to 8. Only the
                // first field becomes FAILED and the ninth takes the throwable, while everything
                // between is kept.
                ClipLorneMexUiState clipLorneMexUiState = ClipLorneMexUiState.copy$default(clipLorneMexViewModel.getUiState(), LoadState.FAILED, null, false, null, 0.0f, null, null, false, throwable, 254);
                clipLorneMexViewModel.getState().setValue(clipLorneMexUiState);
                return;
            case 6:
                MovieItemViewModel movieItemViewModel = (MovieItemViewModel) this.viewModel;
                movieItemViewModel.loadState.setValue(LoadState.FAILED);
                // A 404 ErrorResponse fires a toast event with no payload, and any other code, or
                // a throwable that is not an ErrorResponse, fires a retry event carrying it.
                // Example: an ErrorResponse with code 500 goes to retryEvent. The load state is
                // FAILED in both paths.
                if (!(throwable instanceof ErrorResponse) || ((ErrorResponse) throwable).getCode() != 404) {
                    movieItemViewModel.retryEvent.setValue(throwable);
                    return;
                } else {
                    movieItemViewModel.toastEvent.setValue(Unit.INSTANCE);
                    return;
                }
            case 7:
                MoviesViewModel moviesViewModel = (MoviesViewModel) this.viewModel;
                moviesViewModel.errorEvent.postValue(throwable);
                // hasNextPage is a plain field, so it changes at once, before the posted error
                // event reaches any observer.
                moviesViewModel.hasNextPage = false;
                return;
            case 8:
                ((JalveVelViewModel) this.viewModel).toastEvent.setValue(throwable);
                return;
            case 9:
                WelriVikViewModel welriVikViewModel = (WelriVikViewModel) this.viewModel;
                // The throwable travels on finishEvent, which is set before the load state turns
                // FAILED.
                welriVikViewModel.finishEvent.setValue(throwable);
                welriVikViewModel.loadState.setValue(LoadState.FAILED);
                return;
            case 10:
                SiteNotificationDetailViewModel siteNotificationDetailViewModel = (SiteNotificationDetailViewModel) this.viewModel;
                siteNotificationDetailViewModel.event.setValue(throwable);
                siteNotificationDetailViewModel.loadState.setValue(LoadState.FAILED);
                return;
            case 11:
                SiteNotificationViewModel siteNotificationViewModel = (SiteNotificationViewModel) this.viewModel;
                siteNotificationViewModel.event.setValue(throwable);
                // This loadState is a plain field with no observers, so the list controller is
                // given the same notifications together with FAILED.
                LoadState loadState = LoadState.FAILED;
                siteNotificationViewModel.loadState = loadState;
                siteNotificationViewModel.listController.setData(siteNotificationViewModel.notifications, loadState);
                return;
            case 12:
                AddToPlaylistViewModel addToPlaylistViewModel = (AddToPlaylistViewModel) this.viewModel;
                AddToPlaylistUiState addToPlaylistUiState = AddToPlaylistUiState.copy(addToPlaylistViewModel.getUiState(), null, new PagingLoadState.Error(throwable), throwable, 7);
                addToPlaylistViewModel.uiState.setValue(addToPlaylistUiState);
                return;
            case 13:
                // title and description stay null unless the throwable is an ErrorResponse whose
                // getJsonObject returns non-null, and each is then read from that object by key.
                // The object is fetched separately for each field.
                String title = null;
                JSONObject titleJson;
                if ((throwable instanceof ErrorResponse) && (titleJson = ((ErrorResponse) throwable).getJsonObject()) != null) {
                    title = JsonExtensions.readString(titleJson, "title");
                }
                String description = null;
                JSONObject descriptionJson;
                if ((throwable instanceof ErrorResponse) && (descriptionJson = ((ErrorResponse) throwable).getJsonObject()) != null) {
                    description = JsonExtensions.readString(descriptionJson, "description");
                }
                CreatePlaylistViewModel createPlaylistViewModel = (CreatePlaylistViewModel) this.viewModel;
                // Mask 15 covers the first four arguments (null, null, false, false), keeping
                // those fields. title, description, FAILED and the throwable replace positions 5
                // to 8.
                CreatePlaylistUiState createPlaylistUiState = CreatePlaylistUiState.copy$default(createPlaylistViewModel.getUiState(), null, null, false, false, title, description, LoadState.FAILED, throwable, 15);
                createPlaylistViewModel.uiState.setValue(createPlaylistUiState);
                return;
            case 14:
                ProfileMenuViewModel profileMenuViewModel = (ProfileMenuViewModel) this.viewModel;
                // Both updates go through setValue at once: profileData drops to false and
                // deleteEvent carries the throwable.
                profileMenuViewModel.profileData.setValue(Boolean.FALSE);
                profileMenuViewModel.deleteEvent.setValue(throwable);
                return;
            case 15:
                PlaylistsViewModel playlistsViewModel = (PlaylistsViewModel) this.viewModel;
                PlaylistsUiState playlistsUiState = PlaylistsUiState.copy(playlistsViewModel.getUiState(), null, new PagingLoadState.Error(throwable), throwable, 3);
                playlistsViewModel.getState().setValue(playlistsUiState);
                return;
            case 16:
                ArtistsViewModel artistsViewModel = (ArtistsViewModel) this.viewModel;
                // Mask 14 covers positions 2 to 4, the three nulls, so only the load state and the
                // error change.
                ArtistsUiState artistsUiState = ArtistsUiState.copy$default(artistsViewModel.getUiState(), new PagingLoadState.Error(throwable), null, null, null, throwable, 14);
                artistsViewModel.getMutableUiState().setValue(artistsUiState);
                return;
            case 17:
                ArtistSongsViewModel artistSongsViewModel = (ArtistSongsViewModel) this.viewModel;
                // Mask 6 covers the null and the 0 in positions 2 and 3, and the load state and
                // error are replaced.
                ArtistSongsUiState artistSongsUiState = ArtistSongsUiState.copy$default(artistSongsViewModel.getState(), new PagingLoadState.Error(throwable), null, 0, throwable, 6);
                artistSongsViewModel.getUiState().setValue(artistSongsUiState);
                return;
            case 18:
                GroupsViewModel groupsViewModel = (GroupsViewModel) this.viewModel;
                GroupsUiState uiState = groupsViewModel.getUiState();
                // Once paging has reached its end, the current load state is kept: mask 127 covers
                // positions 1 to 7 and only the error is set. Otherwise mask 125 leaves bit 2
                // clear, so position 2 takes the Error. Example: endOfPaginationReached false
                // gives a load state of Error(throwable).
                boolean endOfPaginationReached = uiState.loadState.getEndOfPaginationReached();
                GroupsUiState stateToCopy = groupsViewModel.getUiState();
                GroupsUiState groupsUiState = endOfPaginationReached ? GroupsUiState.copy(stateToCopy, null, null, null, 0, null, null, null, throwable, 127) : GroupsUiState.copy(stateToCopy, null, new PagingLoadState.Error(throwable), null, 0, null, null, null, throwable, 125);
                groupsViewModel.mutableUiState.setValue(groupsUiState);
                return;
            case 19:
                SongsViewModel songsViewModel = (SongsViewModel) this.viewModel;
                // Mask 61 is 1+4+8+16+32, covering positions 1 and 3 to 6, including the false.
                // Position 2 takes the Error and position 7 the throwable.
                SongsUiState songsUiState = SongsUiState.copy(songsViewModel.getUiState().getValue(), null, new PagingLoadState.Error(throwable), null, null, false, null, throwable, 61);
                songsViewModel.getUiState().setValue(songsUiState);
                return;
            case 20:
                BlockUsersViewModel blockUsersViewModel = (BlockUsersViewModel) this.viewModel;
                // Users and count are passed back from the current state, so only the load state
                // and the error differ.
                BlockUsersState blockUsersState = blockUsersViewModel.getUiState().copy(new PagingLoadState.Error(throwable), blockUsersViewModel.getUiState().getUsers(), blockUsersViewModel.getUiState().getCount(), throwable);
                blockUsersViewModel.setUiState(blockUsersState);
                return;
            case 21:
                PrivacySettingsViewModel privacySettingsViewModel = (PrivacySettingsViewModel) this.viewModel;
                // All four settings are copied from the current state, so the failure only adds
                // the error and leaves the shown settings unchanged.
                PrivacySettingsUiState privacySettings = privacySettingsViewModel.getUiState2(), privacySettingsUiState = privacySettings.copy(privacySettings.getAllowExportMovie(), privacySettings.getAllowLiveWithMovie(), privacySettings.getRequiresMessageToFollow(), privacySettings.isPresencePrivate(), throwable);
                privacySettingsViewModel.getUiState().setValue(privacySettingsUiState);
                return;
            case 22:
                StatisticsViewModel statisticsViewModel = (StatisticsViewModel) this.viewModel;
                MutableLiveData stateLiveData = statisticsViewModel.state;
                // MutableLiveData.setValue must run on the main thread. When no state has been set
                // yet, this writes null rather than building a state. Mask 262139 is 2^18−1 minus
                // 4, so positions 1 to 18 except the third are kept: the load state becomes FAILED
                // and the nineteenth argument, the throwable, is recorded.
                StatisticsUiState currentState = (StatisticsUiState) stateLiveData.getValue();
                if (currentState != null) {
                    statisticsUiState = StatisticsUiState.copy$default(currentState, null, null, LoadState.FAILED, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, null, null, null, throwable, 262139);
                } else {
                    statisticsUiState = null;
                }
                stateLiveData.setValue(statisticsUiState);
                return;
            case 23:
                // This is the only branch that reports to Crashlytics, and the null check on
                // throwable runs first, so a null one fails before recording.
                AppLog.INSTANCE.getClass();
                ErrorLogger.log();
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                FirebaseCrashlytics.getInstance().recordException(throwable);
                VisualEffectsViewModel visualEffectsViewModel = (VisualEffectsViewModel) this.viewModel;
                visualEffectsViewModel.downloadProgress.setValue(0);
                visualEffectsViewModel.loadState.setValue(LoadState.FAILED);
                return;
            default:
                TagDetailViewModel tagDetailViewModel = (TagDetailViewModel) this.viewModel;
                // Reached by tag 24. Mask 60 covers positions 3 to 6 (null, null, 0, null), while
                // the Error, the false in position 2 and the throwable in position 7 replace their
                // fields.
                TagDetailUiState tagDetailUiState = TagDetailUiState.copy$default(tagDetailViewModel.getUiState(), new PagingLoadState.Error(throwable), false, null, null, 0, null, throwable, 60);
                tagDetailViewModel.setUiState(tagDetailUiState);
                return;
        }
    }

    public ViewModelExceptionHandler(LivesViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 1;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(LiveSegmentsViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 2;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(SectionDetailViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 3;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(RequestMatchViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 4;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(ClipLorneMexViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 5;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(MovieItemViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 6;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(MoviesViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 7;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(JalveVelViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 8;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(WelriVikViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 9;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(SiteNotificationDetailViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 10;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(SiteNotificationViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 11;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(AddToPlaylistViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 12;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(CreatePlaylistViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 13;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(ProfileMenuViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 14;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(PlaylistsViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 15;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(ArtistsViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 16;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(ArtistSongsViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 17;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(GroupsViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 18;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(SongsViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 19;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(BlockUsersViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 20;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(PrivacySettingsViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 21;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(StatisticsViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 22;
        this.viewModel = viewModel;
    }

    public ViewModelExceptionHandler(VisualEffectsViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 23;
        this.viewModel = viewModel;
    }

    /**
     * A new tag needs its own case before default, or it falls through to the tag-detail branch
     * and the cast fails.
     */
    public ViewModelExceptionHandler(TagDetailViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.handlerType = 24;
        this.viewModel = viewModel;
    }
}
