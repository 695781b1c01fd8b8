/*
 * Holds the actions the audience screen triggers, each reading the wrapped AudienceFragment and
 * its two view models and then showing a dialog, launching view-model work or closing the screen.
 * Methods that start coroutines launch them in the audience view model's scope with an
 * ExceptionLogger, so the work is bound to that view model rather than to the call. Methods that
 * need data read the current LiveData value once and do nothing when it is null; nothing waits for
 * the value to arrive.
 */
package app.audience;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import app.coroutine.CoroutineLauncher;

import java.util.ArrayList;
import java.util.List;

import app.di2.ExceptionLogger;
import app.gift2.GiftMenuType;
import app.gift2.MovieGiftMenuDialog;
import app.rennezo.GiftSenderRankingDialog;
import app.rennezo.UserInfoDialogFragment;
import app.menu.ComposeFragment;
import app.menu.LiveShareData;
import app.ui.AndroidExtensionsKt;
import app.util.AppHelper;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.LiveDetail;
import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail;
import jp.co.oblato.fenleno.data.entity.response.Movie;
import jp.co.oblato.fenleno.data.entity.response.User;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;
import jp.co.oblato.fenleno.live.audience.AudienceFragment;
import jp.co.oblato.fenleno.live.audience.AudienceViewModel;
import jp.co.oblato.fenleno.live.service.AgoraService;
import kotlin.jvm.internal.Intrinsics;

public final class AudienceFragmentActions {
    public final AudienceFragment fragment;

    public AudienceFragmentActions(AudienceFragment audienceFragment) {
        this.fragment = audienceFragment;
    }

    /**
     * Stops the streaming service first, then finishes the host activity. Both steps check for a
     * null activity, so a call after the fragment has left its activity does nothing.
     */
    public final void stopServiceAndFinish() {
        AudienceFragment audienceFragment = this.fragment;
        Context context = audienceFragment.getActivity();
        if (context != null) {
            context.stopService(new Intent(audienceFragment.getActivity(), AgoraService.class));
        }
        FragmentActivity activity = audienceFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Shows the gift menu in LIVE mode, then starts the pending check on the audience view model.
     * Showing the dialog does not wait for that check.
     */
    public final void openLiveFragment() {
        int i = AudienceFragment.VERSION;
        GiftMenuType type = GiftMenuType.LIVE;
        Intrinsics.checkNotNullParameter(type, "type");
        MovieGiftMenuDialog movieGiftMenuDialog = new MovieGiftMenuDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_KEY_TYPE", type);
        movieGiftMenuDialog.setArguments(bundle);
        this.fragment.showDialogFragment(movieGiftMenuDialog);
        AudienceViewModel audienceViewModel = this.fragment.getAudienceViewModel();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(audienceViewModel), new ExceptionLogger(17), null, (scope, continuation) -> CheckPendingCoroutineKt.checkPendingCoroutine(audienceViewModel, (kotlin.coroutines.Continuation) continuation), 2);
    }

    /**
     * Devices below API level 25 only get a "not supported" toast. On a detached fragment the
     * toast is skipped and nothing else happens.
     */
    public final void checkDeviceAndStartLive() {
        int i = Build.VERSION.SDK_INT;
        if (i < 25) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                AndroidExtensionsKt.showToastRes(R.string.error_live_not_supported_device, activity);
            }
        } else {
            int i2 = AudienceFragment.VERSION;
            AudienceViewModel audienceViewModel = this.fragment.getAudienceViewModel();
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(audienceViewModel), new ExceptionLogger(18), null, (scope, continuation) -> CheckDataAvailableCoroutineKt.checkDataAvailableCoroutine(audienceViewModel, (kotlin.coroutines.Continuation) continuation), 2);
        }
    }

    /**
     * Uses the match detail's user first and shows the profile dialog for it. It falls back to the
     * movie owner's info dialog only when there is no match detail or it has no user, and does
     * nothing if neither is available.
     */
    public final void openOwnerProfile() {
        int i = AudienceFragment.VERSION;
        AudienceFragment audienceFragment = this.fragment;
        LiveMatchDetail liveMatchDetail = audienceFragment.getLiveViewModel().matchDetail.getValue();
        if (liveMatchDetail != null) {
            UserDetail user = liveMatchDetail.getUser();
            if (user != null) {
                audienceFragment.showUserProfileDialog(user);
                return;
            }
        }
        Movie movie = (Movie) audienceFragment.getLiveViewModel().movie.getValue();
        if (movie != null) {
            User owner = movie.getOwner();
            if (owner != null) {
                audienceFragment.showDialogFragment(AppHelper.newUserInfoDialogFragment(owner, false, true));
            }
        }
    }

    public final void showLiveDetailMenu() {
        int i = AudienceFragment.VERSION;
        LiveDetail liveDetail = this.fragment.getAudienceViewModel().liveDetail.getValue();
        if (liveDetail != null) {
            ComposeFragment composeFragment = new ComposeFragment();
            Bundle bundle = new Bundle();
            // The live detail is wrapped in LiveShareData so the compose menu receives it as a
            // single Parcelable.
            bundle.putParcelable("menu_type", new LiveShareData(liveDetail));
            composeFragment.setArguments(bundle);
            this.fragment.showDialogFragment(composeFragment);
        }
    }

    public final void showRankingUsers() {
        int i = AudienceFragment.VERSION;
        List list = this.fragment.getLiveViewModel().rankingUsers.getValue();
        if (list != null) {
            GiftSenderRankingDialog giftSenderRankingDialog = new GiftSenderRankingDialog();
            Bundle bundle = new Bundle();
            // The list is copied into an ArrayList because putParcelableArrayList accepts only
            // that type.
            bundle.putParcelableArrayList("ARG_KEY_RANKING_USERS", new ArrayList<>(list));
            giftSenderRankingDialog.setArguments(bundle);
            this.fragment.showDialogFragment(giftSenderRankingDialog);
        }
    }

    public final void bindViewerCount() {
        int i = AudienceFragment.VERSION;
        Integer num = this.fragment.getLiveViewModel().viewerCount.getValue();
        // Without a viewer count the match is not joined at all; the handler receives the fragment
        // so join results can reach the screen.
        if (num != null) {
            this.fragment.getAudienceViewModel().joinMatch(num, new AudienceEventHandler(this.fragment, 0));
        }
    }
}
