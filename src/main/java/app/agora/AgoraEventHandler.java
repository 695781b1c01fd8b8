/*
 * Relays RTC engine callbacks to the live screen reached through the owning AgoraPlayer. Most
 * callbacks read owner.activity and do nothing when it is null. Otherwise they cast it to
 * LiveActivity and update its view model or an audio pulse. Remote join and offline events keep
 * owner.listeners as the set of known uids and post ViewerListUpdater tasks to the main looper,
 * which add or remove the matching VideoSurfaceHolder. Joining stores the uid in
 * owner.pendingErrorCode and leaving clears it.
 */
package app.agora;

import android.os.Handler;
import android.os.Looper;

import app.dialog.followmessage.AudioOnlyViewHolder;
import app.dialog.followmessage.OutlinePaintState;

import dalnobex.LiveRole;
import dalnobex.VideoSurfaceHolder;

import io.agora.rtc2.ClientRoleOptions;
import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.response.UserDetail;
import jp.co.oblato.fenleno.live.LiveActivity;
import jp.co.oblato.fenleno.live.LiveViewModel;

import kotlin.Unit;
import timber.log.Timber;

public final class AgoraEventHandler extends IRtcEngineEventHandler {
    public final AgoraPlayer owner;

    public AgoraEventHandler(AgoraPlayer agoraPlayer) {
        this.owner = agoraPlayer;
    }

    /**
     * Speakers are handled one at a time. A uid with no holder, or a holder with no renderer or
     * paint state, is skipped, so that speaker's volume is dropped.
     */
    @Override
    public final void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfoArr, int i) {
        Object value;
        Intrinsics.checkNotNullParameter(audioVolumeInfoArr, "speakers");
        ArtistItemListener artistItemListener = this.owner.activity;
        if (artistItemListener != null) {
            // The cast assumes the attached listener is a LiveActivity; any other implementation
            // throws ClassCastException here and in the other callbacks.
            LiveActivity liveActivity = (LiveActivity) artistItemListener;
            for (IRtcEngineEventHandler.AudioVolumeInfo audioVolumeInfo : audioVolumeInfoArr) {
                // uid 0 is the local user
                if (audioVolumeInfo.uid == 0) {
                    AudioOnlyViewHolder audioOnlyViewHolder = liveActivity.localAudioViewHolder;
                    if (audioOnlyViewHolder != null) {
                        int i2 = audioVolumeInfo.volume;
                        OutlinePaintState outlinePaintState = audioOnlyViewHolder.audioView.pulseState;
                        if (outlinePaintState != null) {
                            // The volume becomes the pulse outline's target alpha. It is skipped
                            // when the view holder or its paint state is null.
                            outlinePaintState.targetAlpha = i2;
                        }
                    }
                } else {
                    // Linear search for the first holder whose surfaceId equals the speaker uid;
                    // value stays null when the loop runs out, e.g. speaker uid 42 with holders 7
                    // and 9 updates nothing.
                    Iterator it = liveActivity.surfaceHolders.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            value = null;
                            break;
                        } else {
                            value = it.next();
                            if (((VideoSurfaceHolder) value).surfaceId == audioVolumeInfo.uid) {
                                break;
                            }
                        }
                    }
                    VideoSurfaceHolder videoSurfaceHolder = (VideoSurfaceHolder) value;
                    if (videoSurfaceHolder != null) {
                        AudioOnlyViewHolder audioOnlyViewHolder2 = videoSurfaceHolder.renderer;
                        if (audioOnlyViewHolder2 != null) {
                            int i3 = audioVolumeInfo.volume;
                            OutlinePaintState outlinePaintState2 = audioOnlyViewHolder2.audioView.pulseState;
                            if (outlinePaintState2 != null) {
                                outlinePaintState2.targetAlpha = i3;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The second argument is the new role. Its int is matched against each LiveRole's toInt, and
     * an unmatched value falls back to AUDIENCE before the view model is set and the video views
     * are refreshed.
     */
    @Override
    public final void onClientRoleChanged(int i, int i2, ClientRoleOptions clientRoleOptions) {
        ArtistItemListener artistItemListener = this.owner.activity;
        if (artistItemListener != null) {
            LiveRole liveRole = null;
            for (LiveRole role : LiveRole.values()) {
                if (role.toInt() == i2) {
                    liveRole = role;
                    break;
                }
            }
            if (liveRole == null) {
                liveRole = LiveRole.AUDIENCE;
            }
            LiveActivity liveActivity = (LiveActivity) artistItemListener;
            Intrinsics.checkNotNullParameter(liveRole, "userRole");
            liveActivity.getViewModel().userRole = liveRole;
        }
        ArtistItemListener artistItemListener2 = this.owner.activity;
        if (artistItemListener2 != null) {
            ((LiveActivity) artistItemListener2).refreshVideoViews();
        }
    }

    @Override
    public final void onError(int i) {
        ArtistItemListener artistItemListener = this.owner.activity;
        if (artistItemListener != null) {
            Timber.Forest.d("[]");
        }
    }

    /**
     * The second argument is logged, stored in owner.pendingErrorCode before the activity check,
     * and handed to onJoinedChannel. onLeaveChannel resets the stored value to null.
     */
    @Override
    public final void onJoinChannelSuccess(String str, int i, int i2) {
        Intrinsics.checkNotNullParameter(str, "channel");
        Timber.Forest.i("[%s]", i);
        AgoraPlayer agoraPlayer = this.owner;
        this.owner.pendingErrorCode = Integer.valueOf(i);
        ArtistItemListener artistItemListener = this.owner.activity;
        if (artistItemListener != null) {
            ((LiveActivity) artistItemListener).onJoinedChannel(i);
        }
    }

    @Override
    public final void onLeaveChannel(IRtcEngineEventHandler.RtcStats rtcStats) {
        this.owner.pendingErrorCode = null;
    }

    @Override
    public final void onNetworkQuality(int i, int i2, int i3) {
        ArtistItemListener artistItemListener;
        // only the local user's quality (uid 0) is tracked
        if (i != 0 || (artistItemListener = this.owner.activity) == null) {
            return;
        }
        // Quality values 4, 5 and 6 map to true and all others to false, e.g. 2 gives false. The
        // LiveData is posted only when the value differs, so unchanged reports post nothing.
        boolean z = i2 == 4 || i2 == 5 || i2 == 6;
        LiveActivity liveActivity = (LiveActivity) artistItemListener;
        if (!Intrinsics.areEqual(liveActivity.getViewModel().isSpeakerOn.getValue(), Boolean.valueOf(z))) {
            liveActivity.getViewModel().isSpeakerOn.postValue(Boolean.valueOf(z));
        }
    }

    /**
     * Marks isSpeaking, then posts onBlockClick only when viewerCount is above 2, the role is
     * BROADCASTER and the user detail id differs from the current user id. For example, count 3,
     * broadcaster, id 5 versus 7 posts it; a null viewerCount makes checkNotNull throw.
     */
    @Override
    public final void onRejoinChannelSuccess(String str, int i, int i2) {
        Intrinsics.checkNotNullParameter(str, "channel");
        Timber.Forest.i("[%s]", i);
        ArtistItemListener artistItemListener = this.owner.activity;
        if (artistItemListener != null) {
            LiveViewModel liveViewModelT = ((LiveActivity) artistItemListener).getViewModel();
            liveViewModelT.isSpeaking = true;
            Object value = liveViewModelT.viewerCount.getValue();
            Intrinsics.checkNotNull(value);
            if (((Number) value).intValue() <= 2 || liveViewModelT.userRole != LiveRole.BROADCASTER) {
                return;
            }
            UserDetail userDetail = liveViewModelT.userDetail.getValue();
            // With no user detail the left side is null, so onBlockClick is posted unless
            // getCurrentUserId also returns null.
            if (Intrinsics.areEqual(userDetail != null ? Integer.valueOf(userDetail.getId()) : null, liveViewModelT.getCurrentUserId())) {
                return;
            }
            liveViewModelT.onBlockClick.postValue(Unit.INSTANCE);
        }
    }

    /**
     * CPU usage of 90 or more posts true to the comments LiveData and anything lower posts false,
     * e.g. 89.5 gives false. A post happens only on a change.
     */
    @Override
    public final void onRtcStats(IRtcEngineEventHandler.RtcStats rtcStats) {
        Intrinsics.checkNotNullParameter(rtcStats, "stats");
        ArtistItemListener artistItemListener = this.owner.activity;
        if (artistItemListener != null) {
            boolean z = rtcStats.cpuTotalUsage >= 90.0d;
            LiveActivity liveActivity = (LiveActivity) artistItemListener;
            if (Intrinsics.areEqual(liveActivity.getViewModel().comments.getValue(), Boolean.valueOf(z))) {
                return;
            }
            liveActivity.getViewModel().comments.postValue(Boolean.valueOf(z));
        }
    }

    /**
     * The listeners check drops repeated join events for a uid, so only the first one posts a kind
     * 0 update. That update runs on the main looper whichever thread delivered the callback.
     */
    @Override
    public final void onUserJoined(int i, int i2) {
        Timber.Forest.i("[%s, %s]", i, i2);
        AgoraPlayer agoraPlayer = this.owner;
        if (agoraPlayer.listeners.contains(Integer.valueOf(i))) {
            return;
        }
        agoraPlayer.listeners.add(Integer.valueOf(i));
        new Handler(Looper.getMainLooper()).post(new ViewerListUpdater(agoraPlayer, i, 0));
    }

    /**
     * remove returns true only for a known uid, so an offline event for an unseen uid posts
     * nothing. Otherwise a kind 1 update removes its holder on the main thread.
     */
    @Override
    public final void onUserOffline(int i, int i2) {
        Timber.Forest.i("[%s]", i);
        AgoraPlayer agoraPlayer = this.owner;
        if (this.owner.listeners.remove(Integer.valueOf(i))) {
            new Handler(Looper.getMainLooper()).post(new ViewerListUpdater(this.owner, i, 1));
        }
    }
}
