/*
 * Holds the state of a live screen as LiveData that views observe, and drives follow, block, role
 * switching and MQTT publishing from it. The constructor creates every LiveData and makes several
 * fields second names for the same object. It also wires four MediatorLiveData so that
 * ButtonStateCalculator instances rerun when isLive, the audio or video flags, or the match detail
 * change. Action methods read the current LiveData values and return early when a needed value is
 * null; otherwise they launch the network work in viewModelScope, each launch with its own
 * exception handler object. Topic subscriptions are kept in subscribedTopic and pendingTopic and
 * released in onCleared.
 */
package jp.co.oblato.fenleno.live;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;

import app.agora.AgoraPlayer;
import app.coroutine.CoroutineLauncher;
import app.dispatch.TaskRunner;
import app.editevent.CallbackAdapter;
import app.event2.EventEmitter;
import app.iot.IotConnector;
import app.artist2.FunctionObserver;
import app.preferences.PreferencesRepository;
import app.repository.AccountRepository;
import app.repository.ContentRepository;
import app.repository.FollowRepository;
import app.repository.SongRepository;
import checks.NullChecks;
import app.ui.AndroidExtensionsKt;

import evrara.ViewModelErrorHandler;

import dalnobex.ButtonStateCalculator;
import dalnobex.LiveExceptionHandler;
import dalnobex.LiveFollowToggle;
import dalnobex.LiveRole;
import dalnobex.LiveViewModelExceptionHandler;
import dalnobex.RefreshFollowedMovie;
import dalnobex.RefreshFollowedUserDetail;
import dalnobex.SaveAndNotifyCoroutineKt;
import dalnobex.SaveStringCoroutineKt;
import dalnobex.UserFollowToggle;
import dalnobex.ViewModelHolder;

import io.agora.rtc.mediaio.MoviePlaybackController;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlin.Unit;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.LiveCredentials;
import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail;
import jp.co.oblato.fenleno.data.entity.response.Movie;
import jp.co.oblato.fenleno.data.entity.response.User;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;
import jp.co.oblato.fenleno.live.event.LiveEvent;
import jp.co.oblato.fenleno.live.event.LiveEventContent;
import jp.co.oblato.fenleno.live.service.AgoraService;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.SerializersKt;

import ui.CameraErrorReporter;

import kotlin.jvm.internal.Reflection;

@StabilityInferred(parameters = 0)
public final class LiveViewModel extends ViewModel {
    /**
     * The constructor assigns this same object to liveId, so a value posted under either name
     * reaches observers of both.
     */
    public final MutableLiveData<Integer> isLoadingMatch;
    public final MutableLiveData<String> connectionState;
    public final MutableLiveData<UserDetail> userDetail;
    public final MutableLiveData pendingRequest;
    public final MutableLiveData<LiveMatchDetail> matchDetail;
    public final Event onConnected;
    public final Event onDisconnected;
    public final Event onError;
    public final Event onJoinRequest;
    public final Event onLeaveRequest;
    public final Event onShareClick;
    public AgoraService agoraService;
    public LiveRole userRole;
    public final EventEmitter eventBus;
    public final PreferencesRepository dataStore;
    public final AccountRepository accountRepository;
    public final FollowRepository liveRepository;
    public final MutableLiveData<Boolean> isMuted;
    public final MutableLiveData<Boolean> isAudioEnabled;
    public final MutableLiveData<Boolean> isVideoEnabled;
    public final MutableLiveData errorMessage;
    /**
     * Built in the constructor from isLive, isAudioEnabled and isVideoEnabled; like the other
     * mediators, it only reacts to its sources while something observes it.
     */
    public final MediatorLiveData controlsState;
    public final MutableLiveData<Unit> refreshTrigger;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> isFollowButtonEnabled;
    public final MutableLiveData<Integer> viewerCount;
    public final MutableLiveData<Integer> likeCount;
    public final MutableLiveData<Integer> commentCount;
    public final MutableLiveData<Integer> shareCount;
    public final MutableLiveData selectedTab;
    public final MutableLiveData pendingMovie;
    public final MutableLiveData movie;
    public final MutableLiveData movieState;
    public MoviePlaybackController playbackController;
    public final MutableLiveData comments;
    public final MutableLiveData<Boolean> isSpeakerOn;
    public final MutableLiveData<Boolean> reactions;
    public final MutableLiveData<Boolean> isBroadcastLive;
    /**
     * Holds formatted text, not a number: it starts as formatDuration(0L).
     */
    public final MutableLiveData<String> elapsedMillis;
    /**
     * Starts as formatDuration(900000L), which is fifteen minutes and the same value as
     * refreshIntervalMillis.
     */
    public final MutableLiveData<String> timeoutMillis;
    public final MutableLiveData<List<LiveEventContent>> participants;
    public final MediatorLiveData followState;
    public final MediatorLiveData moreMenuState;
    public final MediatorLiveData liveInfoState;
    public final MutableLiveData<LoadState> loadState;
    /**
     * Comes from contentRepository.observeGifts() and is only a LiveData, so this class cannot
     * post to it.
     */
    public final LiveData liveStatus;
    public final MutableLiveData statusEvents;
    public final MutableLiveData statusLiveData;
    public final SongRepository liveConnection;
    public final MutableLiveData liveEventLog;
    public final MutableLiveData messageLiveData;
    public final Event onPinned;
    public final Event onMessageSent;
    public final Event onSpeakerToggle;
    public final Event onAudioToggle;
    public final Event onVideoToggle;
    public final Event onFollowClick;
    public final Event onBlockClick;
    public final Event onReportClick;
    public final MutableLiveData<Boolean> isPaused;
    /**
     * A plain field, separate from the matchDetail LiveData; writing it through
     * setCurrentMatchDetail notifies no observer and does not feed liveInfoState.
     */
    public LiveMatchDetail liveMatchDetail;
    public boolean isJoined;
    public boolean isFirstLoad;
    public String channelName;
    public String channelToken;
    public final MutableLiveData<Boolean> isLive;
    public boolean isSpeaking;
    public ReceiveChannel subscription;
    /**
     * onCleared unsubscribes this topic and sets the field to null.
     */
    public String subscribedTopic;
    /**
     * resubscribe and onCleared both unsubscribe this topic and then set it to null, so the same
     * topic is never released twice.
     */
    public String pendingTopic;
    public Long startTimeMillis;
    public Long endTimeMillis;
    public Job movieSession;
    /**
     * 3600000 ms is one hour.
     */
    public long maxStreamDurationMillis;
    /**
     * 900000 ms is fifteen minutes.
     */
    public long refreshIntervalMillis;
    public final IotConnector pubSubManager;
    public Integer streamQuality;
    // The live this screen shows (the intent's EXTRA_LIVE_ID; isLoadingMatch is the same data), the
    // channel credentials fetched for it, its share URL and whether a viewer is switching over to
    // broadcast in a match.
    public final MutableLiveData<Integer> liveId;
    public final MutableLiveData<LiveCredentials> liveCredentials = new MutableLiveData<>();
    public String liveTitle;
    public boolean isSwitchingToBroadcaster;
    // The live's title, share URL, allowed match type and gift ranking as its screens show them
    // (the title, match type and ranking are the LiveData the live detail fills), the live's
    // cheer count (the same LiveData as commentCount, which the live detail fills and the screen
    // shows) and whether the viewer's pager shows its second page.
    public final MutableLiveData<String> title;
    public String shareUrl;
    /**
     * The constructor points this at the errorMessage object, so anything set under either name is
     * seen under both.
     */
    public final MutableLiveData<jp.co.oblato.fenleno.data.entity.AllowLiveMatchType> liveMatchType;
    /**
     * Points at the selectedTab object, so the ranking and the selected tab share one value.
     */
    public final MutableLiveData<List> rankingUsers;
    public final MutableLiveData<Integer> cheerCount;
    public boolean isSecondPage;
    // The camera the broadcaster's preview opened last, reopened after the preview is rebuilt.
    public String cameraId;
    // This device's user id in the live's RTC channel, known once the channel is joined; a match
    // request names it.
    public final MutableLiveData<Integer> agoraUid;

    // Other names the live's observers use for the members beside them.
    public final LiveMatchDetail getCurrentMatchDetail() { return liveMatchDetail; }
    /**
     * Only the plain field changes; matchDetail and everything fed from it keep their old values.
     */
    public final void setCurrentMatchDetail(LiveMatchDetail detail) { liveMatchDetail = detail; }
    /**
     * The same LiveData that isOwnBroadcast compares with the account id and that blockUser reads.
     */
    public final MutableLiveData<UserDetail> getLiveOwner() { return userDetail; }
    public final ReceiveChannel getTimerTicker() { return subscription; }
    /**
     * Returns loadState, which starts as LOADING.
     */
    public final MutableLiveData<LoadState> getLyricsSyncJob() { return loadState; }
    /**
     * owner must be non-null, because followOwner checks it.
     */
    public final void followUser(User owner) { followOwner(owner); }

    /**
     * contentRepository is used only to obtain liveStatus and is not kept. eventEmitter,
     * preferencesRepository, accountRepository and pubSubManager are checked for null first;
     * followRepository and liveConnection are stored as given.
     */
    public LiveViewModel(ContentRepository contentRepository, EventEmitter eventEmitter,
            PreferencesRepository preferencesRepository, AccountRepository accountRepository,
            FollowRepository followRepository, IotConnector pubSubManager,
            SongRepository liveConnection) {
        super();
        NullChecks.checkNotNullParameter(eventEmitter, "eventBus");
        NullChecks.checkNotNullParameter(preferencesRepository, "dataStore");
        NullChecks.checkNotNullParameter(accountRepository, "accountRepository");
        NullChecks.checkNotNullParameter(pubSubManager, "pubSubManager");
        this.pubSubManager = pubSubManager;
        this.liveConnection = liveConnection;
        this.isLoadingMatch = new MutableLiveData<>();
        this.liveId = this.isLoadingMatch;
        this.connectionState = new MutableLiveData<>();
        this.userDetail = new MutableLiveData<>();
        this.pendingRequest = new MutableLiveData<>();
        this.matchDetail = new MutableLiveData<>();
        this.onConnected = new Event<>();
        this.onDisconnected = new Event<>();
        this.onError = new Event<>();
        this.onJoinRequest = new Event<>();
        this.onLeaveRequest = new Event<>();
        this.onShareClick = new Event<>();
        this.eventBus = eventEmitter;
        this.dataStore = preferencesRepository;
        this.accountRepository = accountRepository;
        this.liveRepository = followRepository;
        // These defaults matter later. canSpeak reads isMuted, and the BROADCASTER branch of
        // switchRole requires isAudioEnabled to be non-null. The true default holds that until
        // someone posts null.
        this.isMuted = new MutableLiveData<>(false);
        this.isAudioEnabled = new MutableLiveData<>(true);
        this.isVideoEnabled = new MutableLiveData<>(true);
        this.errorMessage = new MutableLiveData<>();
        this.refreshTrigger = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>();
        this.isFollowButtonEnabled = new MutableLiveData<>(false);
        this.viewerCount = new MutableLiveData<>(0);
        this.likeCount = new MutableLiveData<>(0);
        this.commentCount = new MutableLiveData<>(0);
        this.cheerCount = this.commentCount;
        this.shareCount = new MutableLiveData<>(0);
        this.selectedTab = new MutableLiveData<>();
        this.pendingMovie = new MutableLiveData<>((Movie)null);
        this.movie = new MutableLiveData<>((Movie)null);
        this.movieState = new MutableLiveData<>();
        this.comments = new MutableLiveData<>();
        this.isSpeakerOn = new MutableLiveData<>();
        this.reactions = new MutableLiveData<>();
        this.isBroadcastLive = new MutableLiveData<>();
        this.elapsedMillis = new MutableLiveData<>(AndroidExtensionsKt.formatDuration(0L));
        this.timeoutMillis = new MutableLiveData<>(AndroidExtensionsKt.formatDuration(900000L));
        this.participants = new MutableLiveData<>(new ArrayList<>());
        // Observers see LOADING before any result is posted.
        this.loadState = new MutableLiveData<>(LoadState.LOADING);
        this.liveEventLog = new MutableLiveData<>();
        this.messageLiveData = new MutableLiveData<>();
        this.onPinned = new Event<>();
        this.onMessageSent = new Event<>();
        this.onSpeakerToggle = new Event<>();
        this.onAudioToggle = new Event<>();
        this.onVideoToggle = new Event<>();
        this.onFollowClick = new Event<>();
        this.onBlockClick = new Event<>();
        this.onReportClick = new Event<>();
        this.isLive = new MutableLiveData<>(false);
        this.isPaused = new MutableLiveData<>(false);
        this.isFirstLoad = true;
        // Taken once at construction, so every observer of liveStatus shares the repository's
        // stream.
        this.liveStatus = contentRepository.observeGifts();
        this.statusEvents = new MutableLiveData<>();
        // statusLiveData and statusEvents are one object.
        this.statusLiveData = this.statusEvents;
        this.maxStreamDurationMillis = 3600000L;
        this.refreshIntervalMillis = 900000L;
        // All three addSource calls wrap the one calculator, which was given the controls mediator
        // and this ViewModel. A change in isLive, audio or video therefore goes through the same
        // calculator whichever source fired.
        MediatorLiveData controls = new MediatorLiveData<>();
        ButtonStateCalculator controlsCalculator = new ButtonStateCalculator(controls, this, 3);
        controls.addSource(isLive, new FunctionObserver(new CallbackAdapter(controlsCalculator, 5), 22));
        controls.addSource(isAudioEnabled, new FunctionObserver(new CallbackAdapter(controlsCalculator, 6), 22));
        controls.addSource(isVideoEnabled, new FunctionObserver(new CallbackAdapter(controlsCalculator, 7), 22));
        this.controlsState = controls;
        // followState and moreMenuState depend only on isLive, so they rerun only when the live
        // starts or stops.
        MediatorLiveData follow = new MediatorLiveData<>();
        ButtonStateCalculator followCalculator = new ButtonStateCalculator(follow, this, 0);
        follow.addSource(isLive, new FunctionObserver(new CallbackAdapter(followCalculator, 1), 22));
        this.followState = follow;
        MediatorLiveData more = new MediatorLiveData<>();
        ButtonStateCalculator moreCalculator = new ButtonStateCalculator(more, this, 1);
        more.addSource(isLive, new FunctionObserver(new CallbackAdapter(moreCalculator, 2), 22));
        this.moreMenuState = more;
        // liveInfoState listens to isLive and the matchDetail LiveData. Posting a new match detail
        // reruns it; setCurrentMatchDetail does not.
        MediatorLiveData info = new MediatorLiveData<>();
        ButtonStateCalculator infoCalculator = new ButtonStateCalculator(info, this, 2);
        info.addSource(isLive, new FunctionObserver(new CallbackAdapter(infoCalculator, 3), 22));
        info.addSource(matchDetail, new FunctionObserver(new CallbackAdapter(infoCalculator, 4), 22));
        this.liveInfoState = info;
        // These four lines make title, liveMatchType, rankingUsers and agoraUid the same objects
        // as connectionState, errorMessage, selectedTab and messageLiveData. They must run after
        // those fields are created, or the second names would hold null.
        this.title = connectionState;
        this.liveMatchType = errorMessage;
        this.rankingUsers = selectedTab;
        this.agoraUid = messageLiveData;
    }

    /**
     * Returns true only when the role is BROADCASTER and the shown user's id equals the signed-in
     * account's id. A null role, the AUDIENCE role or a mismatched id gives false; for example,
     * user id 42 against account id 42 gives true.
     */
    public final boolean isOwnBroadcast() {
        if (userRole == null) {
            return false;
        }
        if (userRole == LiveRole.BROADCASTER) {
            UserDetail value = userDetail.getValue();
            // The id is boxed so it can be compared with the account id, which is an Integer. A
            // null userDetail becomes null before the comparison.
            if (NullChecks.areEqual(value != null ? Integer.valueOf(value.getId()) : null, getCurrentUserId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the user of the current match. It does nothing when there is no match detail, the
     * match has no user, or that user is the signed-in account.
     */
    public final void followMatchUser() {
        LiveMatchDetail value = matchDetail.getValue();
        if (value == null) return;

        UserDetail user = value.getUser();
        if (user == null) return;

        if (user.isMe()) return;

        // postValue works from any thread. The button is disabled before the launch, and nothing
        // in this method turns it back on.
        isFollowButtonEnabled.postValue(false);
        // viewModelScope cancels this work when the ViewModel is cleared.
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                new LiveExceptionHandler(this, 2),
                null,
                new RefreshFollowedUserDetail(this, user),
                2
        );
    }

    /**
     * Unlike followMatchUser, this method leaves isFollowButtonEnabled untouched; it skips only
     * owners that are the signed-in account.
     */
    public final void followOwner(User owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
        if (owner.isMe()) return;

        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                new LiveExceptionHandler(this, 3),
                null,
                new RefreshFollowedMovie(this, owner),
                2
        );
    }

    /**
     * Picks whom to follow and passes their current follow state on. If the match user has id 7
     * and is followed, and the movie owner has id 9, the call runs with (true, 7). With no match
     * user it uses the owner (9). With neither, it returns without launching.
     */
    public final void toggleFollow() {
        LiveMatchDetail matchDetail = this.matchDetail.getValue();
        UserDetail user = matchDetail != null ? matchDetail.getUser() : null;

        Movie movie = (Movie) this.movie.getValue();
        User movieOwner = movie != null ? movie.getOwner() : null;

        // The match's user takes precedence over the movie's owner
        int userToFollowId;
        if (user != null) {
            userToFollowId = user.getId();
        } else if (movieOwner != null) {
            userToFollowId = movieOwner.getId();
        } else {
            return;
        }

        // The follow state is taken from the same source as the id, so the pair handed to
        // LiveFollowToggle always describes one person.
        boolean isFollowing;
        if (user != null) {
            isFollowing = user.isFollowing();
        } else if (movieOwner != null) {
            isFollowing = movieOwner.isFollowing();
        } else {
            return;
        }

        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                new LiveViewModelExceptionHandler(this, userToFollowId),
                null,
                new LiveFollowToggle(this, isFollowing, userToFollowId),
                2
        );
    }

    /**
     * Acts on userDetail, the live's owner, not on the match user. It returns without launching
     * when userDetail is empty.
     */
    public final void blockUser() {
        UserDetail value = userDetail.getValue();
        if (value == null) return;
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                new ViewModelErrorHandler(this, value),
                null,
                new UserFollowToggle(this, value),
                2
        );
    }

    /**
     * Publishing happens only when the connector already has a connected MQTT manager; otherwise the
     * event is dropped, but the log call below still runs. The payload is serialized by the event's
     * runtime class, so subclasses keep their own fields.
     */
    public final void publishEvent(String topic, LiveEvent liveEvent) {
        NullChecks.checkNotNullParameter(topic, "topic");
        NullChecks.checkNotNullParameter(liveEvent, "event");


        // The manager is read once into a local, so the instance that passed the null check is the
        // one used to publish.
        AWSIotMqttManager awsMqttManager = pubSubManager.mqttManager;
        if (awsMqttManager != null) {
            // Serialize the event by its runtime class and publish it as a string payload
            KSerializer serializer = SerializersKt.serializer(
                    Reflection.getOrCreateKotlinClass(liveEvent.getClass())
            );
            // Uses the connector's own Json instance, so the payload is encoded the same way as
            // the connector's other traffic.
            String payload = pubSubManager.json.encodeToString(serializer, liveEvent);
            try {
                // QoS 1 is MQTT's at-least-once delivery, so subscribers can receive the same
                // event more than once.
                awsMqttManager.publishString(payload, topic, AWSIotMqttQos.QOS1);
            } catch (com.amazonaws.AmazonClientException e) {
                // A client between connections drops the event too.
            }
        }

        liveEvent.toString();
        CameraErrorReporter.log(new Object[0]);
    }

    /**
     * A broadcaster viewing their own live can always speak, even when muted. Any other
     * broadcaster can speak unless isMuted is TRUE; a null isMuted counts as not muted. The
     * audience and a null role never can.
     */
    public final boolean canSpeak() {
        if (userRole == null) {
            return false;
        }
        if (userRole == LiveRole.BROADCASTER) {
            return isOwnBroadcast() || !NullChecks.areEqual(this.isMuted.getValue(), Boolean.TRUE);
        }
        return false;
    }

    /**
     * Releases the pending topic before launching, so the old subscription is dropped even if the
     * coroutine fails. subscribedTopic is not touched here; the new topic is handed to saveString.
     */
    public final void resubscribe(String topic) {
        NullChecks.checkNotNullParameter(topic, "topic");
        String str = pendingTopic;
        if (str != null) {
            pubSubManager.unsubscribe(str);
            pendingTopic = null;
        }
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                new LiveExceptionHandler(this, 4),
                null,
                (scope, continuation) -> SaveStringCoroutineKt.saveString(this, topic, (kotlin.coroutines.Continuation) continuation),
                2
        );
    }

    public final void subscribeToTopic(String topic) {
        NullChecks.checkNotNullParameter(topic, "topic");
        // Each call installs a fresh holder on the shared connector, replacing the last one.
        // onCleared sets it back to null so the connector stops pointing at this ViewModel.
        ViewModelHolder holder = new ViewModelHolder(this);
        pubSubManager.setViewModelHolder(holder);
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                new LiveExceptionHandler(this, 5),
                null,
                (scope, continuation) -> SaveAndNotifyCoroutineKt.saveAndNotify(this, topic, (kotlin.coroutines.Continuation) continuation),
                2
        );
    }

    /**
     * Passing the current role does nothing. With no agoraService, neither branch acts. This
     * method does not write userRole.
     */
    public final void switchRole(LiveRole newRole) {
        AgoraService service;
        NullChecks.checkNotNullParameter(newRole, "userRole");
        if (newRole == userRole) return;

        switch (newRole) {
            case BROADCASTER:
                service = agoraService;
                if (service != null) {
                    AgoraPlayer player = service.getPlayer();
                    Object value = isAudioEnabled.getValue();
                    // Throws if isAudioEnabled has been set to null; the constructor's default of
                    // true keeps it set otherwise.
                    NullChecks.checkNotNull(value);
                    player.startBroadcasting((Boolean)value);
                }
                break;
            case AUDIENCE:
                service = agoraService;
                if (service != null) {
                    service.getPlayer().resetState();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Events with an empty message are ignored.
     */
    public final void showLiveEvent(LiveEventContent liveEventContent) {
        NullChecks.checkNotNullParameter(liveEventContent, "liveEventContent");
        if (liveEventContent.getMessage().length() == 0) return;

        // Posting to the main looper lets this be called from any thread; the TaskRunner runs
        // after whatever the main thread is handling now.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new TaskRunner(28, this, liveEventContent));
    }

    @Override
    public final void onCleared() {
        // The holder is cleared first, so the connector has no path back into this ViewModel while
        // the topics are being unsubscribed.
        pubSubManager.setViewModelHolder(null);
        String str = subscribedTopic;
        if (str != null) {
            pubSubManager.unsubscribe(str);
            subscribedTopic = null;
        }
        String str2 = pendingTopic;
        if (str2 != null) {
            pubSubManager.unsubscribe(str2);
            pendingTopic = null;
        }
        // Called last, after both topics are released. viewModelScope's cancellation of the
        // launched work comes from the framework.
        super.onCleared();
    }

    /**
     * Raw-typed; toggleFollow casts its value to Movie.
     */
    public final MutableLiveData getMovie() {
        return movie;
    }

    public final MutableLiveData getPendingMovie() {
        return pendingMovie;
    }

    public final MutableLiveData<Integer> getLikeCount() {
        return likeCount;
    }

    public final MutableLiveData<Boolean> getIsVideoEnabled() {
        return isVideoEnabled;
    }

    /**
     * Read from the repository on every call, with no cached copy. The result is an Integer that
     * isOwnBroadcast compares with the boxed user id.
     */
    public final Integer getCurrentUserId() {
        return accountRepository.getUserId();
    }

    public final MutableLiveData getErrorMessage() {
        return errorMessage;
    }

    public final MutableLiveData<Integer> getViewerCount() {
        return viewerCount;
    }

    public final MutableLiveData<Boolean> getIsAudioEnabled() {
        return isAudioEnabled;
    }

    public final MutableLiveData<Integer> getCommentCount() {
        return commentCount;
    }

    public final MutableLiveData getComments() {
        return comments;
    }

    public final MutableLiveData<Boolean> getIsFollowButtonEnabled() {
        return isFollowButtonEnabled;
    }

    public final MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public final MutableLiveData<Integer> getShareCount() {
        return shareCount;
    }

    public final MutableLiveData getSelectedTab() {
        return selectedTab;
    }

    public final MutableLiveData<Boolean> getIsBroadcastLive() {
        return isBroadcastLive;
    }

    public final MutableLiveData<UserDetail> getUserDetail() {
        return userDetail;
    }

    public final MutableLiveData getPendingRequest() {
        return pendingRequest;
    }

    public final MutableLiveData<LiveMatchDetail> getMatchDetail() {
        return matchDetail;
    }

    public final MutableLiveData<Boolean> getIsSpeakerOn() {
        return isSpeakerOn;
    }

    public final MutableLiveData<String> getElapsedMillis() {
        return elapsedMillis;
    }

    public final MutableLiveData<String> getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * Like the other mediator getters, the value only updates while something observes it.
     */
    public final MediatorLiveData getFollowState() {
        return followState;
    }

    public final MediatorLiveData getMoreMenuState() {
        return moreMenuState;
    }

    public final MediatorLiveData getLiveInfoState() {
        return liveInfoState;
    }

    /**
     * Gives the view the combined controls state built from isLive, audio and video.
     */
    public final MediatorLiveData getControlsState() {
        return controlsState;
    }

    public final MutableLiveData<Boolean> getIsLive() {
        return isLive;
    }
}
