/*
 * Turns a live stream's remote audio off and on as the app loses and regains audio focus. On each
 * change it gets the target activity's view model and uses the Agora service's player only if both
 * the service and the player exist.
 */
package app.ui;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import app.agora.AgoraPlayer;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.live.LiveActivity;
import jp.co.oblato.fenleno.live.LiveViewModel;
import jp.co.oblato.fenleno.live.service.AgoraService;

/**
 * The live screen's audio focus listener: the target is the LiveActivity whose remote audio
 * follows the focus.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Stored, but the switch has only a default branch, so every kind treats the target as a
     * LiveActivity.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (kind) {
            default:
                LiveActivity activity;
                activity = (LiveActivity) target;
                int requestCode = LiveActivity.REQUEST_CODE;
                // A null target fails here, and a target of another type has already failed the
                // cast above.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LiveViewModel viewModel = activity.getViewModel();
                AgoraPlayer player = null;
                AgoraService agoraService;
                switch (focusChange) {
                    // -3, -2 and -1 are AudioManager's duckable transient, transient and permanent
                    // focus losses; all three mute remote audio fully instead of ducking it.
                    case -3:
                    case -2:
                    case -1:
                        agoraService = viewModel.agoraService;
                        // With no service or no player yet, the change is ignored and is not
                        // replayed later.
                        if (agoraService != null) {
                            player = agoraService.getPlayer();
                        }
                        if (player != null) {
                            player.setRemoteAudioEnabled(false);
                        }
                        break;
                    // 1 is AUDIOFOCUS_GAIN; other values, such as the transient gains, change
                    // nothing. Example: -2 and then 1 mutes and then unmutes.
                    case 1:
                        agoraService = viewModel.agoraService;
                        if (agoraService != null) {
                            player = agoraService.getPlayer();
                        }
                        if (player != null) {
                            player.setRemoteAudioEnabled(true);
                        }
                        break;
                }
                return;

        }
    }

    public AudioFocusListener(Object obj, int id) {
        kind = id;
        target = obj;
    }
}
