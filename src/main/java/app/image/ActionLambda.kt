/*
 * Runs one of many UI actions on a captured target, chosen by an integer code: finishing
 * activities, reading sheet visibility, checking how near a grid is to its end, toggling playback,
 * navigating and resetting search state. Each branch casts target to the type it expects, so a
 * code paired with the wrong kind of target throws ClassCastException. What it returns depends on
 * the branch: true after finishing an activity, Unit for side effects only, or whatever the called
 * method returns.
 */
package app.image

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.ModalBottomSheetState
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavHostController
import search.artist.ui.LegacyArtistsFragment
import androidx.fragment.app.Fragment
import app.eventdetail.SelectEventDetailExceptionHandler
import eventdetail.SelectEventDetailTask
import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsActivity
import jp.co.oblato.fenleno.auth.connect.SmsConnectActivity
import jp.co.oblato.fenleno.auth.login.LoginActivity
import jp.co.oblato.fenleno.auth.signup.email.EmailSignupActivity
import jp.co.oblato.fenleno.auth.signup.sms.SmsSignupActivity
import jp.co.oblato.fenleno.auth.signup.sns.SnsSignUpActivity
import jp.co.oblato.fenleno.editprofile.EditProfileActivity
import jp.co.oblato.fenleno.event.selecteventdetail.SelectEventDetailViewModel
import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity
import jp.co.oblato.fenleno.moviedetail.MovieDetailActivity
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel
import jp.co.oblato.fenleno.jalvevel.JalveVelActivity
import jp.co.oblato.fenleno.notification.NotificationFragment
import jp.co.oblato.fenleno.playlist.PlaylistActivity
import jp.co.oblato.fenleno.search.LegacySearchViewModel
import jp.co.oblato.fenleno.search.dialog.SearchViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import app.live.match.MatchRequestState
import app.di2.AppNavigator
import playlist.ui.PlaylistsFragment
import playlist.ui.RequireLoginForCreate
import app.groups.SearchGroupsFragment

// kind selects which captured action this lambda runs on target.
internal class ActionLambda(
    private val target: Any,
    private val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Any code without its own branch, such as 0 to 3, 11, 13, 18 or a negative number, falls to
     * else and is treated as a LegacyArtistsFragment.
     */
    override fun invoke(): Any? = when (kind) {
        // Only reads visibility; nothing changes.
        4 -> (target as ModalBottomSheetState).isVisible
        // Every branch that finishes an activity returns true afterwards, as do 6 to 10, 14 and
        // 22.
        5 -> {
            (target as AccountSettingsActivity).finish(); true
        }
        6 -> {
            (target as SmsConnectActivity).finish(); true
        }
        7 -> {
            (target as LoginActivity).finish(); true
        }
        8 -> {
            (target as EmailSignupActivity).finish(); true
        }
        9 -> {
            (target as SmsSignupActivity).finish(); true
        }
        10 -> {
            (target as SnsSignUpActivity).finish(); true
        }
        12 -> {
            val listState = target as LazyGridState
            // True when the last visible item is within ten of the end: with 50 items, last index
            // 40 gives 10 ≤ 10, so true, and index 39 gives 11, so false. No visible items gives
            // false.
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.let { item -> listState.layoutInfo.totalItemsCount - item.index <= 10 } ?: false
        }
        14 -> {
            (target as EditProfileActivity).finish(); true
        }
        15 -> {
            val viewModel = target as SelectEventDetailViewModel
            // The detail task is launched only when songId is non-null, and launch returns without
            // waiting, so updateState below runs before the task finishes.
            viewModel.songId?.let { songId ->
                viewModel.viewModelScope.launch(
                    SelectEventDetailExceptionHandler(viewModel, 2),
                    block = SelectEventDetailTask(viewModel, songId),
                )
            }
            viewModel.updateState()
            Unit
        }
        16 -> {
            val fragment = target as Fragment
            // Returns Unit, since popBackStack returns nothing.
            fragment.parentFragmentManager.popBackStack()
        }
        17 -> {
            val requestState = target as MatchRequestState
            requestState.dismiss()
        }
        19 -> {
            val player = target as ExoPlayer
            // Flips the flag, so a playing player pauses and a paused one resumes.
            player.playWhenReady = !player.playWhenReady
            Unit
        }
        20 -> {
            (target as MovieDetailActivity).viewModel.saveChanges()
            Unit
        }
        21 -> {
            (target as MovieDetailViewModel).setPinned(true)
            Unit
        }
        22 -> {
            (target as JalveVelActivity).finish(); true
        }

        23 -> {
            // activity is null when the fragment is not attached; finishing is then skipped, but
            // the branch still returns true.
            val fragmentActivity = (target as NotificationFragment).activity
            fragmentActivity?.finish()
            true
        }

        24 -> {
            val navController = target as NavHostController
            navController.navigate("edit_playlist")
        }

        25 -> {
            val fragment = target as PlaylistsFragment
            val viewModel = fragment.viewModel
            val context = fragment.requireContext()
            // When logged in, isRefreshing is set before the playlist screen starts, and the
            // intent is built from the navigator's context; a coreNavigator that is not an
            // AppNavigator throws. Otherwise the login requirement runs in the view model's scope.
            if (viewModel.account.isLoggedIn()) {
                viewModel.isRefreshing = true
                val navigator = viewModel.coreNavigator as AppNavigator
                context.startActivity(PlaylistActivity.createIntent(navigator.context))
            } else {
                viewModel.viewModelScope.launch { viewModel.RequireLoginForCreate() }
            }
            Unit
        }

        // requireParentFragment throws IllegalStateException when the fragment has no parent.
        26 -> (target as SearchGroupsFragment).requireParentFragment()

        27 -> {
            (target as SearchViewModel).setInputText("")
            Unit
        }

        28 -> (target as LegacySearchViewModel).toastEvent.setValue(Unit)

        else -> (target as LegacyArtistsFragment).requireParentFragment()
    }
}
