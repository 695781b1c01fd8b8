/*
 * Bootstraps the process: it builds the singleton dependency component, injects its own
 * repositories and helpers, starts Firebase, and then turns app-wide events into navigation,
 * permission prompts, a forced-update screen or a session refresh. onCreate starts two main-thread
 * coroutines: one runs LaunchCountUpdater, and the other collects startupState.events and hands
 * each event to a suspend handler. routeAfterLogin and onAppStart share state through
 * AccountRepository, MovieRepository and PreferencesRepository. The TOKEN_EXPIRED path also calls
 * onAppStart directly. onAppStart sets analytics and crash user IDs, registers an FCM token
 * obtained by fetchFcmToken, and finally connects PubSub.
 */
package jp.co.oblato.fenleno

import analytics.ImageUtils
import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import app.db.migration.SettingsStore
import app.di2.SingletonComponentImpl
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import app.event2.AccountStatusChangedEvent
import app.event2.EventEmitter
import app.event2.FollowUsersUpdatedEvent
import app.ui.AnalyticsTracker
import app.di2.LaunchCountUpdater
import app.iot.IotConnector
import javax.inject.Inject
import jp.co.oblato.fenleno.auth.activate.ActivateAccountActivity
import jp.co.oblato.fenleno.auth.login.LoginActivity
import jp.co.oblato.fenleno.auth.signup.SignupActivity
import jp.co.oblato.fenleno.core.util.PresenceManager
import jp.co.oblato.fenleno.data.entity.MainFragmentType
import jp.co.oblato.fenleno.data.entity.NotificationPermissionType
import jp.co.oblato.fenleno.live.service.AgoraService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.navigation.CoreNavigator
import app.preferences.PreferencesRepository
import app.repository.AccountRepository
import app.repository.ContentRepository
import app.repository.MovieRepository
import timber.log.Timber

/** アプリケーションクラス。アプリ起動時の初期化・FCMトークン登録・強制アップデート画面の表示を担う。 */
@HiltAndroidApp
class App : Application(), GeneratedComponentManager<Any> {
    /** The app's singleton component, built on first use from the application context. */
    private val component by lazy { SingletonComponentImpl(ApplicationContextModule(this), SettingsStore()) }

    /**
     * Reading the lazy component here builds it on first use, so every caller gets the same
     * instance.
     */
    override fun generatedComponent(): Any = component

    @Inject
    lateinit var dataStore: PreferencesRepository

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var siteRepository: ContentRepository

    @Inject
    lateinit var movieRepository: MovieRepository

    @Inject
    lateinit var pubSubManager: IotConnector

    @Inject
    lateinit var presenceManager: PresenceManager

    @Inject
    lateinit var coreNavigator: CoreNavigator

    @Inject
    lateinit var startupState: EventEmitter

    @Inject
    lateinit var analyticsHelper: AnalyticsTracker

    override fun onCreate() {
        // Injection runs before super.onCreate and before the lines below, because they read
        // injected lateinit fields such as presenceManager and startupState.
        component.injectApp(this)
        super.onCreate()
        // Process-wide lifecycle changes are sent to presenceManager; the service reads its
        // lastReported value when filtering pushes.
        ProcessLifecycleOwner.get().lifecycle.addObserver(presenceManager)
        FirebaseApp.initializeApp(applicationContext)
        // Counts launches for the review prompt and retries a pending FCM token registration.
        MainScope().launch { LaunchCountUpdater(this@App).run() }
        // アプリ全体のイベントを受けて各処理へ振り分ける
        MainScope().launch {
            // collect suspends on each handler until it returns, so events are handled one at a
            // time, in order, on the main thread.
            startupState.events.collect { event ->
                when (event) {
                    is AccountErrorEvent -> routeAfterLogin(event)
                    is FollowUsersUpdatedEvent -> requestNotificationPermission(event)
                    is AccountStatusChangedEvent -> onAppStart(event)
                    is app.event2.ClearTokenEvent -> checkForceUpdate()
                    else -> {}
                }
            }
        }
    }

    /** アカウントエラーを処理し、エラー種別に応じてログイン・サインアップ・認証・メイン画面へ誘導する。 */
    internal suspend fun routeAfterLogin(
        event: AccountErrorEvent,
    ) {
        when (event.errorType) {
            AccountErrorType.NOT_LOGGED_IN -> {
                // Logout runs only for an active session. A failure in logout or
                // resumePendingUploads is logged, and navigation below still happens.
                if (accountRepository.isLoggedIn) {
                    try {
                        accountRepository.logout()
                        movieRepository.resumePendingUploads()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                // ログイン履歴があればログイン画面、なければサインアップ画面を開く
                val lastLoginId = dataStore.dataStore.data
                    .map { it[PreferencesRepository.lockedUserIdKey] }
                    .firstOrNull()
                // A stored lockedUserIdKey value means an account was used before, so the login
                // screen opens. Otherwise signup opens and carries the event's optional action.
                val intent = if (lastLoginId != null) {
                    Intent(this, LoginActivity::class.java)
                } else {
                    Intent(this, SignupActivity::class.java).apply {
                        event.action?.let { putExtra("EXTRA_LOGIN_REQUIRED_ACTION", it) }
                    }
                }
                // The activity is started from the Application context, not an Activity, and
                // Android requires NEW_TASK for that.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            AccountErrorType.TOKEN_EXPIRED -> {
                // The session is cleared locally, with no logout call. onAppStart(null) then
                // resets analytics and crash user IDs to "" and sets login_status to
                // "not_logged_in".
                accountRepository.clearLocalSession()
                movieRepository.resumePendingUploads()
                onAppStart(AccountStatusChangedEvent(null))
                val intent = coreNavigator.mainIntent(MainFragmentType.Home)
                startActivity(intent)
            }
            AccountErrorType.ACTIVATION_REQUIRED -> {
                val intent = Intent(this, ActivateAccountActivity::class.java)
                // The screen's start destination takes the signed-in account's address as its "email" argument.
                intent.putExtra("email", runCatching { accountRepository.getAccountInfo().email }.onFailure { Timber.e(it) }.getOrNull())
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            else -> {}
        }
    }

    /** フォロー後に通知権限をまだ許可していない場合、許可をリクエストするアクティビティを開く（前回から1週間以内は開かない）。 */
    internal suspend fun requestNotificationPermission(
        event: FollowUsersUpdatedEvent,
    ) {
        // The POST_NOTIFICATIONS runtime permission exists only from API 33. On older versions,
        // and for unfollow events, there is nothing to request.
        if (!event.isFollowing || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            == PackageManager.PERMISSION_GRANTED) {
            return
        }

        try {
            val lastRequestTime = dataStore.dataStore.data
                .map { it[PreferencesRepository.notificationPermissionWhenFollowUserDeniedAtKey] ?: 0L }
                .first()
            // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
            val oneWeekInMillis = 7 * 24 * 60 * 60 * 1000L

            // A value of 0 means no denial is recorded, so the prompt proceeds. A denial 3 days
            // ago (259,200,000 ms) is under one week, so the method returns without prompting.
            if (lastRequestTime > 0 && (System.currentTimeMillis() - lastRequestTime) < oneWeekInMillis) {
                return
            }

            coreNavigator.startNotificationPermission(NotificationPermissionType.FOLLOW_USER)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    /** 設定データから Play ストアの URL を取得し、強制アップデート画面を表示する。 */
    internal suspend fun checkForceUpdate() {
        try {
            // If fetching the config fails, the exception is logged and no update screen opens.
            val configData = siteRepository.fetchConfigData()
            val androidConfig = configData.apps.android
            val intent = Intent(this, ForceUpdateActivity::class.java)
            intent.putExtra("EXTRA_PLAY_STORE_URL", androidConfig.url)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /** Firebase Messagingサービスから FCM トークンを非同期で取得する。 */
    internal suspend fun fetchFcmToken(): String = suspendCoroutine { continuation ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The Task listener resumes the continuation exactly once, with either the token
                // or the task's exception. A fallback exception is used when the task gives none.
                continuation.resume(task.result)
            } else {
                continuation.resumeWithException(task.exception ?: IllegalStateException("FCM token fetch failed"))
            }
        }
    }

    /** ログイン状態変化時に発火し、FCMトークン登録・PubSub接続・分析用ユーザーIDセットを行う。 */
    internal suspend fun onAppStart(
        event: AccountStatusChangedEvent,
    ) {
        Timber.d("[android_app][onAppStart] userId: ${event.userId}")

        val analytics = FirebaseAnalytics.getInstance(applicationContext)
        // The shared ImageUtils field is set before it is read just below.
        ImageUtils.firebaseAnalytics = analytics
        analytics.setUserId(event.userId?.toString() ?: "")

        val firebaseUserId = event.userId
        val params = bundleOf("test_event" to firebaseUserId.toString())
        ImageUtils.firebaseAnalytics?.logEvent("testing", params)

        // Crashlytics gets the same user ID as Analytics, or "" when signed out.
        FirebaseCrashlytics.getInstance().setUserId(firebaseUserId?.toString() ?: "")

        val loginStatus = if (firebaseUserId != null) "logged_in" else "not_logged_in"
        analyticsHelper.firebaseAnalytics.setUserProperty("login_status", loginStatus)


        // ライブ視聴サービスが残っていれば停止
        stopService(Intent(this, AgoraService::class.java))

        // FCM トークンを登録する
        try {
            // The preference is set true before registration and cleared only after
            // registerFcmToken succeeds. A failure in fetching or registering leaves it true.
            dataStore.setBooleanPreference(true)
            val token = fetchFcmToken()
            accountRepository.registerFcmToken(token)
            dataStore.setBooleanPreference(false)
        } catch (e: Exception) {
            Timber.e(e)
        }

        // PubSub接続
        pubSubManager.loadEndpointAndConnect()
    }
}
