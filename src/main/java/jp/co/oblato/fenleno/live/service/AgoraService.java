/*
 * Runs an AgoraPlayer inside a foreground service and publishes it through a media session and a
 * playback notification. onCreate builds the player and suspends Adjust tracking and presence
 * syncing. onDestroy releases the player and session and resumes both. showNotification reads the
 * player, so it has to run after onCreate. Its close action sends ServiceCommand.FINISH back to
 * this service, and onStartCommand turns that into an asynchronous stop launched in
 * applicationScope.
 */
package jp.co.oblato.fenleno.live.service;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.app.NotificationCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaStyleNotificationHelper;
import androidx.media3.ui.R;

import com.adjust.sdk.Adjust;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.agora.AgoraBinder;
import app.agora.AgoraPlayer;
import app.agora.AgoraServiceStopper;
import app.agora.HiltServiceBase;
import app.agora.ServiceCommand;
import app.event2.EventEmitter;
import app.coroutine.CoroutineLauncher;
import app.ui.NotificationHelper;
import app.util.AppHelper;

import jp.co.oblato.fenleno.core.util.PresenceManager;
import jp.co.oblato.fenleno.data.entity.response.LiveDetail;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

// Foreground service that plays a live stream and shows its media notification
@StabilityInferred(parameters = 0)
public final class AgoraService extends HiltServiceBase {
    /**
     * Public, non-final fields assigned outside this class. presenceManager is read in onCreate
     * just after super.onCreate(), so it must be set by then.
     */
    public EventEmitter eventBus;
    public CoroutineScope applicationScope;
    public PresenceManager presenceManager;
    public AgoraPlayer player;
    public MediaSession mediaSession;
    /**
     * Each onBind call returns this one binder, which was built around this service.
     */
    public final AgoraBinder binder = new AgoraBinder(this);

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // The player exists only after onCreate, so getPlayer returns null before it.
            this.player = new AgoraPlayer(this);
        } catch (Exception e) {
            // The engine's checked exception goes on unchecked, as from Kotlin.
            throw new RuntimeException(e);
        }
        PresenceManager presenceManager = this.presenceManager;
        // Paired with Adjust.onResume in onDestroy, so tracking stays paused for the service's
        // whole lifetime.
        Adjust.onPause();
        // Pause presence updates and cancel the running job
        if (!presenceManager.suppressed) {
            // The suppressed flag makes a repeat of this block do nothing and tells onDestroy that
            // syncing has to be restored.
            presenceManager.suppressed = true;
            Job job = presenceManager.pendingJob;
            if (job != null) {
                job.cancel(null);
            }
            presenceManager.pendingJob = null;
        }
    }

    @Override
    public void onDestroy() {
        // Assumes onCreate succeeded; if player construction threw, player is still null here.
        this.getPlayer().release();
        MediaSession session = this.mediaSession;
        if (session != null) {
            session.release();
        }

        PresenceManager presenceManager = this.presenceManager;
        Adjust.onResume();
        // Undoes onCreate only while the flag is still set, and restarts syncing through
        // scheduleSync.
        if (presenceManager.suppressed) {
            presenceManager.suppressed = false;
            presenceManager.scheduleSync();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without EXTRA_ACTION, goes to the base class; only an intent
        // carrying a ServiceCommand is handled here.
        ServiceCommand command = (ServiceCommand) (intent != null ? intent.getSerializableExtra("EXTRA_ACTION") : null);
        if (command != null) {
            switch (command) {
                case FINISH:
                    // The stop runs in applicationScope rather than a scope owned by the service,
                    // so it can finish after this call returns.
                    CoroutineLauncher.launch(this.applicationScope, null, null, (scope, continuation) -> new AgoraServiceStopper(this).stop((kotlin.coroutines.Continuation) continuation), 3);
                    // Returns Service.START_NOT_STICKY. Any ServiceCommand value other than FINISH
                    // reaches the default branch and throws.
                    return 2;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            return super.onStartCommand(intent, flags, startId);
        }
    }

    public final void showNotification(LiveDetail live) {
        MediaMetadata metadata = new MediaMetadata.Builder()
                .setTitle(live.getTitle())
                .setArtist(live.getOwner().getUsername())
                .build();
        MediaItem mediaItem = new MediaItem.Builder().setMediaMetadata(metadata).build();
        // Putting the title and owner name on the player's media item lets the media session show
        // them as metadata.
        this.getPlayer().setMediaItem(mediaItem);
        int icon = R.drawable.exo_notification_stop;
        String label = this.getString(jp.co.oblato.fenleno.R.string.action_close);
        Intent finishIntent = new Intent(this, AgoraService.class);
        finishIntent.putExtra("EXTRA_ACTION", ServiceCommand.FINISH);
        // Request codes 0 (service) and 1 (activity) keep the two PendingIntents apart.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one. FLAG_IMMUTABLE is required
        // from Android 12 onward.
        PendingIntent cancelIntent = PendingIntent.getService(this, 0, finishIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Action action = new NotificationCompat.Action(icon, label, cancelIntent);
        Intent liveIntent = AppHelper.createLiveIntent(this, live.getId(), live.getOwner().toUser(), live.getGroup(), null, null);
        PendingIntent activityIntent = PendingIntent.getActivity(this, 1, liveIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        MediaSession session = this.mediaSession;
        // The session is built once and then reused, so its session activity stays the intent of
        // the first live passed to this method.
        if (session == null) {
            session = new MediaSession.Builder(this, this.getPlayer())
                    .setSessionActivity(activityIntent)
                    .setId("live")
                    .build();
            this.mediaSession = session;
        }

        String title = live.getTitle();
        String subtitle = live.getOwner().getUsername();
        Notification notification = NotificationHelper.INSTANCE.buildDetailedNotification(this, NotificationHelper.INSTANCE.getPlaybackChannel(),
                title, subtitle, jp.co.oblato.fenleno.R.drawable.ic_notification_playback, liveIntent, action,
                null, new MediaStyleNotificationHelper.MediaStyle(session), false);
        // From Android 12, startForeground can throw when the app is in the background. That error
        // is recorded in Crashlytics and the service keeps running without foreground status.
        // Using notification id 3 in both branches means a repeat call replaces the same
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                this.startForeground(3, notification);
            } catch (ForegroundServiceStartNotAllowedException exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        } else {
            this.startForeground(3, notification);
        }

    }

    public final AgoraPlayer getPlayer() {
        return this.player;
    }
}
