/*
 * Handles values emitted by a Kotlin Flow, choosing its behaviour from an integer mode that is
 * fixed at construction. Each emitted value goes through the when in emit, which casts target to
 * the screen or view model that mode expects and updates its state. Follow-state events for
 * several modes go through updateFollowState, the enter-to-send flag goes through
 * applyInputSetting, and modes 3 and 10 go through dismissSelf; each of these helpers switches on
 * mode again. The types of target and value must match the mode, otherwise a ClassCastException is
 * thrown at the first emission.
 */
package app.events

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.ProduceStateScope
import androidx.navigation.NavBackStackEntry
import app.audience.DispatchClickHandler_Factory as DispatchClickHandler
import app.editprofile.selfintroduction.DeferredUiAction
import app.event2.BackEvent
import app.group.members.MemberItemState
import app.event2.FinishEvent
import app.event2.FollowUsersUpdatedEvent
import app.event2.RecommendedUserDeletedEvent
import app.feed.reply.FeedListFragment
import app.hilt.ui.HomeFragment
import app.notification2.NotificationUiState
import app.repository.DownloadState
import app.repository.FileSuccess
import app.ui.binding2.ViewExtensions
import app.ui.formatCount
import jp.co.oblato.fenleno.data.entity.response.LiveMatchArchiveDetail
import jp.co.oblato.fenleno.data.entity.response.LorneMexDetail
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.Setlist
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.artistdetail.update.PelreRaViewModel
import jp.co.oblato.fenleno.group.members.MembersViewModel
import jp.co.oblato.fenleno.home.followingmovie.FollowingMoviesViewModel
import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMoviesViewModel
import jp.co.oblato.fenleno.live.LiveActivity
import jp.co.oblato.fenleno.live.audience.AudienceFragment
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel
import jp.co.oblato.fenleno.lornemex.LorneMexActivity
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel
import jp.co.oblato.fenleno.elreria.SingActivity
import jp.co.oblato.fenleno.notification.NotificationFragment
import jp.co.oblato.fenleno.profile.ProfileViewModel
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersViewModel
import jp.co.oblato.fenleno.profile.followuser.FollowUsersViewModel
import jp.co.oblato.fenleno.search.user.UsersViewModel
import jp.co.oblato.fenleno.search.user.recommendeduser.RecommendedUsersViewModel
import kotlinx.coroutines.flow.FlowCollector as h_2

/**
 * Collector that handles each emitted value according to [mode], acting on [target].
 */
class EventDispatcher : h_2<Any?> {
    /**
     * The object being acted on; its required type depends on mode, for example AudienceFragment
     * for mode 7, FeedListFragment for mode 14 and UsersViewModel for mode 17.
     */
    val target: Any
    /**
     * Selects a branch in emit and again inside each helper, so the helpers' when blocks must use
     * the same numbering as emit.
     */
    val mode: Int

    /**
     * Reached for modes 7 and 14; mode 7 configures the audience comment box, and every other mode
     * stores the flag on the feed list controller.
     */
    suspend fun applyInputSetting(pressEnterToSend: Boolean) {
        when (mode) {
            7 -> {
                // For example, true gives IME_ACTION_SEND and false gives IME_ACTION_DONE; either
                // is then OR-ed with IME_FLAG_NO_FULLSCREEN.
                val imeAction = if (pressEnterToSend) {
                    EditorInfo.IME_ACTION_SEND
                } else {
                    EditorInfo.IME_ACTION_DONE
                }
                val fragment = target as AudienceFragment
                // If binding or commentInput is null the assignment is skipped, and so is the
                // handler setup below.
                fragment.binding?.commentInput?.imeOptions = imeAction or EditorInfo.IME_FLAG_NO_FULLSCREEN
                val editText = fragment.binding?.commentInput
                if (editText != null) {
                    // The handler gets the fragment and the same flag, so the enter key and the
                    // IME action agree.
                    ViewExtensions.setOnEditorEnterAction(editText, DispatchClickHandler(0, fragment, pressEnterToSend))
                }
            }

            else -> (target as FeedListFragment).viewModel.listController.pressEnterToSend = pressEnterToSend
        }
    }

    /**
     * Mode 3 posts DeferredUiAction for the HomeFragment to the main looper after 500 ms, so it
     * runs on the main thread whatever the collector's context; any other mode (10) finishes
     * SingActivity at once.
     */
    fun dismissSelf() {
        when (mode) {
            3 -> {
                Handler(Looper.getMainLooper())
                    .postDelayed(DeferredUiAction(target as HomeFragment, 2), 500)
            }

            else -> (target as SingActivity).finish()
        }
    }

    /**
     * Performs no checks; a target or mode that doesn't match only fails when a value is emitted.
     */
    constructor(target: Any, mode: Int) {
        this.target = target
        this.mode = mode
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Copies every back stack entry, including null, into the produceState value.
            0 -> (target as ProduceStateScope<NavBackStackEntry?>).value = value as NavBackStackEntry?
            1 -> {
                // refresh receives the negation of hasMore before hasMore is cleared; for example,
                // with hasMore true it calls refresh(false), and the next query calls
                // refresh(true).
                val viewModel = target as PelreRaViewModel
                viewModel.query = value as String
                viewModel.refresh(!viewModel.hasMore)
                viewModel.hasMore = false
            }

            // Modes 2, 4, 13, 15 and 16 and the final else all cast the value to
            // FollowUsersUpdatedEvent and delegate.
            2 -> updateFollowState(value as FollowUsersUpdatedEvent)
            3 -> dismissSelf()
            4 -> updateFollowState(value as FollowUsersUpdatedEvent)
            // The emitted value is ignored; each emission reloads the first page.
            5 -> (target as RecommendedMoviesViewModel).loadFirstPage()
            // Only FollowUsersUpdatedEvent and FinishEvent are acted on; other values are ignored.
            6 -> {
                if (value is FollowUsersUpdatedEvent) {
                    val activity = target as LiveActivity
                    val movie = activity.liveViewModel.movie.value as Movie?
                    val owner = movie?.owner
                    // Only when the followed user owns the current movie is the flag set and the
                    // LiveData re-posted, so observers redraw; postValue can be called from any
                    // thread.
                    if (movie != null && owner != null && value.userId == owner.id) {
                        val liveData = activity.liveViewModel.movie
                        val currentMovie = liveData.value as Movie?
                        currentMovie?.owner?.isFollowing = value.isFollowing
                        liveData.postValue(currentMovie)
                    }
                    val match = activity.liveViewModel.matchDetail.value
                    val matchUser = match?.user
                    // The user detail is checked only when the match user does not match, so at
                    // most one of the two is updated.
                    if (match != null && matchUser != null && value.userId == matchUser.id) {
                        matchUser.isFollowing = value.isFollowing
                        activity.liveViewModel.matchDetail.postValue(match)
                    } else {
                        val user = activity.liveViewModel.userDetail.value
                        if (user != null && value.userId == user.id) {
                            val liveData = activity.liveViewModel.userDetail
                            val currentUser = liveData.value
                            currentUser?.isFollowing = value.isFollowing
                            liveData.postValue(currentUser)
                        }
                    }
                } else if (value is FinishEvent) {
                    (target as LiveActivity).finish()
                }
            }

            7 -> applyInputSetting(value as Boolean)
            8 -> {
                val state = value as DownloadState
                // Other download states are ignored. On success the download job is cancelled,
                // playback is prepared from the file path, and prepared is set to true.
                if (state is FileSuccess) {
                    val viewModel = target as BroadcasterViewModel
                    viewModel.downloadJob?.cancel(null)
                    viewModel.isAudienceReady.value = false
                    viewModel.audioMixer.preparePlayback(
                        113,
                        state.path
                    )
                    viewModel.bgmPath = state.path
                    viewModel.prepared.postValue(true)
                }
            }

            // Handles follow changes across the archive detail, match, and setlist views, as well
            // as back presses.
            9 -> {
                if (value is FollowUsersUpdatedEvent) {
                    val activity = target as LorneMexActivity
                    val viewModel = activity.viewModel
                    val detail = viewModel.archiveDetail.value as LorneMexDetail?
                    if (detail != null) {
                        var updated = false
                        // The loop does not stop at the first hit, so every match user with that
                        // id is updated; whether any changed is tracked separately.
                        for (match in detail.liveMatches) {
                            if (LorneMexViewModel.updateFollowing(match.user, value)) {
                                updated = true
                            }
                        }
                        // updateFollowing on the owner runs before the OR is short-circuited, so
                        // the owner is always updated even when a match already changed.
                        if (LorneMexViewModel.updateFollowing(detail.owner, value) || updated) {
                            viewModel.archiveDetail.value = detail
                        }
                        // The current match is checked only when the archive detail is non-null.
                        val matchDetail = viewModel.currentMatch.value as LiveMatchArchiveDetail?
                        if (matchDetail != null && LorneMexViewModel.updateFollowing(
                                matchDetail.user,
                                value
                            )
                        ) {
                            viewModel.currentMatch.value = matchDetail
                        }
                    }
                    // Setlists are processed whether or not the archive detail was present.
                    @Suppress("UNCHECKED_CAST")
                    val setlists = viewModel.setlists.value as List<Setlist>?
                    if (setlists != null) {
                        var updated = false
                        for (setlist in setlists) {
                            val owner = setlist.movieOwner
                            if (owner != null && owner.id == value.userId) {
                                owner.isFollowing = value.isFollowing
                                updated = true
                            }
                        }
                        if (updated) {
                            viewModel.setlists.value = setlists
                        }
                        // A null current setlist returns from emit; nothing else remains in this
                        // branch.
                        val currentSetlist = viewModel.currentSetlist.value as Setlist?
                            ?: return
                        var ownerUpdated = false
                        val setlistOwner = currentSetlist.movieOwner
                        if (setlistOwner != null && setlistOwner.id == value.userId) {
                            setlistOwner.isFollowing = value.isFollowing
                            ownerUpdated = true
                        }
                        if (ownerUpdated) {
                            viewModel.currentSetlist.value = currentSetlist
                        }
                    }
                } else if (value is BackEvent) {
                    // If followUpdate is true the activity finishes at once; otherwise only
                    // isBackPressed is set and the activity stays open.
                    val activity = target as LorneMexActivity
                    if (activity.viewModel.followUpdate.value == true) {
                        activity.finish()
                    } else {
                        activity.viewModel.isBackPressed = true
                    }
                }
            }

            10 -> dismissSelf()

            // Tab 0's badge follows the account flag and tab 1's follows the site flag; a missing
            // binding, tab or custom view skips that badge.
            11 -> {
                val state = value as NotificationUiState
                val fragment = target as NotificationFragment
                val tabLayout = fragment.binding?.tabLayout
                val accountBadge = tabLayout?.getTabAt(0)?.customView?.findViewById<View>(R.id.badge)
                accountBadge?.visibility = if (state.unreadAccountNotificationBadgeVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                val siteBadge = tabLayout?.getTabAt(1)?.customView?.findViewById<View>(R.id.badge)
                siteBadge?.visibility = if (state.unreadSiteNotificationBadgeVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            13 -> updateFollowState(value as FollowUsersUpdatedEvent)
            14 -> applyInputSetting(value as Boolean)
            15 -> updateFollowState(value as FollowUsersUpdatedEvent)
            16 -> updateFollowState(value as FollowUsersUpdatedEvent)
            // Only the first entry with a matching userId is updated in each of the refreshing and
            // followCount lists.
            17 -> {
                if (value is FollowUsersUpdatedEvent) {
                    val viewModel = target as UsersViewModel
                    val recommendedList = viewModel.refreshing.value
                    if (recommendedList != null) {
                        val user = recommendedList.firstOrNull { it.userId == value.userId }
                        if (user != null) {
                            UsersViewModel.updateFollowState(user, value.isFollowing)
                        }
                    }
                    val followList = viewModel.followCount.value
                    if (followList != null) {
                        val user = followList.firstOrNull { it.userId == value.userId }
                        if (user != null) {
                            UsersViewModel.updateFollowState(user, value.isFollowing)
                        }
                    }
                } else if (value is RecommendedUserDeletedEvent) {
                    val viewModel = target as UsersViewModel
                    val followList = viewModel.followCount.value
                    if (followList != null) {
                        val user = followList.firstOrNull { it.userId == value.userId }
                        if (user != null) {
                            viewModel.followCount.value = followList - user
                        }
                    }
                }
            }

            else -> updateFollowState(value as FollowUsersUpdatedEvent)
        }
    }

    /**
     * Delegated to by emit for modes 2, 4, 13, 15 and 16 and for every unhandled mode, which ends
     * in the final else.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateFollowState(event: FollowUsersUpdatedEvent) {
        when (mode) {
            2 -> {
                // The members list is cast without checks; only the first item with the id has its
                // following holder updated.
                val itemList = (target as MembersViewModel).state.members as List<MemberItemState>
                val matchingItem = itemList.firstOrNull { it.userId == event.userId }
                if (matchingItem != null) {
                    matchingItem.following.value = event.isFollowing
                }
            }

            // The event's contents are ignored; every follow change only sets hasMore to true.
            4 -> (target as FollowingMoviesViewModel).hasMore = true
            // Acts only when the event concerns the displayed profile. A block sends settingsEvent
            // and leaves the counts unchanged.
            13 -> {
                val viewModel = target as ProfileViewModel
                val profile = viewModel.profile
                if (profile != null && event.userId == profile.id) {
                    if (event.isBlocked) {
                        viewModel.settingsEvent.value = Unit
                    } else {
                        profile.isFollowing = event.isFollowing
                        // The follower count moves by one and never goes below zero: 5 becomes 6
                        // on follow, and 0 stays 0 on unfollow.
                        if (profile.isFollowing) {
                            profile.followersCount += 1
                        } else if (profile.followersCount > 0) {
                            profile.followersCount -= 1
                        }
                        // Both LiveData values are set after the profile is updated, so observers
                        // see the new count and state together.
                        viewModel.isFollowing.value = profile.isFollowing
                        viewModel.followersCountText.value =
                            formatCount(profile.followersCount, 10000)
                    }
                }
            }

            // A block removes the user from the list, any other event sets isFollowing, and
            // submitData runs in both cases; no matching id means no change.
            15 -> {
                val viewModel = target as FollowerUsersViewModel
                val user = viewModel.users.firstOrNull { it.id == event.userId }
                if (user != null) {
                    if (event.isBlocked) {
                        viewModel.users.remove(user)
                    } else {
                        user.isFollowing = event.isFollowing
                    }
                    viewModel.submitData()
                }
            }

            // Works like mode 15 but on the follow list.
            16 -> {
                val viewModel = target as FollowUsersViewModel
                val user = viewModel.users.firstOrNull { it.id == event.userId }
                if (user != null) {
                    if (event.isBlocked) {
                        viewModel.users.remove(user)
                    } else {
                        user.isFollowing = event.isFollowing
                        // Following turns both push flags on, while unfollowing leaves them as
                        // they are.
                        if (user.isFollowing) {
                            // Push notification enabled by default when following
                            user.movieMobilePush = true
                            user.liveMobilePush = true
                        }
                    }
                    viewModel.submitData()
                }
            }

            else -> {
                // Reached for mode 12 and every mode above 17; if the loading list is null nothing
                // happens, otherwise only the first item with the id is updated.
                val items = (target as RecommendedUsersViewModel).loading.value
                if (items != null) {
                    val item = items.firstOrNull { it.id == event.userId }
                    if (item != null) {
                        item.isFollowing.value = event.isFollowing
                    }
                }
            }
        }
    }
}
