/*
 * Routes one untyped callback to many behaviours. Each instance holds a caseIndex fixed when it is
 * built, and invoke casts its argument to the type that index expects, then handles it inline or
 * passes it to a private helper that switches on the same index again. If the index and the
 * argument type do not match, the cast throws a ClassCastException. The branches write to the
 * fragment's liveViewModel or audienceViewModel, change binding views, show dialogs, navigate, or
 * launch coroutines in a view model's scope. Handlers can create further handlers: index 22 passes
 * a new handler with index 21 to fetchCredentials, so the reply reaches onCredentials.
 */
package app.audience

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.coroutine.CoroutineErrorHandler
import dalnobex.LiveExceptionHandler
import dalnobex.TimerTickerCoroutine
import dalnobex.ToggleFollowUser
import app.gift.GiftConfirmationDialogFragment
import app.util.AppHelper
import app.tooltip.TooltipBuilder
import app.tooltip.TooltipShape
import app.ui.binding2.prepareTooltipView
import app.ui.hideKeyboard
import app.ui.navigateToAction
import app.ui.showDialogFragment
import app.ui.showErrorToast
import io.agora.rtc2.video.VideoEncoderConfiguration
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PermissionResult
import jp.co.oblato.fenleno.data.entity.response.LiveCredentials
import jp.co.oblato.fenleno.data.entity.response.LiveDetail
import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail
import jp.co.oblato.fenleno.data.entity.response.Song
import jp.co.oblato.fenleno.live.audience.AudienceFragment
import jp.co.oblato.fenleno.live.event.LiveEvent
import jp.co.oblato.fenleno.live.event.LiveEventContent
import kotlinx.coroutines.launch
import ui.AppLog

/**
 * Any index that invoke does not match, including one above 25 or a negative one, falls to the
 * permission branch. The helpers likewise send indexes they do not match to their else branch.
 */
class AudienceEventHandler(private val fragment: AudienceFragment, private val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // Indexes 0 and 21 both end in onCredentials, which posts the credentials to
            // liveCredentials the same way for either index.
            0 -> onCredentials(p1 as LiveCredentials)
            1 -> {
                // Index 1 receives the match state and it may be null. A null clears the stored
                // match and its end time and hides the share icon.
                val detail = p1 as LiveMatchDetail?
                if (detail == null) {
                    fragment.liveViewModel.currentMatchDetail = null
                    fragment.liveViewModel.endTimeMillis = null
                    fragment.binding?.shareIcon?.visibility = View.GONE
                } else if (detail.isStarted && fragment.liveViewModel.endTimeMillis == null) {
                    fragment.liveViewModel.endTimeMillis = detail.endAtMs
                    val currentMatch = fragment.liveViewModel.currentMatchDetail
                    if (currentMatch != null) {
                        // This viewer takes part in the match: switch over to broadcasting
                        if (currentMatch.subscription != null) {
                            // Follow the match's topic (the owner's events) before currentMatchDetail
                            // is cleared, because the topic is read from it.
                            fragment.liveViewModel.resubscribe(currentMatch.subscription!!.topic)
                        }
                        fragment.liveViewModel.currentMatchDetail = null
                        fragment.liveViewModel.isSwitchingToBroadcaster = true
                        // Before navigating, the encoder is set to 180x320 fixed portrait at 30
                        // fps with the standard bitrate. With no agoraService, the navigation
                        // below still happens and the engine is left unchanged.
                        fragment.liveViewModel.agoraService?.let { agoraService ->
                            val client = agoraService.rtcClient()
                            val configuration = VideoEncoderConfiguration(
                                VideoEncoderConfiguration.VideoDimensions(180, 320),
                                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                                VideoEncoderConfiguration.STANDARD_BITRATE,
                                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                            )
                            client.rtcEngine.setVideoEncoderConfiguration(configuration)
                        }
                        fragment.findNavController().navigateToAction(R.id.action_audience_to_broadcaster, null, null)
                    } else {
                        // When this viewer is not in the match, MatchStartedAction is launched in
                        // the audience view model's scope and followMatchUser is called straight
                        // away, without waiting for that coroutine.
                        val model = fragment.audienceViewModel
                        model.viewModelScope.launch(CoroutineErrorHandler(20), block = MatchStartedAction(model))
                        fragment.liveViewModel.followMatchUser()
                    }
                }
            }
            2 -> onSignal(p1 as Unit)
            3 -> onSignal(p1 as Unit)
            4 -> {
                // Index 4 receives the song for a sing match. A null clears pendingMatch and hides
                // the share icon, and a song that arrives while logged out is ignored.
                val song = p1 as Song?
                if (song == null) {
                    fragment.binding?.shareIcon?.visibility = View.GONE
                    fragment.audienceViewModel.pendingMatch.value = null
                } else if (fragment.liveViewModel.accountRepository.isLoggedIn) {
                    val model = fragment.audienceViewModel
                    val id = song.id
                    // Any earlier sing-match job is cancelled before the new one is launched, so a
                    // later song replaces the request of an earlier one. The error handler is
                    // given the same song id.
                    model.singMatchJob?.cancel(null)
                    model.singMatchJob = model.viewModelScope.launch(SingMatchErrorHandler(id), block = SingMatchAction(model, id))
                }
            }
            5 -> onSignal(p1 as Unit)
            6 -> onSignal(p1 as Unit)
            7 -> onLiveEvent(p1 as LiveEvent)
            8 -> onLiveEvent(p1 as LiveEvent)
            9 -> onSignal(p1 as Unit)
            10 -> {
                // Index 10 handles a loaded live detail. The apply block runs only while
                // connectionState is still null; later details skip it but still restart the
                // ticker and resync the pager below.
                val detail = p1 as LiveDetail
                if (fragment.liveViewModel.connectionState.value == null) {
                    fragment.liveViewModel.apply {
                        connectionState.postValue(detail.title)
                        // An owner that is already known is kept; a new one is looked up, blocked or followed
                        // (ToggleFollowUser posts it, and the viewer's Follow follows it).
                        if (liveOwner.value == null) {
                            liveOwner.value = detail.owner
                            viewModelScope.launch(LiveExceptionHandler(this, 1), block = ToggleFollowUser(this, detail.owner))
                        }
                        isMuted.value = detail.isAudioOnly
                        likeCount.postValue(detail.viewerCount)
                        commentCount.postValue(detail.cheerCount)
                        shareCount.postValue(detail.brireToAmount)
                        selectedTab.postValue(detail.giftSenderRanking)
                        // If the detail has both singingSong and singingMovie, pendingMovie ends
                        // up as the movie's song, because that block runs second.
                        detail.singingSong?.let {
                            pendingMovie.value = it
                        }
                        detail.singingMovie?.let { singingMovie ->
                            pendingMovie.value = singingMovie.song
                            movie.value = singingMovie
                            followUser(singingMovie.owner)
                        }
                        // The boolean becomes an AllowLiveMatchType: true posts ALL_VIEWER and
                        // false posts NONE.
                        if (detail.allowLiveMatch) {
                            errorMessage.postValue(AllowLiveMatchType.ALL_VIEWER)
                        } else {
                            errorMessage.postValue(AllowLiveMatchType.NONE)
                        }
                        liveEventLog.postValue(detail.uid)
                        startTimeMillis = detail.endAtMs
                        liveTitle = detail.shareUrl
                        detail.subscription.topic
                        AppLog.report()
                        // This subscribes to the live's own topic. Index 1 later swaps it for the
                        // match topic through resubscribe when this viewer joins a match.
                        subscribeToTopic(detail.subscription.topic)
                        matchDetail.value = detail.liveMatch
                        // A live that is already in a match on first load sets endTimeMillis here.
                        // While it holds a value, index 1 skips its started-match branch.
                        detail.liveMatch?.let {
                            endTimeMillis = it.endAtMs
                            followMatchUser()
                        }
                    }
                }
                val model = fragment.liveViewModel
                // On every detail, the current timerTicker, if any, is cancelled before a new
                // TimerTickerCoroutine is launched, and then the pager state is synced.
                model.timerTicker?.cancel(null)
                model.viewModelScope.launch(block = TimerTickerCoroutine(model))
                fragment.syncPagerState()
            }
            11 -> onSignal(p1 as Unit)
            12 -> {
                val content = p1 as LiveEventContent
                fragment.liveViewModel.showLiveEvent(content)
            }
            13 -> onSignal(p1 as Unit)
            14 -> onSignal(p1 as Unit)
            15 -> onSignal(p1 as Unit)
            16 -> if (p1 as Boolean) {
                AppHelper.showLiveUsersDialog(fragment.childFragmentManager, true, 4)
            } else {
                AppHelper.showLiveUsersDialog(fragment.childFragmentManager, false, null)
            }
            17 -> onSignal(p1 as Unit)
            18 -> onSignal(p1 as Unit)
            19 -> {
                // Index 19 shows the throwable as an error toast. Nothing happens if the fragment
                // is not attached to an activity.
                val e = p1 as Throwable
                fragment.activity?.showErrorToast(e)
            }
            20 -> onCounterUpdate(p1 as Int)
            21 -> onCredentials(p1 as LiveCredentials)
            22 -> onCounterUpdate(p1 as Int)
            23 -> onCounterUpdate(p1 as Int)
            24 -> onCounterUpdate(p1 as Int)
            25 -> onPermissionResult(p1 as PermissionResult)
            else -> onPermissionResult(p1 as PermissionResult)
        }
    }

    /**
     * Both branches post in the same way. With postValue the call may come from any thread, and
     * observers receive the value later on the main thread.
     */
    private fun onCredentials(credentials: LiveCredentials) {
        when (caseIndex) {
            0 -> fragment.liveViewModel.liveCredentials.postValue(credentials)
            else -> fragment.liveViewModel.liveCredentials.postValue(credentials)
        }
    }

    /**
     * Indexes 7 and 8 behave the same: each reports to AppLog and then forwards the event to
     * audienceViewModel.onEventLog.
     */
    private fun onLiveEvent(event: LiveEvent) {
        when (caseIndex) {
            7 -> {
                event.eventType
                AppLog.report()
                fragment.audienceViewModel.onEventLog(event)
            }
            else -> {
                event.eventType
                AppLog.report()
                fragment.audienceViewModel.onEventLog(event)
            }
        }
    }

    /**
     * Handles signals that carry no data. The Unit argument is used only as the value written to
     * notFoundEvent.
     */
    private fun onSignal(x: Unit) {
        when (caseIndex) {
            2 -> fragment.showDialogFragment(title = null, icon = null, message = R.string.dialog_message_match_rejected, okText = android.R.string.ok, cancelText = null)
            3 -> fragment.binding?.shareIcon?.visibility = View.VISIBLE
            // Index 5 only sets notFoundEvent, while index 6 also shows a user-not-found dialog
            // with an OK button.
            5 -> fragment.audienceViewModel.notFoundEvent.value = x
            6 -> {
                fragment.audienceViewModel.notFoundEvent.value = x
                showDialogFragment(fragment, 3, null, R.string.error_user_not_found, android.R.string.ok, null, null, 0)
            }
            9 -> fragment.findNavController().navigateToAction(R.id.action_ended, null, null)
            11 -> fragment.requestAudioPermissions()
            13 -> fragment.activity?.hideKeyboard()
            // Index 14 shows a purchase button and a cancel button when the coin amount is too
            // low.
            14 -> showDialogFragment(fragment, 2, null, R.string.error_not_enough_coin_amount, R.string.action_purchase_coin_long, android.R.string.cancel, null, 0)
            15 -> GiftConfirmationDialogFragment().show(fragment.childFragmentManager, GiftConfirmationDialogFragment::class.java.name)
            17 -> showDialogFragment(fragment, 5, null, R.string.error_join_group_live, R.string.action_join, android.R.string.cancel, null, 0)
            else -> {
                // Reached by index 18. It builds a tooltip over three binding views, and if the
                // binding or any of the three views is null, the return exits onSignal without
                // showing anything. An inflated cheer view with no anchor is then appended to the
                // content before the tooltip is shown.
                fragment.binding?.run {
                    val commentForm = bottomBar ?: return
                    val giftIcon = rankingIcon ?: return
                    val termsView = giftDivider ?: return
                    val tooltip = TooltipBuilder(fragment.requireContext())
                    tooltip.add(R.layout.tooltip_comment_form, 0, commentForm, TooltipShape.RECTANGLE)
                    tooltip.add(R.layout.tooltip_gift, 0, giftIcon, TooltipShape.CIRCLE)
                    tooltip.add(R.layout.tooltip_info_terms, 0, termsView, TooltipShape.RECTANGLE)
                    val cheerView = View.inflate(fragment.context, R.layout.tooltip_cheer, null)
                    tooltip.content.views.add(cheerView)
                    prepareTooltipView(cheerView)
                    tooltip.show()
                }
            }
        }
    }

    /**
     * Only index 22 (as the fetchCredentials argument) and the else branch for index 24 (as
     * pendingEvents) read integer.
     */
    private fun onCounterUpdate(integer: Int) {
        when (caseIndex) {
            20 -> {
                if (fragment.audienceViewModel.pendingMatch.value != null) {
                    // The comparison is false when binding or lyricsView is null, because null ==
                    // false is false, so a missing view is left alone.
                    val isHidden = fragment.binding?.lyricsView?.isVisible == false
                    if (isHidden) {
                        fragment.binding?.lyricsView?.visibility = View.VISIBLE
                    }
                }
            }
            // Credentials are fetched only if none are stored yet. The reply goes to a new handler
            // with index 21, which posts it to liveCredentials.
            22 -> if (fragment.liveViewModel.liveCredentials.value == null) {
                fragment.audienceViewModel.fetchCredentials(integer, AudienceEventHandler(fragment, 21))
            }
            23 -> {
                val model = fragment.audienceViewModel
                // liveId.value must be set, or the !! throws a NullPointerException. The id is
                // stored in lastProgress, and JoinNotificationAction later reads it from there as
                // the live id.
                val liveId = fragment.liveViewModel.liveId.value!!
                model.lastProgress = liveId
                // Polling with PollLiveDetailAction starts only while loadState is LOADING.
                if (model.loadState.value == LoadState.LOADING) {
                    model.viewModelScope.launch(AudienceErrorHandler(model, 1), block = PollLiveDetailAction(model, liveId))
                }
            }
            else -> if (fragment.audienceViewModel.loadState.value == LoadState.SUCCESS) {
                // Index 24 stores the count in pendingEvents only once loading has succeeded.
                // Counts that arrive earlier are dropped.
                fragment.pendingEvents.value = integer
            }
        }
    }

    private fun onPermissionResult(result: PermissionResult) {
        when (caseIndex) {
            // Index 25 and every unmatched index both pass the result to handleMicPermission.
            25 -> fragment.handleMicPermission(result)
            else -> fragment.handleMicPermission(result)
        }
    }
}
