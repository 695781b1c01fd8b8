/*
 * Backs the profile screen: LiveData fields carry the shown user's details, counts, follow state
 * and link flags, and Event fields carry one-shot UI actions. refresh reads userIdLive, userId and
 * the login state to choose between guest, own-profile and other-user loading, then launches
 * loaders on viewModelScope. bindProfile copies a loaded Profile into those fields, and the open
 * methods read them to start other screens. Several public fields are the same object under a
 * second name, so a write through one is seen through the other. Two StateFlows derived from the
 * preferences data store drive the notification and gift badges.
 */
package jp.co.oblato.fenleno.profile

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di2.AppNavigator
import app.event2.EventEmitter
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.Event
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.Badge
import jp.co.oblato.fenleno.data.entity.response.FavoriteArtist
import jp.co.oblato.fenleno.data.entity.response.PrivateProfile
import jp.co.oblato.fenleno.data.entity.response.Profile
import jp.co.oblato.fenleno.editprofile.EditProfileActivity
import jp.co.oblato.fenleno.profile.badge.BadgesActivity
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersActivity
import jp.co.oblato.fenleno.profile.followuser.FollowUsersActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.navigation.CoreNavigator
import app.preferences.PreferencesRepository
import app.repository.AccountRepository
import app.repository.FollowRepository
import app.repository.LiveRepository
import jp.co.oblato.fenleno.settings.SettingsActivity
import app.twitter.TwitterIntents
import app.ui.UrlOpener
import app.ui.formatCount
import app.epoxy.FavoriteArtistsLoader
import app.epoxy.PrivateProfileLoader
import app.epoxy.ProfileErrorHandler
import app.epoxy.ProfileLoadLambda
import app.epoxy.profileFollowJob
import app.epoxy.profileLoadJob
import app.event2.FollowUsersUpdatedEvent
import app.events.EventDispatcher
import app.tabs.ProfileTab
import evrara.ViewModelErrorHandler
import jp.co.oblato.fenleno.data.entity.response.BroadcastingLive
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

@StabilityInferred(parameters = 0)
class ProfileViewModel(
    @JvmField
    val coreNavigator: CoreNavigator,
    val dataStore: PreferencesRepository,
    val eventBus: EventEmitter,
    val accountRepository: AccountRepository,
    val profileRepository: FollowRepository,
    val followRepository: LiveRepository,
) : ViewModel() {
    /**
     * A non-null value makes isOwnProfile false, and lets refresh load another user even when
     * userIdLive is negative.
     */
    var userId: String? = null
    /**
     * -1 means no target user (a guest's own page). userIdMapped is true only then: the login
     * buttons show instead of the follow button.
     */
    val userIdLive = MutableLiveData(-1)
    @JvmField
    val userIdMapped =
        userIdLive.map {
            it < 0
        }
    @JvmField
    val avatarUrl = MutableLiveData<String?>()
    @JvmField
    val isOfficialUser = MutableLiveData<Boolean>()
    @JvmField
    val isLiveAvailableUser = MutableLiveData<Boolean>()
    @JvmField
    val isVipUser = MutableLiveData<Boolean>()
    @JvmField
    val username = MutableLiveData<String?>()
    @JvmField
    val followersCountText = MutableLiveData("0")
    @JvmField
    val followsCountText = MutableLiveData("0")

    /** followsCountText under the name the portrait binding reads. */
    @JvmField
    val nickname = followsCountText
    @JvmField
    val countText = MutableLiveData("0")
    @JvmField
    val selfIntroduction = MutableLiveData<String?>()
    @JvmField
    val badge = MutableLiveData<Badge?>()
    /**
     * Starts true; the guest branch of refresh sets it to false.
     */
    @JvmField
    val twitterUnlinked = MutableLiveData(true)
    @JvmField
    val twitterLinked = MutableLiveData<Boolean>()
    @JvmField
    val loadState = MutableLiveData(LoadState.LOADING)
    @JvmField
    val isSelfLinkable = MutableLiveData<Boolean?>()
    @JvmField
    val isSnsLinkable = MutableLiveData(true)
    @JvmField
    val isFavoritesLoaded = MutableLiveData<BroadcastingLive?>()

    /** The live the user is broadcasting now (the join button), under the name the portrait binding reads. */
    @JvmField
    val broadcastingLive = isFavoritesLoaded

    /** The pager's tabs; the fragment's callbacks set them under the name favoriteArtists. */
    @JvmField
    var tabs: List<ProfileTab> = emptyList()
    /**
     * Delegating to this::tabs means reading or writing favoriteArtists reads or writes tabs
     * itself; there is no separate storage.
     */
    var favoriteArtists: List<ProfileTab> by this::tabs

    @JvmField
    val isFollowing = MutableLiveData<Boolean?>()
    val isVisible = MutableLiveData(true)

    /** The sign-up button shows while the account lacks the setting flag (ProfileFlagCollector). */
    @JvmField
    val isSignupButtonVisible = isVisible

    /**
     * True while an account or site notification is unread (the notification icon's badge).
     * combine waits until both sources have emitted, so the state starts as false.
     */
    val profileDataState =
        dataStore.dataStore.data
            .map { settings -> settings[PreferencesRepository.unreadAccountNotificationCountKey] ?: 0 }
            .combine(
                dataStore.dataStore.data
                    .map { settings -> settings[PreferencesRepository.unreadSiteNotificationCountKey] ?: 0 },
            ) { accountCount, siteCount ->
                accountCount to siteCount
            }.map { (accountCount, siteCount) ->
                accountCount > 0 || siteCount > 0
            }.stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                false,
            )

    /** True while a received gift point is unread (the gift icon's badge). */
    val favoriteArtistsState =
        dataStore.dataStore.data
            .map { settings -> settings[PreferencesRepository.unreadBrireToHistoryCountKey] ?: 0 }
            .map { it > 0 }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                false,
            )

    /** The user id whose follow needs a message (a 406 on follow): the follow-message dialog. */
    val badgeEvent = Event<Int>()
    /** The review prompt is due (profileStaleCheckJob). */
    val followersEvent = Event<Unit>()
    /** The join-live button was tapped. */
    @JvmField val followsEvent = Event<Unit>()
    @JvmField
    val oneShotEventTrigger = followsEvent
    /** The user was not found (404). */
    val editEvent = Event<Unit>()
    @JvmField
    val notFoundEvent = editEvent
    /** The user was blocked from this screen: it closes. */
    val settingsEvent = Event<Unit>()
    /** A failure to report. */
    val twitterEvent = Event<Throwable>()
    @JvmField
    val error = twitterEvent
    /**
     * The same instance as isIntroductionUnlinked, so setting this flag also changes that prompt's
     * visibility.
     */
    val isRefreshing = MutableLiveData(false)

    /** Shows the prompt to add favourite artists (own profile, none added yet). */
    @JvmField
    val isIntroductionUnlinked = isRefreshing

    @JvmField
    var profile: Profile? = null
    @JvmField
    var privateProfile: PrivateProfile? = null
    private var twitterUrl: String? = null

    init {
        // Started once when the ViewModel is created and cancelled with viewModelScope when it is
        // cleared.
        viewModelScope.launch(block = ProfileLoadLambda(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this is assigned only
     * after the launch in init has been made.
     */
    val favoriteArtistsLive: MutableLiveData<List<FavoriteArtist>?> =
        MutableLiveData(listOf())

    fun loadProfile() {
        viewModelScope.launch(ProfileErrorHandler(this, 1)) {
            PrivateProfileLoader(this@ProfileViewModel)
        }
    }

    fun refresh(context: Context) {
        val isGuest = (userIdLive.value ?: -1) < 0
        // A guest here means no target id, no userId and no login. Example: userIdLive -1, userId
        // null, logged out shows the guest name and SUCCESS without any request.
        if (isGuest && userId == null && !accountRepository.isLoggedIn) {
            // ゲストの場合はプロフィールを読み込まない
            username.value = context.getString(R.string.guest)
            twitterUnlinked.value = false
            loadState.value = LoadState.SUCCESS
            return
        }
        // Only the first load shows LOADING; a refresh over an already bound profile leaves
        // loadState as it is.
        if (profile == null) {
            loadState.value = LoadState.LOADING
        }
        if (isOwnProfile()) {
            // ログインユーザー自分のmy page
            loadProfile()
        } else {
            // 他ユーザーのuser profile
            val targetUserId = userIdLive.value
            // Example: target 42 loads user 42. With target -1, it loads only when userId is set.
            // A logged-in user at -1 whose account id is 7 loads no profile, only favourites.
            if (targetUserId != null && (targetUserId >= 0 || userId != null)) {
                viewModelScope.launch(ProfileErrorHandler(this, 2)) {
                    profileLoadJob(this, this@ProfileViewModel, Ref.IntRef().also { it.element = targetUserId })
                }
            }
        }

        // Favorites are loaded on every non-guest refresh.
        viewModelScope.launch(ProfileErrorHandler(this, 0)) {
            FavoriteArtistsLoader(this@ProfileViewModel)
        }
    }

    fun openBadges(context: Context) {
        val rawUserId = userIdLive.value ?: return
        if (rawUserId < 0) return // invalid user id
        context.startActivity(BadgesActivity.createIntent(rawUserId, context))
    }

    fun openEditProfile(context: Context) {
        val wrapper = privateProfile ?: return
        val newList = favoriteArtistsLive.value
        // An empty or null local list keeps whatever list privateProfile already holds; a
        // non-empty one is written into that same object before it is sent.
        if (!newList.isNullOrEmpty()) {
            wrapper.listFavoriteArtists = newList
        }
        // Requires coreNavigator to be an AppNavigator; any other implementation makes this cast
        // throw ClassCastException.
        val navigator = coreNavigator as AppNavigator
        val intent = Intent(navigator.context, EditProfileActivity::class.java)
        // EditProfileActivity must read the profile under this exact key.
        intent.putExtra("EXTRA_PROFILE", wrapper)
        context.startActivity(intent)
    }

    fun toggleFollow() {
        val profile = profile ?: return
        // An unknown follow state counts as not following, and the value is captured at tap time
        // for the launched job.
        val isFollowing = isFollowing.value ?: false
        viewModelScope.launch(ViewModelErrorHandler(this, profile)) {
            profileFollowJob(this@ProfileViewModel, isFollowing, profile)
        }
    }

    fun openFollowers(context: Context) {
        // Only a null id stops this; unlike openBadges, a negative id is passed on as it is.
        val rawUserId = userIdLive.value ?: return
        context.startActivity(FollowerUsersActivity.createIntent(rawUserId, context))
    }

    fun openFollows(context: Context) {
        val rawUserId = userIdLive.value ?: return
        val intent = Intent(context, FollowUsersActivity::class.java)
        intent.putExtra("user_id", rawUserId)
        context.startActivity(intent)
    }

    fun openSettings(context: Context) {
        // Null and false both do nothing; only an explicit true opens settings.
        if (isSelfLinkable.value == true) {
            context.startActivity(SettingsActivity.createIntent(context))
        }
    }

    fun openTwitter(context: Context) {
        if (twitterLinked.value == true) {
            // When no Twitter account was found, twitterUrl is null and nothing opens.
            twitterUrl?.let {
                UrlOpener.openUrl(context, it, null)
            }
        } else {
            val navigator = coreNavigator as AppNavigator
            context.startActivity(TwitterIntents.createIntent(navigator.context, true))
        }
    }

    fun bindProfile(profile: Profile?) {
        this.profile = profile
        // A null profile clears the stored profile but leaves every LiveData showing the previous
        // values.
        profile?.let { p ->
            avatarUrl.value = p.mediumPhotoUrl
            username.value = p.username
            isOfficialUser.value = p.isOfficialUser
            isLiveAvailableUser.value = p.isLiveAvailableUser
            isVipUser.value = p.isVipUser
            // A missing introduction becomes an empty string, so bound views never receive null
            // from here.
            selfIntroduction.value = p.selfIntroduction ?: ""
            badge.value = p.badge

            followersCountText.value = formatCount(p.followersCount, 10000)
            followsCountText.value = formatCount(p.followsCount, 10000)
            isFollowing.value = p.isFollowing
            val twitterAccount = p.snsAccounts.find { it.provider == "twitter" }
            // isSelfLinkable must be set before this runs. With it true, unlinked is always true
            // and linked means an account exists. With it false, linked is always true and
            // unlinked means an account exists; no account then gives unlinked false and linked
            // true.
            val selfLinkable = isSelfLinkable.value == true
            if (selfLinkable) {
                twitterUnlinked.value = true
                twitterLinked.value = twitterAccount != null
            } else {
                twitterUnlinked.value = twitterAccount != null
                twitterLinked.value = true
            }
            // Stored for openTwitter; null when the profile has no Twitter account.
            twitterUrl = twitterAccount?.url
        }
    }

    /** A follow or block made elsewhere in the app (ProfileStateCollector). */
    fun onEvent(event: FollowUsersUpdatedEvent) = EventDispatcher(this, 13).updateFollowState(event)

    fun isOwnProfile(): Boolean {
        val currentUserId = userIdLive.value
        // With no account id this falls back to -1, so a userIdLive of -1 and a null userId also
        // count as the own profile.
        val loginUserId = accountRepository.userId ?: -1
        return currentUserId != null && currentUserId == loginUserId && userId == null
    }
}
