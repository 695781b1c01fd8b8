/*
 * Routes many callbacks through a single one-argument function object, using `kind` to decide what
 * `target` and the argument are and what to do with them. `invoke(Any?)` casts `p1` and `target`
 * for the chosen kind, then either handles it inline or passes it to a typed overload. Each typed
 * overload branches on `kind` again, so it is only meaningful for the kinds that reach it.
 * Unlisted kinds return Unit and do nothing. A `target` or argument of the wrong type for its kind
 * fails with a ClassCastException.
 */
package app.live.broadcaster

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.notification.SiteNotificationListFragment
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import app.movies.MoviesFragment
import app.tagdetail.TagDetailUiState
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.core.ui.common.WebLinkifyTextView as LinkifyTextView
import jp.co.oblato.fenleno.data.entity.MovieUiModel as MovieUiModelEntity
import jp.co.oblato.fenleno.data.entity.PermissionResult as PermissionResultEntity
import jp.co.oblato.fenleno.data.entity.SongCategory as SongCategoryEntity
import jp.co.oblato.fenleno.data.entity.response.UserDetail as UserDetailEntity
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel
import jp.co.oblato.fenleno.live.broadcaster.events.LiveEventsDialogFragment as LiveEventsFragment
import jp.co.oblato.fenleno.live.ended.DalnoBexFragment
import jp.co.oblato.fenleno.lornemex.LiveCommentListController as LiveCommentController
import jp.co.oblato.fenleno.movie.MovieItemViewModel
import jp.co.oblato.fenleno.profile.coinhistory.CoinHistoryListController
import jp.co.oblato.fenleno.search.dialog.SearchViewModel
import jp.co.oblato.fenleno.search.song.LegacySongsViewModel
import jp.co.oblato.fenleno.sing.SingViewModel
import app.rennezo.UserInfoDialogFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import app.profile.coinhistory.CoinHistoryNavigation as CoinHistoriesActivityListener
import jp.co.oblato.fenleno.search.LegacySearchViewModel
import app.ui.AnalyticsEvent
import app.ui.getThemeColor
import app.ui.openAppSettings
import app.ui.UrlOpener
import app.ui.showErrorToast
import app.ui.showToastRes
import audience.ui.VisualEffectsDialogFragment
import app.feed.reply.EditReplyCommentModel
import app.lornemex.LorneMexHolder as LorneMexCommentListener
import app.sing.PlaybackState
import playlist.ui.PlaylistsFragment
import app.di2.AppNavigator as CoreNavigatorImpl
import app.notification.model.AccountNotificationFragment
import search.artist.ui.LegacyArtistsFragment
import app.dialog2.FilterEffectsFragment
import app.dialog2.VisualEffectsDialog
import androidx.core.os.bundleOf
import app.epoxy.ProfileFragment
import app.profile.group.UserGroupsFragment
import app.profile.group.UserGroupsUiState
import app.profile.group.copy
import app.statistics.StatisticsUiState
import app.statistics.copy
import app.tabs.GroupsTabPage
import app.ui.showDialogFragment
import app.ui.showFragmentErrorToast
import jp.co.oblato.fenleno.settings.statistics.StatisticsActivity
import ui.ErrorLogger
import java.util.Date
import androidx.activity.OnBackPressedCallback
import app.search.ui.SearchBottomSheetFragment2
import app.ui.ShareIntents
import jp.co.oblato.fenleno.data.entity.response.MovieDetail as MovieDetailEntity
import jp.co.oblato.fenleno.jalvevel.confirmation.ExportConfirmationFragment
import jp.co.oblato.fenleno.movie.MovieActivity as MovieHostActivity

@Suppress("UNCHECKED_CAST")
class SwitchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
  /**
   * Entry point for every kind. Each kind's result comes from its own branch, and kinds not listed
   * fall through to the final `else`.
   */
  override operator fun invoke(p1: Any?): Any? {
    // The same Unit value is returned by the side-effect branches and assigned as the event value
    // in kinds 22 and 23.
    val u = Unit
    // Most branches return Unit. Kinds 0 and 7 return an Int, 13 returns true, 26 returns a view,
    // and 27 returns a String.
    return when (kind) {
      // Kind 3 scrolls to the top only when every permission is granted. Otherwise it opens app
      // settings if a denial is permanent, and it shows the denied toast in every denied case, but
      // only while the fragment has an activity.
      3 -> {
        val r = p1 as PermissionResultEntity
        if (r.isGrantedAll()) (target as DalnoBexFragment).scrollToTop() else {
          if (r.hasForeverDenied) (target as DalnoBexFragment).activity?.openAppSettings()
          (target as DalnoBexFragment).activity?.let { showToastRes(R.string.error_permissions_denied, it) }
        }
        u
      }
      // Scales by the playback speed, and toInt drops the fraction. For example, 333 at speed 1.5
      // gives 499.5, which becomes 499.
      0 -> ((p1 as Int) * (target as BroadcasterViewModel).playbackSpeed).toInt()
      7 -> ((p1 as Long) * (target as MovieItemViewModel).playbackSpeed).toInt()
      // Kinds 1 and 4 share the UserDetail overload, which tells them apart by `kind`.
      1 -> {
        this(p1 as UserDetailEntity)
        u
      }
      4 -> {
        this(p1 as UserDetailEntity)
        u
      }
      // Kinds 2 and 25 both go to syncPagerPosition, where kind 2 selects the fragment version and
      // anything else selects the dialog version.
      2 -> {
        syncPagerPosition(p1 as Int)
        u
      }
      // Kinds 9, 10 and 17 share the Throwable overload, which picks the fragment whose activity
      // shows the toast.
      9 -> {
        this(p1 as Throwable)
        u
      }
      10 -> {
        this(p1 as Throwable)
        u
      }
      8 -> {
        // The share URL is built from the movie id. The share text is only built, and only written
        // into loadingState, while the fragment has a context.
        val s = "https://app.example/movies/${(p1 as MovieDetailEntity).id}"
        val fragment = target as ExportConfirmationFragment
        fragment.context?.let { ctx: Context -> ShareIntents.buildMovieShareText(ctx, p1, s, false) }?.let { fragment.viewModel.loadingState.value = it }
        u
      }
      11 -> {
        (target as (PointerInputChange, Offset) -> Unit)(p1 as PointerInputChange, p1.positionChange())
        p1.consume()
        u
      }
      23 -> {
        when (p1 as PlaybackState) {
          // Rewinds the session. Speed goes back to 1, both timing counters go to zero, mixer
          // channels 4 and 3 are paused and set to position 0, and the published position becomes
          // 0 before the session stops.
          PlaybackState.BEFORE_PLAYING -> {
            val viewModel = target as SingViewModel
            viewModel.pauseSession()
            viewModel.player?.let { player ->
              player.setSpeed(1.0f)
              player.startedAtMillis = 0L
              player.elapsedMillis = 0L
              val mixer = player.mixer
              mixer.pausePlayback(4, false)
              mixer.pausePlayback(3, false)
              mixer.setPlaybackPosition(4, 0L)
              mixer.setPlaybackPosition(3, 0L)
            }
            viewModel.playbackPosition.value = 0
            viewModel.stopSession()
          }
          PlaybackState.COUNT_DOWN -> {
            val viewModel = target as SingViewModel
            // The start attempt is tracked only while no recording has started yet.
            if (!viewModel.isRecordingStarted) viewModel.analytics.track(AnalyticsEvent.TRY_TO_START_SING, hashMapOf(Pair("song_id", viewModel.song.id), Pair("song_name", viewModel.song.title)).toMap())
            // Any previous countdown is cancelled first, so at most one countdown job runs at a
            // time.
            viewModel.countDownJob?.cancel(null)
            viewModel.countDownJob = viewModel.viewModelScope.launch { viewModel.startCountDown() }
          }
          PlaybackState.PAUSE -> {
            val viewModel = target as SingViewModel
            viewModel.pauseSession()
            // remember when the video clock was paused, unless it already is
            val clock = viewModel.videoRecorder?.clock
            // A value of 0 means "not paused". Keeping an earlier timestamp means repeated PAUSE
            // states do not shorten the measured pause.
            if (clock != null && clock.pausedAtNanos == 0L) clock.pausedAtNanos = System.nanoTime()
            viewModel.player?.mixer?.pauseRecorder()
            viewModel.player?.let { player ->
              player.elapsedMillis += ((System.currentTimeMillis() - player.startedAtMillis) * player.speed).toLong()
              player.mixer.pausePlayback(4, false)
              player.mixer.pausePlayback(3, false)
            }
            // Progress updates stop while paused, and PLAYING starts a fresh job.
            viewModel.progressJob?.cancel(null)
          }
          PlaybackState.PLAYING -> {
            val viewModel = target as SingViewModel
            // The first PLAYING before any recording emits startRecordingEvent. Later PLAYING
            // states resume the recorder instead.
            if (viewModel.isRecordingStarted) {
              // add the paused span to the total paused time of the video clock
              val clock = viewModel.videoRecorder?.clock
              if (clock != null && clock.pausedAtNanos != 0L) {
                // For example, a pause at 1000000000 ns and a resume at 3000000000 ns add
                // 2000000000 ns. Resetting the field to 0 lets the next pause be recorded.
                clock.pausedDurationNanos += System.nanoTime() - clock.pausedAtNanos
                clock.pausedAtNanos = 0L
              }
              viewModel.player?.mixer?.resumeRecorder()
            } else {
              viewModel.startRecordingEvent.value = u
            }
            viewModel.player?.let { player ->
              player.startedAtMillis = System.currentTimeMillis()
              player.mixer.resumePlayback(4)
              player.mixer.resumePlayback(3)
            }
            viewModel.progressJob?.cancel(null)
            viewModel.progressJob = viewModel.viewModelScope.launch { viewModel.updateProgress() }
          }
          PlaybackState.FINISHED -> {
            val viewModel = target as SingViewModel
            // The player is released and cleared before saving, so later states skip every
            // `player?.let` block.
            viewModel.stopSession()
            viewModel.player?.mixer?.release()
            viewModel.player = null
            viewModel.viewModelScope.launch { viewModel.saveRecording() }
          }
          else -> {}
        }
        // finishing is allowed once more than five seconds have been recorded
        (target as SingViewModel).isFinishEnabled.value = ((target as SingViewModel).player?.mixer?.recordingTimeMillis ?: 0L) > 5000L
        u
      }
      24 -> {
        // the install waits for the user's confirmation
        if ((p1 as SplitInstallSessionState).status() == SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION) {
          val fragment = target as FilterEffectsFragment
          // The confirmation dialog is started only while the fragment has an activity, and it
          // uses request code 0.
          fragment.activity?.let { activity -> fragment.viewModel.splitInstallManager?.startConfirmationDialogForResult(p1, activity, 0) }
        }
        u
      }
      12 -> {
        // Kinds 12 and 16 accept any Number. It is truncated to Int and passed to the Int
        // overload.
        this((p1 as Number).toInt())
        u
      }
      25 -> {
        syncPagerPosition(p1 as Int)
        u
      }
      15 -> {
        // Each one-shot field of the state (dialogs, loaded event, error) is cleared in the view
        // model by copying the current value before it is acted on, so a re-emitted state does not
        // repeat the action. If the current value is null, null is stored.
        val state = p1 as UserGroupsUiState
        val fragment = target as UserGroupsFragment
        if (state.groupCautionsDialog != null) {
          val uiState = fragment.viewModel.uiState
          uiState.value = (fragment.viewModel.uiState.value as UserGroupsUiState?)?.copy(groupCautionsDialog = null)
          fragment.showDialogFragment(null, R.string.dialog_title_group_cautions, R.string.dialog_message_group_cautions, android.R.string.ok)
        }
        state.userGroupItems.also { l ->
          state.leaveDialog?.let { userGroupItem ->
            val uiState = fragment.viewModel.uiState
            uiState.value = (fragment.viewModel.uiState.value as UserGroupsUiState?)?.copy(leaveDialog = null)
            // The item position is the index of the item in the emitted list, and indexOf gives -1
            // if the item is absent. Ids 1 and 2 let the dialog result distinguish leaving from
            // cancelling a join request.
            fragment.showDialogFragment(1, R.string.dialog_title_leave_group, R.string.dialog_message_leave_group, R.string.action_leave, android.R.string.cancel, args = bundleOf("item_position" to l.indexOf(userGroupItem)))
          }
          state.cancelJoinRequestDialog?.let { userGroupItem ->
            val uiState = fragment.viewModel.uiState
            uiState.value = (fragment.viewModel.uiState.value as UserGroupsUiState?)?.copy(cancelJoinRequestDialog = null)
            fragment.showDialogFragment(2, R.string.dialog_title_cancel_join_request, R.string.dialog_message_cancel_join_request, R.string.action_cancel_join_request, android.R.string.cancel, args = bundleOf("item_position" to l.indexOf(userGroupItem)))
          }
        }
        if (state.groupsLoadedEvent != null) {
          val uiState = fragment.viewModel.uiState
          uiState.value = (fragment.viewModel.uiState.value as UserGroupsUiState?)?.copy(groupsLoadedEvent = null)
          fragment.parentListener?.apply {
            val isEmpty = state.userGroupItems.isEmpty()
            // The parent listener must be a ProfileFragment, or this cast throws.
            val profileFragment = this as ProfileFragment
            // another user's profile without groups loses its groups tab
            if (profileFragment.viewModel.isOwnProfile() || !isEmpty) return@apply

            val tabId = profileFragment.viewModel.tabs.indexOfFirst { it is GroupsTabPage }
            if (tabId < 0) return@apply

            // The tabs are rebuilt first, then the adapter is told that the old groups index was
            // removed. A failure there is logged and not rethrown.
            profileFragment.viewModel.tabs = profileFragment.createTabs()
            try {
              profileFragment.binding?.pager?.adapter?.notifyItemRemoved(tabId)
            } catch (e: Throwable) {
              ErrorLogger.log()
            }
          }
        }
        state.error?.let { t: Throwable ->
          val uiState = fragment.viewModel.uiState
          uiState.value = (fragment.viewModel.uiState.value as UserGroupsUiState?)?.copy(error = null)
          fragment.showFragmentErrorToast(t)
        }
        // The list, load state and footer flag are always pushed to the controller last, whatever
        // one-shot fields were handled.
        fragment.controller.setData(state.userGroupItems, state.loadState, state.footerVisible)
        u
      }
      // Kind 26 builds the view from the context passed as `p1`, with the theme's secondary text
      // color, 14sp text and the tag description.
      26 -> LinkifyTextView(p1 as Context).apply {
        setTextColor(getThemeColor(android.R.attr.textColorSecondary, p1))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        text = (target as TagDetailUiState).tagDescription
      }
      16 -> {
        this((p1 as Number).toInt())
        u
      }
      // The identity check prints a placeholder when a collection contains itself, which avoids
      // endless recursion while building its text.
      27 -> if ((p1 === (target as Collection<Any?>))) "(this Collection)" else p1.toString()
      21 -> {
        (target as LegacySongsViewModel).selectCategory(p1 as SongCategoryEntity)
        u
      }
      17 -> {
        this(p1 as Throwable)
        u
      }
      13 -> {
        (target as EditReplyCommentModel).sendListener?.invoke(p1 as String)
        true
      }
      20 -> {
        // The view model is scoped to the parent fragment, so the selected movie is shared with
        // it.
        ViewModelProvider((target as MoviesFragment).requireParentFragment())[LegacySearchViewModel::class.java].selectedMovie.value = p1 as MovieUiModelEntity
        u
      }
      18 -> {
        // Only false collapses the search. True is ignored.
        if (!(p1 as Boolean)) (target as SearchViewModel).setExpanded(false)
        u
      }
      // Kinds 6 and 19 share the back-press overload.
      6, 19 -> {
        this(p1 as OnBackPressedCallback)
        u
      }
      22 -> {
        // Nothing happens unless both ends of the pair are non-null millisecond values.
        val pair = p1 as androidx.core.util.Pair<*, *>
        val first = pair.first as Long?
        if (first != null) {
          val second = pair.second as Long?
          if (second != null) {
            val viewModel = (target as StatisticsActivity).viewModel
            val fromDate = Date(first)
            val toDate = Date(second)
            val diff = toDate.time - fromDate.time
            val uiState = viewModel.state
            // ranges longer than 30 days are rejected
            if (diff > 2592000000L) {
              uiState.value = (uiState.value as StatisticsUiState?)?.copy(invalidPeriodError = u)
            } else {
              uiState.value = (uiState.value as StatisticsUiState?)?.copy(fromDate = fromDate, toDate = toDate)
              viewModel.loadStatistics()
            }
          }
        }
        u
      }
      else -> u
    }
  }

  /**
   * Used by kinds 12 and 16, where kind 12 handles coin history and any other kind handles
   * playlists.
   */
  operator fun invoke(position: Int) {
    when (kind) {
      12 -> (target as CoinHistoryListController).listener?.let { listener ->
        val activity = (listener as CoinHistoriesActivityListener).activity
        // The position is passed straight to the navigator as the movie intent argument.
        activity.startActivity((activity.coreNavigator as CoreNavigatorImpl).createMovieIntent(position))
      }
      else -> (target as PlaylistsFragment).apply {
        viewModel.shouldReload = true
        val context = requireContext()
        // The reload flag is set on the view model before the playlist URL, built from the user id
        // and position, is opened.
        UrlOpener.openUrl(context, "exampleapp://users/${viewModel.userId}/playlists/$position", null)
      }
    }
  }

  /**
   * Kind 1 opens a user info dialog from the live events fragment. Other kinds pass a copy of the
   * user to the comment listener's activity.
   */
  operator fun invoke(user: UserDetailEntity) {
    when (kind) {
      1 -> {
        val fragment = target as LiveEventsFragment
        val dialog = UserInfoDialogFragment()
        val bundle = Bundle()
        // The dialog shows the block and profile buttons and disables song selection, and it is
        // tagged with its class name.
        bundle.putParcelable("user_detail", user)
        bundle.putBoolean("ARG_KEY_BLOCK_BUTTON_VISIBLE", true)
        bundle.putBoolean("ARG_KEY_NAVIGATE_TO_PROFILE_BUTTON_VISIBLE", true)
        bundle.putBoolean("ARG_KEY_ENABLE_SONG_SELECTION", false)
        dialog.arguments = bundle
        dialog.show(fragment.childFragmentManager, UserInfoDialogFragment::class.java.name)
      }
      else -> {
        val listener = (target as LiveCommentController).listener
        val copied = user.copy()
        (listener as LorneMexCommentListener).activity.showUserDetail(copied)
      }
    }
  }

  /**
   * Each toast is shown only while the fragment is attached to an activity.
   */
  operator fun invoke(error: Throwable) {
    when (kind) {
      9 -> (target as AccountNotificationFragment).activity?.showErrorToast(error)
      10 -> (target as SiteNotificationListFragment).activity?.showErrorToast(error)
      else -> (target as LegacyArtistsFragment).activity?.showErrorToast(error)
    }
  }

  /**
   * Kind 6 returns the pager to page 0 before finishing the activity. Other kinds pop the child
   * back stack before closing the sheet.
   */
  operator fun invoke(callback: OnBackPressedCallback) {
    when (kind) {
      6 -> (target as MovieHostActivity).apply {
        if (horizontalViewPager.currentItem > 0) horizontalViewPager.setCurrentItem(0) else finish()
      }
      else -> (target as SearchBottomSheetFragment2).apply {
        if (childFragmentManager.backStackEntryCount > 0) childFragmentManager.popBackStack() else closeSheet()
      }
    }
  }

  /**
   * The page is changed only when it differs, and without animation. When the binding is null, the
   * comparison is true but the set call does nothing.
   */
  fun syncPagerPosition(position: Int) {
    when (kind) {
      2 -> (target as VisualEffectsDialogFragment).apply {
        if ((binding?.pager?.currentItem != position)) binding?.pager?.setCurrentItem(position, false)
      }
      else -> (target as VisualEffectsDialog).apply {
        if ((binding?.viewPager?.currentItem != position)) binding?.viewPager?.setCurrentItem(position, false)
      }
    }
  }
}
