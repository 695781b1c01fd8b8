/*
 * Receives bind and unbind callbacks for the live-streaming service and drives the LiveActivity in
 * target. On connect, and only if the bound service has a player and the view model is not yet
 * joined, it stores the service on the view model. It then prepares the player for the user's
 * role, enables video, picks the default remote stream type, applies the selected beauty effect to
 * the camera preview, and joins the channel when credentials exist. On disconnect it clears the
 * stored service and destroys the RTC engine.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.agora.AgoraBinder;
import app.agora.AgoraPlayer;
import app.live.broadcaster.CameraPreviewView;
import app.sing.BeautyLevel;

import dalnobex.LiveRole;
import dalnobex.VideoQualityLoader;

import io.agora.rtc2.RtcEngine;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.VideoQuality;
import jp.co.oblato.fenleno.data.entity.response.LiveCredentials;
import jp.co.oblato.fenleno.live.LiveActivity;
import jp.co.oblato.fenleno.live.LiveViewModel;
import jp.co.oblato.fenleno.live.service.AgoraService;

import app.coroutine.CoroutineLauncher;


/**
 * Kind 0 always throws, and any other kind expects a LiveActivity.
 */
public final class ServiceConnectionImpl implements ServiceConnection {
    // Selects which kind of owner the target is and how the callbacks handle it.
    public final int kind;
    /**
     * Cast on every callback with a non-zero kind, so an object of the wrong type throws
     * ClassCastException there.
     */
    public final Object target;

    /**
     * Both constructors set the same fields; only the argument order differs.
     */
    public ServiceConnectionImpl(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public ServiceConnectionImpl(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // Remote stream type used when low video quality is requested.
        int retry = 1;
        switch (kind) {
            case 0:
                Thread.currentThread();
                ComposeHelpers.throwClassCast(target);
                throw null;
            default:
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(binder, "binder");
                // The binder is cast to AgoraBinder, so a binder from any other service would
                // throw ClassCastException.
                LiveActivity activity = (LiveActivity) target;
                // Checked first, so when there is no player, the view model's service stays unset
                // and nothing else runs.
                if (((AgoraBinder) binder).service.getPlayer() == null) {
                    // The service has no RTC engine: no video or audio, and the error is shown.
                    activity.showError(null);
                } else if (!activity.getViewModel().isJoined) {
                    // Runs only while not joined; the service is stored first because every later
                    // step reads it back from the view model.
                    activity.getViewModel().agoraService = ((AgoraBinder) binder).service;
                    LiveRole userRole = activity.getViewModel().userRole;
                    // With a null role, player setup and stream-type selection are skipped, but
                    // the beauty effect and channel join still run.
                    if (userRole != null) {
                        LiveViewModel model = activity.getViewModel();
                        AgoraService agoraService = model.agoraService;
                        if (agoraService != null) {
                            AgoraPlayer agoraPlayer = agoraService.getPlayer();
                            Object value2 = model.isAudioEnabled.getValue();
                            // Throws NullPointerException if the audio setting holds no value yet.
                            Intrinsics.checkNotNull(value2);
                            boolean audioEnabled = ((Boolean) value2).booleanValue();
                            agoraPlayer.activity = activity;
                            switch (userRole) {
                                case BROADCASTER:
                                    agoraPlayer.startBroadcasting(audioEnabled);
                                    break;
                                case AUDIENCE:
                                    agoraPlayer.resetState();
                                    break;
                            }
                            // Video is enabled for both roles, audience included.
                            agoraPlayer.rtcEngine.enableVideo();
                        }
                        switch (userRole) {
                            case BROADCASTER:
                                AgoraService agoraService2 = model.agoraService;
                                if (agoraService2 != null) {
                                    AgoraPlayer getPlayer = agoraService2.getPlayer();
                                    // Broadcasters always use HIGH; since HIGH is not LOW, retry
                                    // becomes 0.
                                    VideoQuality videoQuality = VideoQuality.HIGH;
                                    Intrinsics.checkNotNullParameter(videoQuality, "videoQuality");
                                    if (videoQuality != VideoQuality.LOW) {
                                        retry = 0;
                                    }
                                    getPlayer.rtcEngine.setRemoteDefaultVideoStreamType(retry);
                                    break;
                                }
                                break;
                            case AUDIENCE:
                                // The audience's quality comes from VideoQualityLoader run through
                                // CoroutineLauncher.runBlocking; LOW keeps retry at 1, and any
                                // other value sets it to 0.
                                VideoQuality videoQuality2 = (VideoQuality) CoroutineLauncher.runBlocking(new VideoQualityLoader(model));
                                AgoraService agoraService3 = model.agoraService;
                                if (agoraService3 != null) {
                                    AgoraPlayer getPlayer2 = agoraService3.getPlayer();
                                    Intrinsics.checkNotNullParameter(videoQuality2, "videoQuality");
                                    if (videoQuality2 != VideoQuality.LOW) {
                                        retry = 0;
                                    }
                                    getPlayer2.rtcEngine.setRemoteDefaultVideoStreamType(retry);
                                    break;
                                }
                                break;
                        }
                    }
                    CameraPreviewView it = activity.getCameraPreview();
                    if (it != null) {
                        Object value1 = activity.getEffectViewModel().selectedBeautyEffect.getValue();
                        // Throws NullPointerException when no beauty effect is selected yet.
                        Intrinsics.checkNotNull(value1);
                        it.setBeautyEffect((BeautyLevel) value1);
                    }
                    // Joining comes last, after role setup and the beauty effect; without
                    // credentials, the player is configured but no channel is joined.
                    LiveCredentials credentials = activity.getViewModel().liveCredentials.getValue();
                    if (credentials != null) {
                        AgoraService agoraService4 = activity.getViewModel().agoraService;
                        if (agoraService4 != null) {
                            AgoraPlayer player = agoraService4.getPlayer();
                            player.joinChannel(credentials);
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        switch (kind) {
            case 0:
                Thread.currentThread();
                ComposeHelpers.throwClassCast(target);
                throw null;
            default:
                Intrinsics.checkNotNullParameter(name, "name");
                LiveActivity activity = (LiveActivity) target;
                // Clears the stored service, then destroys the static RTC engine whatever the
                // role.
                activity.getViewModel().agoraService = null;
                RtcEngine.destroy();
                break;
        }
    }

    // Always throws: a ClassCastException for a non-null target, otherwise a NullPointerException.
    public final boolean throwUnsupported(String str) {
        ComposeHelpers.throwClassCast(this.target);
        throw null;
    }
}
