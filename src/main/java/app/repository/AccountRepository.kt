/*
 * Wraps the account, auth and movie API clients so that remote account actions also update local
 * state: DataStore preferences edited through writer objects, the shared Account, and events on
 * the EventEmitter. Every signup and login path ends in onSignedUp or onLoggedIn. These store the
 * user id and access token, log the Account in and emit an AccountStatusChangedEvent carrying the
 * id, and logout reverses this by emitting the event with null. Several reads return empty or zero
 * defaults without a network call when the Account is not logged in. Feed lists pass through
 * filterBlockedFeeds first and then attachLatestComments, so ownership marks are set only on feeds
 * that survive the filter.
 */
package app.repository

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.download2.PngUploadCallback
import app.event2.AccountStatusChangedEvent
import app.event2.EventEmitter
import app.event2.FollowUsersUpdatedEvent
import app.preferences.IndexedFlow
import app.preferences.ClearSessionPreferences
import app.preferences.PreferencesRepository
import app.preferences.SetAccountNotificationLastOpenedAt
import app.preferences.SetSiteNotificationLastOpenedAt
import app.preferences.SetSmsCanBeSentAfter
import app.preferences.SetUnreadAccountNotificationCount
import app.preferences.WriteIntPrefHLower
import app.preferences.WriteIntPrefI
import app.preferences.WriteNullableIntPrefE
import com.amazonaws.mobile.client.AWSMobileClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.data.api.client.AuthApiClient
import jp.co.oblato.fenleno.data.api.client.MovieApiClient
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.response.BrireToHistory
import jp.co.oblato.fenleno.data.entity.response.DailyStatistics
import jp.co.oblato.fenleno.data.entity.response.Feed
import jp.co.oblato.fenleno.data.entity.response.GetCoinAmountResponse
import jp.co.oblato.fenleno.data.entity.response.GetStatisticsResponse
import jp.co.oblato.fenleno.data.entity.response.LiveStatistics
import jp.co.oblato.fenleno.data.entity.response.LoginResponse
import jp.co.oblato.fenleno.data.entity.response.MovieStatistics
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.SignupResponse
import jp.co.oblato.fenleno.data.entity.response.TokenResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds no state of its own beyond the constructor references; userId and isLoggedIn are read from
 * the shared Account on every access, so a login or logout made through Account is seen at once.
 */
class AccountRepository(
        val account: Account,
        val eventBus: EventEmitter,
        @JvmField val settingsStore: PreferencesRepository,
        val accountApiClient: AccountApiClient,
        val authApiClient: AuthApiClient,
        val movieApiClient: MovieApiClient
) {

    val userId: Int? get() = account.userId
    val isLoggedIn: Boolean get() = account.isLoggedIn()

    /**
     * Logged-out users get 0 without an API call; otherwise the server count is cached through
     * WriteIntPrefI before being returned, so the stored value matches what the caller receives.
     */
    suspend fun getUnreadBrireToHistoryCount(): Int {
        if (!isLoggedIn) {
            return 0
        }

        val result = accountApiClient.getUnreadBrireToHistoryCount().count

        // The writer object is cast to the suspend lambda type DataStore edit expects; each writer
        // here gets null as its trailing constructor argument.
        settingsStore.dataStore.edit(WriteIntPrefI(result, null) as suspend (MutablePreferences) -> Unit)
        return result
    }

    /**
     * Stores the current time through SetSiteNotificationLastOpenedAt and zeroes the
     * WriteIntPrefHLower slot, the same slot getUnreadSiteNotificationCount later fills with a
     * fresh count.
     */
    suspend fun onSiteNotificationListOpened() {
        val now = System.currentTimeMillis()
        settingsStore.dataStore.edit(SetSiteNotificationLastOpenedAt(now, null) as suspend (MutablePreferences) -> Unit)
        settingsStore.dataStore.edit(WriteIntPrefHLower(0, null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun getStatistics(fromDate: Date, toDate: Date): GetStatisticsResponse {
        // Equal dates short-circuit to a zeroed response with empty movie and live lists, skipping
        // the request.
        if (fromDate == toDate) {
            return GetStatisticsResponse(
                    0, 0,
                    MovieStatistics(listOf(), 0, 0, 0),
                    LiveStatistics(listOf(), 0, 0, 0, 0),
                    DailyStatistics()
            )
        }

        // Both ends are cut down to calendar days in the default time zone, so two Dates differing
        // only by hours pass the equality check above yet reach the server as the same day string.
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.JAPANESE)
        val from = df.format(fromDate)
        val to = df.format(toDate)

        val result = accountApiClient.getStatistics(from, to)

        // Every returned movie and live item has its owner flagged isMe before the response is
        // handed back; the lists produced by map are discarded.
        result.movie.results.map { it.owner.isMe = true }
        result.live.results.map { it.owner.isMe = true }

        return result
    }

    suspend fun getUnreadSiteNotificationCount(): Int {
        // The IndexedFlow value at index 5 is cast to Long and used as a millisecond cutoff
        // against publishedAt.time.
        val lastViewedAt = IndexedFlow(settingsStore.dataStore.data, 5).first() as Long
        val notifications = accountApiClient.getSiteNotification()
        var unread = 0

        for (n in notifications.results) {
            // Only notifications published strictly after the cutoff are counted. The
            // pre-increment turns negative only after passing Int.MAX_VALUE, which throws instead
            // of returning a negative count.
            if (n.publishedAt.time > lastViewedAt && ++unread < 0) {
                throw ArithmeticException("Count overflow has happened.")
            }
        }

        // Written to the same slot that onSiteNotificationListOpened resets to 0.
        settingsStore.dataStore.edit(WriteIntPrefHLower(unread, null) as suspend (MutablePreferences) -> Unit)
        return unread
    }

    suspend fun getDefaultFeeds(): PagingResponse<Feed> {
        // Logged-out callers get an empty page (count 0, no next link); getFeeds below has no such
        // check and always calls the API.
        if (!isLoggedIn) {
            return PagingResponse(0, null, listOf())
        }

        val feeds = accountApiClient.getFeeds()
        return attachLatestComments(filterBlockedFeeds(feeds))
    }

    suspend fun getFeeds(feedType: String): PagingResponse<Feed> {
        val feeds = accountApiClient.getFeeds(feedType)
        return attachLatestComments(filterBlockedFeeds(feeds))
    }

    suspend fun registerFcmToken(firebaseToken: String) {
        accountApiClient.registerFcmToken(AccountApiClient.RegisterFcmTokenRequest(firebaseToken))
    }

    /**
     * Every field defaults to null and is forwarded unchanged into the request, so callers pass
     * only the values they set.
     */
    suspend fun updateAccountInfo(
            name: String? = null,
            introduction: String? = null,
            image: String? = null,
            isPrivate: Boolean? = null,
            enabledFollowersInfo: Boolean? = null,
            enabledThrowsInfo: Boolean? = null,
            notificationEnabled: Boolean? = null,
            showInSearchResult: Boolean? = null,
            screenName: String? = null,
            allowExportMovie: Boolean? = null,
            allowLiveWithMovie: Boolean? = null,
            isPresencePublic: Boolean? = null,
            requiresMessageToFollow: Boolean? = null,
    ) {
        accountApiClient.updateAccountInfo(AccountApiClient.UpdateAccountInfoRequest(
                name,
                introduction,
                image,
                isPrivate,
                enabledFollowersInfo,
                enabledThrowsInfo,
                notificationEnabled,
                showInSearchResult,
                screenName,
                allowExportMovie,
                allowLiveWithMovie,
                isPresencePublic,
                requiresMessageToFollow))
    }

    suspend fun getAccountInfo() = accountApiClient.getAccountInfo()
    suspend fun getVisualEffectBeauty(): String = accountApiClient.getVisualEffect().beauty

    suspend fun unblockUser(userId: Int) {
        accountApiClient.unblock(userId)
        // The event is emitted only after the API call returns, so a failing request leaves
        // listeners untouched; the third argument is false here and true in blockUser.
        eventBus.emitEvent(FollowUsersUpdatedEvent(userId, false, false))
    }

    suspend fun blockUser(userId: Int) {
        accountApiClient.block(userId)
        eventBus.emitEvent(FollowUsersUpdatedEvent(userId, false, true))
    }

    suspend fun getCoinAmount(): GetCoinAmountResponse {
        // Logged-out users get an all-zero response; otherwise the amount is cached through
        // setCoinAmount before returning.
        if (!isLoggedIn) {
            return GetCoinAmountResponse(0, 0, 0)
        }

        val result = accountApiClient.getCoinAmount()
        settingsStore.setCoinAmount(result.amount)
        return result
    }

    suspend fun getBrireToHistories(): PagingResponse<BrireToHistory> {
        if (!isLoggedIn) {
            return PagingResponse(0, null, listOf())
        }

        val result = accountApiClient.getBrireToHistories()
        // Fetching the histories resets the WriteIntPrefI slot to 0, the slot
        // getUnreadBrireToHistoryCount fills with the unread count.
        settingsStore.dataStore.edit(WriteIntPrefI(0, null) as suspend (MutablePreferences) -> Unit)

        return result
    }

    suspend fun signupWithGoogle(
            googleAccessToken: String,
            googleIdToken: String
    ) {
        // The request takes the id token first and the access token second, the reverse of this
        // method's parameter order; success continues through onLoggedIn.
        val result = accountApiClient.googleSignup(
                AccountApiClient.GoogleSignupRequest(
                        googleIdToken,
                        googleAccessToken
                )
        )

        onLoggedIn(result)
    }

    suspend fun signupWithTwitter(
            twitterUserId: String,
            twitterAccessToken: String,
            twitterAccessTokenSecret: String,
            language: String
    ) {
        // Named arguments fix the field mapping; like the Google path, success continues through
        // onLoggedIn.
        val result = accountApiClient.twitterSignup(
                AccountApiClient.TwitterSignupRequest(
                        twitterUserId = twitterUserId,
                        twitterAccessToken = twitterAccessToken,
                        twitterAccessTokenSecret = twitterAccessTokenSecret,
                        language = language
                )
        )

        onLoggedIn(result)
    }

    suspend fun markNotificationsAsRead() {
        if (!isLoggedIn) {
            return
        }

        // Local state is written before the server call, so if markAccountNotificationAsRead
        // throws, the opened-at time and zero count stay stored.
        val now = System.currentTimeMillis()
        settingsStore.dataStore.edit(SetAccountNotificationLastOpenedAt(now, null) as suspend (MutablePreferences) -> Unit)
        settingsStore.dataStore.edit(SetUnreadAccountNotificationCount(0, null) as suspend (MutablePreferences) -> Unit)
        accountApiClient.markAccountNotificationAsRead()
    }

    suspend fun uploadProfilePhoto(context: Context, profileImageUri: Uri) {
        // Suspends until PngUploadCallback resumes the continuation with the image URL string, or
        // until the coroutine is cancelled; the callback receives the string "profiles" and runs
        // once AWSMobileClient initialization calls it.
        val imageUrl = suspendCancellableCoroutine<String> { continuation ->
            val client = AWSMobileClient.getInstance()
            val callback = PngUploadCallback(client, context, "profiles", profileImageUri, continuation)
            client.initialize(context, callback)
        }

        // The profile is updated on the server only after the upload has produced a URL.
        accountApiClient.updateProfilePhoto(AccountApiClient.UpdateProfilePhotoRequest(imageUrl))
    }

    suspend fun getAccountNotificationCount(): Int {
        if (!isLoggedIn) {
            return 0
        }

        val result = accountApiClient.getAccountNotificationCount().count
        // Cached through SetUnreadAccountNotificationCount, the slot markNotificationsAsRead sets
        // back to 0.
        settingsStore.dataStore.edit(SetUnreadAccountNotificationCount(result, null) as suspend (MutablePreferences) -> Unit)
        return result
    }

    fun isCurrentUser(userId: Int): Boolean {
        // With no logged-in user this returns false, so no userId ever matches a null id.
        val me = account.userId ?: return false
        return userId == me
    }

    suspend fun deleteAccount(userId: Int, password: String) {
        // Server deletion comes first, so a failure there leaves the session intact; logout then
        // clears preferences, Account and listeners, and saveUserId(null) writes null to the
        // stored id.
        accountApiClient.deleteAccount(AccountApiClient.DeleteAccountRequest(userId, password))
        logout()
        saveUserId(null)
    }

    suspend fun sendSmsCode(phone: String): TokenResponse {
        val result = authApiClient.sendSms(AuthApiClient.SendSmsRequest(phone))

        val read = readSettings()
        val now = System.currentTimeMillis()

        // 30 s wait when no resend time is stored yet, 90 s otherwise
        val canBeSentAfter =
                if (read == 0L) {
                    now + 30_000L
                } else {
                    now + 90_000L
                }
        // Stored only after sendSms succeeds. For example, with now at 1,000,000 ms and
        // readSettings returning 0, the stored value is 1,030,000.
        settingsStore.dataStore.edit(SetSmsCanBeSentAfter(canBeSentAfter, null) as suspend (MutablePreferences) -> Unit)

        return result
    }

    suspend fun signupWithEmail(
            email: String,
            password: String,
            nickname: String?,
            token: String
    ) {
        // The let runs on the nullable nickname, so isNullOrEmpty turns both null and "" into null
        // before sending.
        val result = accountApiClient.emailSignup(
                AccountApiClient.EmailSignupRequest(
                        email = email,
                        password = password,
                        nickname = nickname.let { if (it.isNullOrEmpty()) null else it },
                        token = token
                )
        )

        onSignedUp(result)
    }

    suspend fun loginWithSms(
            token: String,
            pinCode: String,
            strict: Boolean?
    ): SignupResponse? {
        // body() may be null; in that case no session is stored and null is returned to the
        // caller.
        val result = authApiClient.smsLogin(
                AuthApiClient.SmsAuthRequest(
                        token = token,
                        pinCode = pinCode,
                        strict = strict
                )
        ).body()

        if (result != null) {
            onSignedUp(result)
        }

        return result
    }

    suspend fun signupWithSms(
            phone: String,
            code: String,
            nickname: String
    ) {
        // The code argument is sent as the request's token field; success continues through
        // onSignedUp.
        val result = accountApiClient.smsSignup(AccountApiClient.SmsSignupRequest(
                phoneNumber = phone,
                token = code,
                nickname = nickname
        ))

        onSignedUp(result)
    }

    suspend fun saveUserId(userId: Int?) {
        // WriteNullableIntPrefE accepts null, which deleteAccount relies on.
        settingsStore.dataStore.edit(WriteNullableIntPrefE(userId, null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun logoutFromAuthServer() {
        // Server logout runs first; if it throws, the local session stays in place.
        authApiClient.logout()
        logout()
    }

    suspend fun logout() {
        settingsStore.dataStore.edit(ClearSessionPreferences(null) as suspend (MutablePreferences) -> Unit)

        account.logout()
        // Unlike clearLocalSession, this emits AccountStatusChangedEvent(null) so listeners learn
        // the user is gone.
        eventBus.emitEvent(AccountStatusChangedEvent(null))
    }

    suspend fun clearLocalSession() {
        // Clears the same preferences and Account state as logout but emits no event.
        settingsStore.dataStore.edit(ClearSessionPreferences(null) as suspend (MutablePreferences) -> Unit)

        account.logout()
    }

    // Drops the feeds whose display user is the current user
    fun filterBlockedFeeds(feeds: PagingResponse<Feed>): PagingResponse<Feed> {
        return PagingResponse(feeds.count, feeds.next, feeds.results.filterNot {
            isCurrentUser(it.displayUser.id)
        })
    }

    // Only the current user's own movies get their latest comment id and are marked as own
    suspend fun attachLatestComments(feeds: PagingResponse<Feed>): PagingResponse<Feed> {
        // Logged-out calls return the input unchanged.
        val userId = account.userId ?: return feeds

        // Feeds without a movie are skipped; movieIds holds the movie objects owned by the current
        // user, not their ids.
        val movies = feeds.results.mapNotNull { it.movie }
        val movieIds = movies.filter { it.owner.id == userId }

        if (movieIds.isEmpty()) {
            return feeds
        }

        // One request covers all owned movies: ids are stringified, deduplicated and comma-joined,
        // e.g. movies 12, 12 and 40 give "12,40"; the result map is looked up by string id.
        val commentIds = movieApiClient
            .getLatestCommentIds(movieIds.map { it.id.toString() }.distinct().joinToString(","))

        for (movie in movieIds) {
            val commentId = commentIds[movie.id.toString()]

            // A missing entry keeps the movie's existing latestCommentId; the movies are changed
            // in place, which is why the same feeds instance is returned.
            if (commentId != null) {
                movie.latestCommentId = commentId
            }

            movie.owner.isMe = true
        }

        return feeds
    }

    suspend fun onSignedUp(result: SignupResponse) {
        // Stores the id and token, logs the Account in, saves the id again through saveUserId, and
        // emits the status event last, so listeners see a logged-in Account.
        val userId = result.user.id
        settingsStore.setIntPreference(userId)
        settingsStore.setStringPreference(result.accessToken)
        account.login(result.user.id, result.accessToken)
        saveUserId(userId)
        eventBus.emitEvent(AccountStatusChangedEvent(userId))
    }

    suspend fun onLoggedIn(result: LoginResponse) {
        // Same steps as onSignedUp, applied to a LoginResponse.
        val userId = result.user.id
        settingsStore.setIntPreference(userId)
        settingsStore.setStringPreference(result.accessToken)
        account.login(result.user.id, result.accessToken)
        saveUserId(userId)
        eventBus.emitEvent(AccountStatusChangedEvent(userId))
    }

    suspend fun readSettings(): Long {
        // The IndexedFlow value at index 6 is cast to Long; sendSmsCode compares it with 0 to
        // choose the wait.
        return IndexedFlow(settingsStore.dataStore.data, 6).first() as Long
    }

    suspend fun hasSettingFlag(): Boolean {
        // True when IndexedFlow at index 22 yields a non-null first value; firstOrNull also yields
        // null if the flow completes empty.
        return IndexedFlow(settingsStore.dataStore.data, 22).firstOrNull() != null
    }

}
