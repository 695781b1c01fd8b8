/*
 * Packs many unrelated callbacks into one object that holds a target and an integer tag. Each
 * interface method casts the target to the type it needs and, where it switches on the tag, picks
 * a branch by it. Branches cover UI reactions (finishing activities, reloading web views, resizing
 * aspect-ratio layouts, loading a picked image URI), player listener dispatch, component
 * construction, local event-store maintenance, an HTTP POST of a gzip-compressed JSON body, and
 * unpacking of a registration task result. Calls share no state beyond the two final fields. The
 * creator must pair each tag with a target of the matching type, because any tag not listed in a
 * switch runs that switch's default branch.
 */
package androidx.activity.result;

import app.libraries.LibraryVersions;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.play.core.splitinstall.w_2;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.messaging.b0_2;
import com.google.firebase.messaging.c0_2;
import com.google.firebase.messaging.d0_2;
import com.google.firebase.messaging.s_2;

import duet.DialogRequestDuetBinding;
import duet.ValueListener;

import appcore.AppInstance;

import movie.ui.LiveMovieFragment;

import app.ui.databinding.MoviePlayerBinding;

import app.lorneMex.databinding.LorneMexBinding;

import artist.ArtistBinding;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import app.tasks.TaskImpl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import shape.CameraIdHolder;
import shape.BaseCheerDialogFragment;
import shape.EventDetailIcons;

import guard.ArtistItemListener;

import inject.ComponentProvider;
import inject.ProviderHandler;

import components.InstanceFactory;
import components.QualifiedType;

import common.ComponentLookup;
import common.ServerResponse;

import reporting.ReportConsumer;
import reporting.ReportController;

import metrics.MetricsReport;

import callbacks.MetricsCursorReader;

import time.Clock;

import scheduling.Rescheduler;
import scheduling.StoreInitializer;
import scheduling.WorkScheduler;

import rpc.RegistrationRpc;

import logging.TransportLog;

import transport.Encoding;

import backend.HttpRequest;
import backend.HttpResponse;
import backend.TransportBackend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.ForceUpdateActivity;
import jp.co.oblato.fenleno.auth.TwitterWebViewActivity;
import jp.co.oblato.fenleno.auth.login.AppleLoginWebViewActivity;
import jp.co.oblato.fenleno.auth.signup.sms.SmsSignupActivity;
import jp.co.oblato.fenleno.auth.signup.sns.SnsSignUpActivity;
import jp.co.oblato.fenleno.lornemex.LorneMexActivity;

import slots.EditEventSlotContent;

import dialogs.DialogDefaults;

import persistence.BaseFragment;
import persistence.LocalEventStore;
import persistence.MetadataEntry;
import persistence.MetricsStore;
import persistence.PurgeableStore;
import persistence.StoreOperation;

// Shared callback object; the tag selects which behaviour each callback runs.
public final class a_2 implements ActivityResultCallback, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, ListenerSet.Event, AsyncFunction, ListenerSet.IterationFinishedEvent, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, BinarySearchSeeker.SeekTimestampConverter, ArtistItemListener, BaseFragment, AccessibilityManagerCompat.TouchExplorationStateChangeListener, BaseCheerDialogFragment, ProviderHandler, Continuation, OnFailureListener, SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener, InstanceFactory, OnCompleteListener, AspectRatioFrameLayout.AspectRatioListener {

    /**
     * Chooses the branch in methods that switch on it. The same number can mean different branches
     * in different methods, and any unlisted value takes the default branch.
     */
    public final int tag;
    /**
     * Receiver or data for the callback. Its required runtime type depends on both the method
     * called and the tag, and a mismatch only shows up as a ClassCastException when the callback
     * runs.
     */
    public final Object target;

    /**
     * Stores both values as given with no checks, so a wrong tag and target pairing is only
     * detected when a callback fires.
     */
    public a_2(Object obj, int tag) {
        this.tag = tag;
        this.target = obj;
    }

    /**
     * Forwards the value only when the binding has a listener, so changes made before a listener
     * is attached are dropped rather than queued.
     */
    public final void onValueChanged(double value) {
        DialogRequestDuetBinding dialogRequestDuetBinding = (DialogRequestDuetBinding) this.target;
        // Throws a null-parameter exception if the target is null, before the listener field is
        // read.
        Intrinsics.checkNotNullParameter(dialogRequestDuetBinding, "this$0");
        ValueListener valueListener = dialogRequestDuetBinding.listener;
        if (valueListener != null) {
            valueListener.onValueChanged(value);
        }
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        // Ignores the tag: the target must always be a ListenableFuture, which is passed with the
        // input to a static helper.
        return SimpleBasePlayer.K((ListenableFuture) this.target, obj);
    }

    @Override // shape.BaseCheerDialogFragment
    public final EventDetailIcons scaleToFit(EventDetailIcons eventDetailIcons) {
        CameraIdHolder cameraIdHolder;
        // Ignores the tag; the target rectangle is the reference area for sizing.
        RectF rectF = (RectF) this.target;
        RectF bounds = EditEventSlotContent.BOUNDS;
        // Reuses the input when it is already a CameraIdHolder, so no second conversion is
        // applied.
        if (eventDetailIcons instanceof CameraIdHolder) {
            cameraIdHolder = (CameraIdHolder) eventDetailIcons;
        } else {
            // Divides the icon's size in the rectangle by the rectangle's shorter side. For
            // example, size 50 in a 200 by 100 rectangle gives 50 / 100 = 0.5.
            cameraIdHolder = new CameraIdHolder(eventDetailIcons.getSize(rectF) / Math.min(rectF.width(), rectF.height()));
        }
        return cameraIdHolder;
    }

    @Override // components.InstanceFactory
    public final Object create(ComponentLookup lookup) {
        int tag = this.tag;
        Object obj = this.target;
        switch (tag) {
            case 0:
                // Tag 0 hands the registrar and the lookup to a static helper and returns whatever
                // it builds.
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) obj, lookup);
            default:
                QualifiedType executorType = (QualifiedType) obj;
                // Any other tag builds a ReportController from the lookup: the Context, the app
                // instance key, the set of all ReportConsumer components, a provider for
                // LibraryVersions, and the Executor registered under the qualifier held in the
                // target.
                return new ReportController((Context) lookup.get(Context.class), ((AppInstance) lookup.get(AppInstance.class)).getKey(), lookup.setOf(QualifiedType.of(ReportConsumer.class)), lookup.getProvider(LibraryVersions.class), (Executor) lookup.getQualified(executorType));
        }
    }

    @Override // app.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // The task's outcome is never read in any branch, so success, failure and cancellation all
        // trigger the same action.
        int tag = this.tag;
        Object obj = this.target;
        switch (tag) {
            case 0:
                b0_2.a((Intent) obj);
                return;
            case 1:
                d0_2 d0Target = (d0_2) obj;
                int flag = c0_2.b;
                // Passes null, so nothing from the completed task is forwarded.
                d0Target.b.d(null);
                return;
            default:
                ((ScheduledFuture) obj).cancel(false);
                return;
        }
    }

    @Override // guard.ArtistItemListener
    public final Object execute() {
        int tag = this.tag;
        Object obj = this.target;
        switch (tag) {
            case 12:
                ((LocalEventStore) ((StoreInitializer) obj).store).inTransaction(new StoreOperation((LocalEventStore) ((StoreInitializer) obj).store, 0));
                return null;
            case 13:
                LocalEventStore metricsStore = (LocalEventStore) ((MetricsStore) obj);
                metricsStore.getClass();
                int flag = MetricsReport.DEFAULT_FLAG;
                s_2 builder = new s_2(3);
                HashMap hashMap = new HashMap();
                // Reads the dropped-event rows in one transaction. setTransactionSuccessful is
                // reached only when reading succeeds, and endTransaction in finally always
                // releases the database, even when the reader throws.
                SQLiteDatabase database = metricsStore.getDatabase();
                database.beginTransaction();
                MetricsReport report;
                try {
                    // Queries log source, reason and dropped count with no selection arguments.
                    // withCursor hands the cursor to a reader that shares the store, the map and
                    // the builder created above.
                    report = (MetricsReport) LocalEventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new MetricsCursorReader(metricsStore, hashMap, 3, builder));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return report;
            case 14:
                LocalEventStore purgeableStore = (LocalEventStore) ((PurgeableStore) obj);
                // The cutoff is the current time minus the configured maximum age. For example, a
                // time of 1,000,000 ms and a maximum age of 600,000 ms give 400,000.
                long cutoff = ((Clock) purgeableStore.clock).getTime() - purgeableStore.config.maxAgeMillis;
                // Runs the cutoff operation in a transaction and unboxes its Integer result, so a
                // null result would throw a NullPointerException.
                return ((Integer) purgeableStore.inTransaction(new androidx.media3.exoplayer.upstream.experimental.a_2(purgeableStore, cutoff))).intValue();
            default:
                Rescheduler rescheduler = (Rescheduler) obj;
                LocalEventStore pendingStore = (LocalEventStore) rescheduler.store;
                // Loads the pending entries in one transaction first. Scheduling then happens
                // outside it, once for each entry, passing 1 and false. An empty result schedules
                // nothing.
                for (DialogDefaults dialogDefaults : (Iterable<DialogDefaults>) pendingStore.inTransaction(new androidx.media3.extractor.mp3.a_2(26))) {
                    ((WorkScheduler) rescheduler.scheduler).schedule(dialogDefaults, 1, false);
                }
                return null;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int tag = this.tag;
        Object target = this.target;
        // The listener arrives as the argument. Tag 2 sends it the target Tracks; every other tag
        // sends it the target MediaMetadata.
        switch (tag) {
            case 2:
                SimpleBasePlayer.x((Tracks) target, (Player.Listener) obj);
                return;
            default:
                SimpleBasePlayer.R((MediaMetadata) target, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 0:
                // Tags 0 and 1 pass the raw result and the stored function to two different
                // helpers, so the target must be a Function1 for both.
                ActivityResultCallerKt.a(obj, (Function1) target);
                return;
            case 1:
                ActivityResultCallerKt.b(obj, (Function1) target);
                return;
            default:
                CropImageActivity cropActivity = (CropImageActivity) target;
                Uri uri = (Uri) obj;
                int flag = CropImageActivity.y;
                Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                // A null URI means nothing was picked. The activity sets result code 0
                // (RESULT_CANCELED), finishes, and the non-null check below skips the rest.
                if (uri == null) {
                    cropActivity.setResult(0);
                    cropActivity.finish();
                }
                if (uri != null) {
                    // The URI is saved on the activity before the permission check, and the load
                    // below reads it back from that field rather than from the local variable.
                    cropActivity.a = uri;
                    // When the helper returns true, read-storage permission is requested with
                    // request code 201 and the method returns without loading the image.
                    if (com.android.billingclient.api.d.h(cropActivity, uri)) {
                        cropActivity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 201);
                        return;
                    }
                    // Loads the image asynchronously only when the crop view exists. Otherwise the
                    // URI stays stored and nothing else happens.
                    CropImageView cropImageView = cropActivity.d_2;
                    if (cropImageView != null) {
                        cropImageView.setImageUriAsync(cropActivity.a);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // androidx.media3.ui.AspectRatioFrameLayout.AspectRatioListener
    public final void onAspectRatioUpdated(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch) {
        AspectRatioFrameLayout aspectRatioFrameLayout;
        int tag = this.tag;
        Object obj = this.target;
        switch (tag) {
            case 0:
                // Only the target ratio is applied; the natural ratio and the mismatch flag are
                // ignored in both branches.
                LorneMexActivity archiveActivity = (LorneMexActivity) obj;
                int archiveFlag = LorneMexActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(archiveActivity, "this$0");
                LorneMexBinding lorneMexBinding = archiveActivity.binding;
                // A binding that was never set throws an uninitialized-property exception. The
                // throw null after it is never reached and only ends the branch for Java's flow
                // rules.
                if (lorneMexBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                lorneMexBinding.aspectRatioLayout.setAspectRatio(targetAspectRatio);
                return;
            default:
                LiveMovieFragment movieFragment = (LiveMovieFragment) obj;
                int fragmentFlag = LiveMovieFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(movieFragment, "this$0");
                MoviePlayerBinding moviePlayerBinding = movieFragment.playerBinding;
                // Unlike the activity branch, a missing binding or layout is skipped silently
                // instead of throwing.
                if (moviePlayerBinding == null || (aspectRatioFrameLayout = moviePlayerBinding.aspectRatioLayout) == null) {
                    return;
                }
                aspectRatioFrameLayout.setAspectRatio(targetAspectRatio);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        // Ignores the tag and forwards the listener and the flags gathered during the iteration,
        // together with the player target, to a static helper.
        SimpleBasePlayer.a0((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long timeUs) {
        // Converts microseconds to a FLAC sample number from the stream's sample rate. For
        // example, 1,000,000 µs at 44,100 Hz is sample 44,100, so the seeker can search in sample
        // units.
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }

    @Override // app.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        int flag = ForceUpdateActivity.DEFAULT_FLAG;
        // Any failure shows the update dialog, whatever type it is. The exception is only checked
        // for null and is otherwise unused.
        ForceUpdateActivity forceUpdateActivity = (ForceUpdateActivity) this.target;
        Intrinsics.checkNotNullParameter(forceUpdateActivity, "this$0");
        Intrinsics.checkNotNullParameter(exception, "it");
        forceUpdateActivity.showUpdateDialog();
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int tag = this.tag;
        Object obj = this.target;
        switch (tag) {
            // Tag 28 finishes the SMS signup activity and any other tag finishes the SNS one. Both
            // return true, consuming the click whichever menu item was pressed.
            case 28:
                SmsSignupActivity smsActivity = (SmsSignupActivity) obj;
                int smsFlag = SmsSignupActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(smsActivity, "this$0");
                smsActivity.finish();
                return true;
            default:
                SnsSignUpActivity snsActivity = (SnsSignUpActivity) obj;
                int snsFlag = SnsSignUpActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(snsActivity, "this$0");
                snsActivity.finish();
                return true;
        }
    }

    @Override // persistence.BaseFragment
    public final Object transform(Object obj) {
        // Wraps both branches so that checked exceptions thrown inside, such as IOException from
        // the connection, reach the caller unwrapped through sneakyThrow.
        try {
            int tag = this.tag;
            Object target = this.target;
            switch (tag) {
                case 11:
                    // Tag 11 posts the request body through the backend and turns the HTTP outcome
                    // into an HttpResponse of status, redirect URL and wait time.
                    TransportBackend backend = (TransportBackend) target;
                    HttpRequest request = (HttpRequest) obj;
                    backend.getClass();
                    URL url = request.url;
                    String requestTag = TransportLog.tag("CctTransportBackend");
                    if (Log.isLoggable(requestTag, 4)) {
                        Log.i(requestTag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically; 301, 302 and 307 are returned
                    // below with their Location header instead.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, gzip stream first, which writes the gzip
                    // trailer before the response code is requested.
                    try (OutputStream outputStream = connection.getOutputStream();
                         GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        backend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new HttpResponse(400, null, 0L);
                    }
                    // Errors from reading the status are not caught here and propagate through the
                    // outer sneakyThrow.
                    int responseCode = connection.getResponseCode();
                    Integer statusCode = responseCode;
                    String statusTag = TransportLog.tag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", statusCode));
                    }
                    TransportLog.info("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    TransportLog.info("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
                    // A redirect returns its status and the Location URL with a zero wait time.
                    // For example, a 302 to a new host gives HttpResponse(302, that URL, 0).
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new HttpResponse(responseCode, new URL(connection.getHeaderField("Location")), 0L);
                    }
                    // Any other non-200 status, other 2xx codes included, is returned without a
                    // body or wait time.
                    if (responseCode != 200) {
                        return new HttpResponse(responseCode, null, 0L);
                    }
                    // Decompresses only when the server labels the response gzip. The body is
                    // parsed and only its waitMillis is kept.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                        return new HttpResponse(responseCode, null, ServerResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).waitMillis);
                    }
                default:
                    // Any tag other than 11 groups metadata rows into the target map, keyed by the
                    // id in column 0.
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) obj;
                    Encoding encoding = LocalEventStore.ENCODING;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(id);
                        // The first row for an id creates its set. Later rows with the same id add
                        // to that set, so one id can collect many entries.
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        // Builds each entry from columns 1 and 2. The result reaches the caller
                        // only through the mutated map, since null is returned.
                        set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        int tag = this.tag;
        Object obj = this.target;
        switch (tag) {
            case 26:
                TwitterWebViewActivity twitterActivity = (TwitterWebViewActivity) obj;
                int twitterFlag = TwitterWebViewActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(twitterActivity, "this$0");
                // Reloads the current page. Tag 26 uses the Twitter activity and any other tag the
                // Apple login activity; an unset web view throws instead of being skipped.
                WebView webView = twitterActivity.webView;
                if (webView != null) {
                    webView.reload();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            default:
                AppleLoginWebViewActivity appleActivity = (AppleLoginWebViewActivity) obj;
                int appleFlag = AppleLoginWebViewActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(appleActivity, "this$0");
                WebView webView2 = appleActivity.webView;
                if (webView2 != null) {
                    webView2.reload();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
        }
    }

    @Override // androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        ArtistBinding artistBinding = (ArtistBinding) this.target;
        TextView textView = artistBinding.textView;
        // Acts only when the text view exists and has input type 0 (TYPE_NULL, not editable).
        // Touch exploration on gives 2 (IMPORTANT_FOR_ACCESSIBILITY_NO) to the icon, and off gives
        // 1 (YES).
        if (textView != null && textView.getInputType() == 0) {
            int importance = enabled ? 2 : 1;
            ViewCompat.setImportantForAccessibility(artistBinding.iconView, importance);
        }
    }

    @Override // app.tasks.Continuation
    public final Object then(Task task) {
        try {
            switch (this.tag) {
                case 22:
                    // Tags 22 and 23 hand the task to static helpers with the coordinator or latch
                    // target and return their results.
                    return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
                case 23:
                    return Utils.c((CountDownLatch) this.target, task);
                default:
                    ((RegistrationRpc) this.target).getClass();
                    // Any other tag reads the finished task's state while holding its lock, so the
                    // complete flag, exception and result are seen together.
                    TaskImpl taskImpl = (TaskImpl) task;
                    Object result;
                    synchronized (taskImpl.lock) {
                        // The complete flag and a message go to a helper before any other state is
                        // read.
                        w_2.l(taskImpl.complete, "Task is not yet complete");
                        // Cancellation is checked first and wins over any stored exception. Then
                        // an IOException is rethrown as is, any other exception is wrapped in
                        // RuntimeExecutionException, and only a clean task yields its result.
                        if (taskImpl.canceled) {
                            throw new CancellationException("Task is already canceled.");
                        }
                        if (IOException.class.isInstance(taskImpl.exception)) {
                            throw IOException.class.cast(taskImpl.exception);
                        }
                        Exception exception = taskImpl.exception;
                        if (exception != null) {
                            throw new RuntimeExecutionException(exception);
                        }
                        result = taskImpl.result;
                    }
                    Bundle bundle = (Bundle) result;
                    // A missing result bundle is reported as SERVICE_NOT_AVAILABLE.
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // Prefers registration_id, then unregistered. If both are missing, an error of
                    // RST becomes INSTANCE_ID_RESET, a missing error logs the whole bundle and
                    // throws SERVICE_NOT_AVAILABLE, and any other error text becomes the
                    // IOException message.
                    String string = bundle.getString("registration_id");
                    if (string == null) {
                        string = bundle.getString("unregistered");
                        if (string == null) {
                            String error = bundle.getString("error");
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (error == null) {
                                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                                throw new IOException("SERVICE_NOT_AVAILABLE");
                            }
                            throw new IOException(error);
                        }
                    }
                    return string;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // inject.ProviderHandler
    public final void handle(ComponentProvider provider) {
        // Ignores the tag; the proxy target and the provider go to a static helper.
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        // Ignores the tag; the target view is passed along with the content, flags and extras, and
        // the helper's boolean result is returned.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, flags, bundle);
    }

    @Override // androidx.media3.exoplayer.video.VideoFrameReleaseHelper.DisplayHelper.Listener
    public final void onDefaultDisplayChanged(Display display) {
        // Ignores the tag and passes the new default display, with the release-helper target, to a
        // static helper.
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // Ignores the tag; the request key and result bundle are passed with the stored function
        // to a helper.
        FragmentKt.a((Function2) this.target, str, bundle);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Ignores the tag; each adaptive definition goes with the factory target to a static
        // helper that builds the selection.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    // Rethrows checked exceptions from methods that do not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the throwable leaves unchanged with its
        // checked type. The RuntimeException return type only lets callers write throw; nothing is
        // ever returned.
        throw (T) thrown;
    }
}
