package app.ui;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import app.agora.AgoraPlayer;

import app.settings.v_2;

import jp.co.oblato.fenleno.live.LiveActivity;
import jp.co.oblato.fenleno.live.LiveViewModel;
import jp.co.oblato.fenleno.live.service.AgoraService;

/**
 * One listener type for two owners: kind 0 expects an AudioController, and any other kind a
 * LiveActivity. A target of the wrong type fails the cast.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (kind) {
            default:
                LiveActivity activity;
                activity = (LiveActivity) target;
                int requestCode = LiveActivity.REQUEST_CODE;
                v_2.o(activity, "this$0");
                LiveViewModel viewModel = activity.getViewModel();
                AgoraPlayer player = null;
                AgoraService agoraService;
                // The three negative codes mute remote audio and 1 unmutes it. Other codes change
                // nothing, and so does a missing service or player.
                switch (focusChange) {
                    case -3:
                    case -2:
                    case -1:
                        agoraService = viewModel.agoraService;
                        if (agoraService != null) {
                            player = agoraService.getPlayer();
                        }
                        if (player != null) {
                            player.setRemoteAudioEnabled(false);
                        }
                        break;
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

            case 0:
                AudioController controller = (AudioController) target;
                v_2.o(controller, "this$0");
                // Only this change abandons focus.
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    // From API 26 the stored AudioFocusRequest is handed over. Below that, the
                    // listener must be the same one used when focus was requested.
                    if (Build.VERSION.SDK_INT >= 26) {
                        AudioManager service = controller.audioManager;
                        AudioFocusRequest request = (AudioFocusRequest) controller.volumeState.getValue();
                        androidx.core.view.h_2.r(service, request);
                    } else {
                        AudioManager service = controller.audioManager;
                        AudioManager.OnAudioFocusChangeListener listener = controller.volumeObserver;
                        service.abandonAudioFocus(listener);
                    }
                }
                return;
        }
    }

    public AudioFocusListener(Object obj, int id) {
        kind = id;
        target = obj;
    }
}
