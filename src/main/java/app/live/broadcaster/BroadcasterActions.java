/*
 * Turns broadcaster screen actions into view model updates and dialogs for one
 * BroadcasterFragment. The dialog methods read current LiveData values from the fragment's live
 * view model, put them in a Bundle and show the dialog through the fragment; some of them skip the
 * dialog when a value they need is null. togglePlayback and seekPlayback drive the broadcaster
 * view model, which holds the playback status, position, audio mixer and the events sent to the
 * audience. togglePlayback chooses between starting and pausing from the current PlaybackState.
 */
package app.live.broadcaster;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;

import app.dialog2.AudioSettingsDialog;
import app.dialog2.ScreenType;
import app.rennezo.GiftSenderRankingDialog;
import app.live.match.AllowLiveMatchTypesDialog;
import app.menu.ComposeFragment;
import app.menu.ShareInfo;

import app.coroutine.CoroutineLauncher;

import io.agora.rtc.mediaio.MoviePlaybackController;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.channels.ReceiveChannel;

import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterFragment;
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel;
import jp.co.oblato.fenleno.live.event.AudienceLyricsPauseEvent;
import jp.co.oblato.fenleno.live.event.AudienceLyricsStartEvent;
import jp.co.oblato.fenleno.live.event.PausePlaybackEvent;
import jp.co.oblato.fenleno.live.event.StartPlaybackEvent;

import kotlin.Pair;

public final class BroadcasterActions {
    public final BroadcasterFragment fragment;

    public BroadcasterActions(BroadcasterFragment broadcasterFragment) {
        this.fragment = broadcasterFragment;
    }

    public final void showLiveMatchTypeDialog() {
        // Reading the static field makes sure the class is initialized.
        int fragmentInit = BroadcasterFragment.CLASS_INIT;
        AllowLiveMatchType allowLiveMatchType = this.fragment.getLiveViewModel().liveMatchType.getValue();
        int dialogInit = AllowLiveMatchTypesDialog.CLASS_INIT;
        AllowLiveMatchTypesDialog allowLiveMatchTypesDialog = new AllowLiveMatchTypesDialog();
        // The current type is passed as is under ARG_KEY_CURRENT_TYPE and may be null if the
        // LiveData has no value yet.
        allowLiveMatchTypesDialog.setArguments(BundleKt.bundleOf(new Pair("ARG_KEY_CURRENT_TYPE", allowLiveMatchType)));
        this.fragment.showDialog(allowLiveMatchTypesDialog);
    }

    public final void showPlaybackModeDialog() {
        ScreenType screenType;
        int fragmentInit = BroadcasterFragment.CLASS_INIT;
        // A null match type is not equal to NONE, so an unset LiveData selects LIVE_MATCH.
        boolean isLiveMatch = this.fragment.getLiveViewModel().liveMatchType.getValue() != AllowLiveMatchType.NONE;
        AudioSettingsDialog audioSettingsDialog = new AudioSettingsDialog();
        Pair[] pairs = new Pair[1];
        if (isLiveMatch) {
            screenType = ScreenType.LIVE_MATCH;
        } else {
            screenType = ScreenType.LIVE;
        }
        pairs[0] = new Pair("ARG_KEY_MODE", screenType);
        audioSettingsDialog.setArguments(BundleKt.bundleOf(pairs));
        this.fragment.showDialog(audioSettingsDialog);
    }

    public final void togglePlayback() {
        long position;
        int fragmentInit = BroadcasterFragment.CLASS_INIT;
        BroadcasterViewModel viewModel = this.fragment.getBroadcasterViewModel();
        PlaybackState status = viewModel.playbackStatus.getValue();
        // Playback starts from BEFORE_PLAYING, PAUSE or a null status. PLAYING and COUNT_DOWN take
        // the pause path below, including a tap during the countdown.
        if (status != PlaybackState.PLAYING && status != PlaybackState.COUNT_DOWN) {
            viewModel.playbackStatus.postValue(PlaybackState.COUNT_DOWN);
            long now = viewModel.ntpClock.currentTimeMillis();
            // Playback is scheduled 3000 ms after ntpClock's current time. For example, now 10000
            // gives startAt 13000. The local start event and the audience lyrics event carry this
            // same startAt.
            long startAt = 3000 + now;
            // positionSeconds is unboxed without a null check, so it must have a value before
            // playback starts. The pause path falls back to 0 instead.
            Number num = (Number) viewModel.positionSeconds.getValue();
            StartPlaybackEvent startPlaybackEvent = new StartPlaybackEvent(startAt, num.intValue());
            // setValue delivers playEvent synchronously and must run on the main thread. The
            // status and lyrics updates use postValue and arrive on a later main-thread pass.
            viewModel.playEvent.setValue(startPlaybackEvent);
            viewModel.handleEvent(startPlaybackEvent);
            Number num2 = (Number) viewModel.positionSeconds.getValue();
            viewModel.lyricsChangedEvent.postValue(new AudienceLyricsStartEvent(startAt, num2.intValue()));
            viewModel.lastProgressSentAt = now;
            // Any earlier noticeJob is cancelled before the countdown coroutine is launched in the
            // view model scope. That scope is cancelled when the view model is cleared.
            ReceiveChannel lyricsJob = viewModel.noticeJob;
            if (lyricsJob != null) {
                lyricsJob.cancel(null);
            }
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> CountdownCoroutineKt.countdown(viewModel, (kotlin.coroutines.Continuation) continuation), 3);
            return;
        }
        // Pausing clears the notice, sends a pause event with the current position, posts PAUSE
        // and drops any pendingStartEvent.
        viewModel.clearNotice();
        PausePlaybackEvent pausePlaybackEvent = new PausePlaybackEvent();
        viewModel.playEvent.setValue(pausePlaybackEvent);
        viewModel.handleEvent(pausePlaybackEvent);
        Integer num3 = viewModel.positionSeconds.getValue();
        if (num3 != null) {
            position = num3.intValue();
        } else {
            position = 0;
        }
        viewModel.lyricsChangedEvent.postValue(new AudienceLyricsPauseEvent(position));
        viewModel.playbackStatus.postValue(PlaybackState.PAUSE);
        viewModel.pendingStartEvent = null;
    }

    public final void seekPlayback(int position, boolean fromUser) {
        // Calls with fromUser false change nothing, so only user-driven seeks move the mixer and
        // the player.
        if (!fromUser) {
            return;
        }
        int fragmentInit = BroadcasterFragment.CLASS_INIT;
        BroadcasterViewModel viewModel = this.fragment.getBroadcasterViewModel();
        long positionLong = position;
        // The same position value goes unchanged to two mixer tracks, to the positionSeconds
        // LiveData and to the movie controller.
        viewModel.audioMixer.setPlaybackPosition(4, positionLong);
        viewModel.audioMixer.setPlaybackPosition(3, positionLong);
        viewModel.positionSeconds.postValue(Integer.valueOf(position));
        MoviePlaybackController moviePlaybackController = this.fragment.getLiveViewModel().playbackController;
        // The movie controller may be null; then only the audio tracks and the stored position
        // move.
        if (moviePlaybackController != null) {
            moviePlaybackController.seekTo(positionLong);
        }
    }

    public final void showRankingDialog() {
        int fragmentInit = BroadcasterFragment.CLASS_INIT;
        List list = this.fragment.getLiveViewModel().rankingUsers.getValue();
        // No dialog is shown until the ranking list has a value.
        if (list == null) {
            return;
        }
        GiftSenderRankingDialog giftSenderRankingDialog = new GiftSenderRankingDialog();
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because putParcelableArrayList accepts only an
        // ArrayList. The copy also keeps later changes to the LiveData list out of the dialog's
        // arguments.
        bundle.putParcelableArrayList("ARG_KEY_RANKING_USERS", new ArrayList<>(list));
        giftSenderRankingDialog.setArguments(bundle);
        this.fragment.showDialog(giftSenderRankingDialog);
    }

    public final void showOwnerMenu() {
        int fragmentInit = BroadcasterFragment.CLASS_INIT;
        String str = this.fragment.getLiveViewModel().title.getValue();
        // Title, user detail and share URL must all be present; if any of them is null the menu is
        // not shown.
        if (str == null) {
            return;
        }
        UserDetail userDetail = this.fragment.getLiveViewModel().userDetail.getValue();
        if (userDetail == null) {
            return;
        }
        String str2 = this.fragment.getLiveViewModel().shareUrl;
        if (str2 == null) {
            return;
        }
        String username = userDetail.getUsername();
        ComposeFragment composeFragment = new ComposeFragment();
        Bundle bundle = new Bundle();
        // The share info is stored under "menu_type" and is built from the title, the user
        // detail's username and the share URL.
        bundle.putParcelable("menu_type", new ShareInfo(str, username, str2));
        composeFragment.setArguments(bundle);
        this.fragment.showDialog(composeFragment);
    }
}
