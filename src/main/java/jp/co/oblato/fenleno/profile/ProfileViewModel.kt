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
import platform.MultiPlatform
import app.ui.UrlOpener
import app.ui.formatCount

@StabilityInferred(parameters = 0)
class ProfileViewModel(
    val coreNavigator: CoreNavigator,
    val dataStore: PreferencesRepository,
    val eventBus: EventEmitter,
    val accountRepository: AccountRepository,
    val profileRepository: FollowRepository?,
    val followRepository: LiveRepository?,
) : ViewModel() {
    var userId: String? = null
    /**
     * -1 means no target user. userIdMapped is true only for ids of 0 or more.
     */
    val userIdLive = MutableLiveData(-1)
    val userIdMapped =
        userIdLive.map {
            it >= 0
        }
    val avatarUrl = MutableLiveData<String?>()
    val isOfficialUser = MutableLiveData<Boolean>()
    val isLiveAvailableUser = MutableLiveData<Boolean>()
    val isVipUser = MutableLiveData<Boolean>()
    val username = MutableLiveData<String?>()
    val followersCountText = MutableLiveData("0")
    val followsCountText = MutableLiveData("0")
    val countText = MutableLiveData("0")
    val selfIntroduction = MutableLiveData<String?>()
    val badge = MutableLiveData<Badge?>()
    val twitterUnlinked = MutableLiveData(true)
    val twitterLinked = MutableLiveData<Boolean>()
    val loadState = MutableLiveData(LoadState.LOADING)
    val isSelfLinkable = MutableLiveData<Boolean?>()
    val isSnsLinkable = MutableLiveData(true)
    val isFavoritesLoaded = MutableLiveData<Boolean?>()

    var favoriteArtists: List<FavoriteArtist> = emptyList()

    val isFollowing = MutableLiveData<Boolean?>()
    val isVisible = MutableLiveData(true)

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

    val badgeEvent = Event<Badge?>()
    val followersEvent = Event<Unit>()
    val followsEvent = Event<Unit>()
    val editEvent = Event<Unit>()
    val settingsEvent = Event<Unit>()
    val twitterEvent = Event<Unit>()
    val isRefreshing = MutableLiveData(false)

    var profile: Profile? = null
    var privateProfile: PrivateProfile? = null
    private var twitterUrl: String? = null

    init {
        // Any event on the bus marks the screen as refreshing. Loads in this class reset the flag
        // whether they succeed or fail.
        viewModelScope.launch {
            eventBus.events.collect {
                isRefreshing.value = true
            }
        }
    }

    /**
     * Starts as the empty list that favoriteArtists holds at construction.
     */
    val favoriteArtistsLive: MutableLiveData<List<FavoriteArtist>?> =
        MutableLiveData(favoriteArtists)

    fun loadProfile() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ ->
                isRefreshing.postValue(false)
            },
        ) {
            // The private profile is fetched first because its id selects the public profile to
            // bind. On failure only isRefreshing is reset, and loadState keeps its previous value.
            val privateProfile = accountRepository.getAccountInfo()
            this@ProfileViewModel.privateProfile = privateProfile
            bindProfile(profileRepository?.getUserProfile(privateProfile.id))
            loadState.value = LoadState.SUCCESS
            isRefreshing.value = false
        }
    }

    fun refresh(context: Context) {
        // A missing or negative id counts as no target user.
        val isGuest = (userIdLive.value ?: -1) < 0
        // Guests are given a placeholder name and no network request is made.
        if (isGuest && userId == null && !accountRepository.isLoggedIn) {
            // ゲストの場合はプロフィールを読み込まない
            username.value = context.getString(R.string.guest)
            twitterUnlinked.value = false
            loadState.value = LoadState.SUCCESS
            return
        }
        // The LOADING state is shown only before the first profile is bound, so later refreshes
        // keep the current content on screen.
        if (profile == null) {
            loadState.value = LoadState.LOADING
        }
        if (isOwnProfile()) {
            // ログインユーザー自分のmy page
            loadProfile()
        } else {
            // 他ユーザーのuser profile
            val targetUserId = userIdLive.value
            // Either a non-negative target id or an explicit userId is required. Otherwise no
            // profile request is made.
            if (targetUserId != null && (targetUserId >= 0 || userId != null)) {
                viewModelScope.launch(
                    CoroutineExceptionHandler { _, _ ->
                        isRefreshing.postValue(false)
                    },
                ) {
                    bindProfile(profileRepository?.getUserProfile(targetUserId))
                    loadState.value = LoadState.SUCCESS
                    isRefreshing.value = false
                }
            }
        }

        // Favorites are loaded on every non-guest refresh. isFavoritesLoaded becomes true even on
        // failure, so waiting UI is released.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ ->
                isFavoritesLoaded.postValue(true)
            },
        ) {
            val artists = profileRepository?.getFavoriteArtists(userIdLive.value ?: -1)?.results.orEmpty()
            favoriteArtists = artists
            favoriteArtistsLive.value = artists
            isFavoritesLoaded.value = true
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
        // An empty or failed favorites load keeps the artist list already on the private profile.
        // This mutates the stored object itself.
        if (!newList.isNullOrEmpty()) {
            wrapper.listFavoriteArtists = newList
        }
        val navigator = coreNavigator as AppNavigator
        val intent = Intent(navigator.context, EditProfileActivity::class.java)
        intent.putExtra("EXTRA_PROFILE", wrapper)
        context.startActivity(intent)
    }

    fun toggleFollow() {
        val profile = profile ?: return
        // The value is captured before the request, and a null state counts as not following. The
        // new state is set only after the call returns. On failure it reverts to the last bound
        // profile's value.
        val isFollowing = isFollowing.value ?: false
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ ->
                this@ProfileViewModel.isFollowing.postValue(profile.isFollowing)
            },
        ) {
            if (isFollowing) {
                profileRepository?.unfollowUser(profile.id)
            } else {
                profileRepository?.followUser(profile.id, null)
            }
            this@ProfileViewModel.isFollowing.value = !isFollowing
        }
    }

    fun openFollowers(context: Context) {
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
        if (isSelfLinkable.value == true) {
            context.startActivity(SettingsActivity.createIntent(context))
        }
    }

    fun openTwitter(context: Context) {
        if (twitterLinked.value == true) {
            twitterUrl?.let {
                UrlOpener.openUrl(context, it, null)
            }
        } else {
            val navigator = coreNavigator as AppNavigator
            context.startActivity(MultiPlatform.createConnectIntent(navigator.context, true))
        }
    }

    fun bindProfile(profile: Profile?) {
        // A null profile clears the cached profile but leaves every displayed value unchanged.
        this.profile = profile
        profile?.let { p ->
            avatarUrl.value = p.mediumPhotoUrl
            username.value = p.username
            isOfficialUser.value = p.isOfficialUser
            isLiveAvailableUser.value = p.isLiveAvailableUser
            isVipUser.value = p.isVipUser
            // Null becomes an empty string, so observers never receive null from a bound profile.
            selfIntroduction.value = p.selfIntroduction ?: ""
            badge.value = p.badge

            followersCountText.value = formatCount(p.followersCount, 10000)
            followsCountText.value = formatCount(p.followsCount, 10000)
            isFollowing.value = p.isFollowing
            val twitterAccount = p.snsAccounts.find { it.provider == "twitter" }
            val selfLinkable = isSelfLinkable.value == true
            // For self-linkable profiles, twitterUnlinked is always true and twitterLinked reports
            // the account. Otherwise twitterLinked is always true and twitterUnlinked reports the
            // account.
            if (selfLinkable) {
                twitterUnlinked.value = true
                twitterLinked.value = twitterAccount != null
            } else {
                twitterUnlinked.value = twitterAccount != null
                twitterLinked.value = true
            }
            twitterUrl = twitterAccount?.url
        }
    }

    fun isOwnProfile(): Boolean {
        val currentUserId = userIdLive.value
        // With no logged-in id this is -1, the same as the initial userIdLive, so an unset target
        // can match. refresh returns earlier for guests.
        val loginUserId = accountRepository.userId ?: -1
        return currentUserId != null && currentUserId == loginUserId && userId == null
    }
}
