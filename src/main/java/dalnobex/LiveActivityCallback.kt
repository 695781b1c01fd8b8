/*
 * Routes one kind of live-screen event to its handler, where the kind is fixed when the callback
 * is built and chosen again on every invoke. Each branch casts the incoming event to the type its
 * kind expects, so pairing a kind with the wrong event type fails with a cast exception. The
 * handlers drive movie playback on the camera preview, the cached song list and gift effects,
 * camera effects, the background-music list and its play and pause state, leaving the live
 * session, dialogs, following users and reloading state. They share the activity's view models,
 * bgmAdapter and cameraPreview. Every path, early exits included, returns Unit.
 */
package dalnobex

import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.coroutine.context.AppUtils
import app.event.CachedSong
import app.live.broadcaster.loadSelectedBgmId
import app.sing.BeautyLevel
import app.sing.MakeupFilter
import app.ui.dpToPx
import app.util.AppHelper
import io.agora.rtc.mediaio.MoviePlaybackController
import java.util.concurrent.Callable
import jp.co.oblato.fenleno.data.entity.BGMSongUiModel
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.LiveCredentials
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.live.LiveActivity
import jp.co.oblato.fenleno.live.event.GiftEvent
import jp.co.oblato.fenleno.live.service.AgoraService
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class LiveActivityCallback(private val activity: LiveActivity, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(event: Any?): Any? {
        when (kind) {
            0 -> {
                // A null URL tears playback down and clears the controller so a later URL can
                // start fresh. A non-null URL builds a controller only when none exists, so a new
                // URL during playback is ignored. With no cameraPreview, nothing happens at all.
                val movieUrl = event as String?
                activity.cameraPreview?.let { preview ->
                    if (movieUrl == null) {
                        preview.videoSource.releaseMovieTexture()
                        activity.liveViewModel.playbackController?.release()
                        activity.liveViewModel.playbackController = null
                    } else if (activity.liveViewModel.playbackController == null) {
                        // The texture is attached through textureHelper when it exists. The
                        // controller is still built when it doesn't. The !! throws if the helper
                        // has no surface texture, and each size the controller reports is
                        // forwarded to the preview.
                        val movieHelper = preview.videoSource.initMovieTexture()
                        preview.textureHelper?.invoke(Callable { preview.attachMovieTexture(movieHelper) })
                        val surfaceTexture = movieHelper.surfaceTexture!!
                        activity.liveViewModel.playbackController = MoviePlaybackController(
                            activity,
                            movieUrl,
                            surfaceTexture
                        ) { width, height ->
                            preview.updateMovieTextureSize(width, height)
                        }
                    }
                }
            }
            1 -> {
                // Replaces the stored list wholesale, and kind 2 looks gift ids up in this list.
                // The cast does not check element types.
                val gifts = event as List<CachedSong>
                activity.bgmSongs = gifts
            }
            2 -> {
                val giftEvent = event as GiftEvent
                // Gift effects are only shown once the view model allows it.
                if (!activity.liveViewModel.isFirstLoad) return Unit
                // If bgmSongs is null or holds no entry with the gift's id, the effect is dropped
                // without notice.
                val file = activity.bgmSongs?.firstOrNull { it.id == giftEvent.giftId } ?: return Unit
                val userId = giftEvent.user.id
                val currentUserId = activity.liveViewModel.getCurrentUserId()
                // A null current user id counts as not local, so the gift is shown as someone
                // else's.
                val isLocalUser = currentUserId != null && userId == currentUserId
                activity.binding.giftEffectsView.showGift(file, isLocalUser)
            }
            3 -> {
                event as Unit
                // Flips only when both the preview and its video source exist.
                activity.cameraPreview?.videoSource?.flipCamera()
            }
            4 -> {
                val songs = event as List<BGMSongUiModel>
                // An empty list turns BGM off and leaves the list view and adapter as they were.
                if (songs.isEmpty()) {
                    activity.broadcasterViewModel.isBgmEnabled.value = false
                } else {
                    // With no settings layout or list view, this whole setup is skipped,
                    // selectSong included.
                    activity.binding.layoutLiveSetting?.list?.let { listView ->
                        val gVar = activity.broadcasterViewModel
                        // runBlocking holds the calling thread until the stored id loads. A null
                        // id becomes -1. For example, with song ids 3, 7 and 9, a stored 7 selects
                        // song 7, while a null or unknown id falls back to the last song, 9.
                        val activeId = runBlocking { loadSelectedBgmId(gVar) } ?: -1
                        val data = songs.firstOrNull { it.id == activeId }
                            ?: songs.last()
                        // More than five songs caps the list at 260dp.
                        val size = if (songs.size > 5) 260.dpToPx(activity) else ViewGroup.LayoutParams.WRAP_CONTENT
                        // With five songs or fewer the list wraps its content. requestLayout is
                        // needed for the new height to apply.
                        listView.layoutParams.height = size
                        listView.requestLayout()
                        // The adapter's list is emptied and refilled in place, then fully redrawn
                        // before the song is selected.
                        activity.bgmAdapter?.let { adapter ->
                            adapter.songs.clear()
                            adapter.songs.addAll(songs)
                            adapter.notifyDataSetChanged()
                        }
                        activity.selectSong(data)
                    }
                }
            }
            5 -> {
                event as Unit
                val model = activity.liveViewModel
                // Setting isJoined makes kind 17 skip any later joinChannel. The RTC channel is
                // left before resources are released and the service is stopped.
                model.isJoined = true
                model.reactions.value = false
                model.agoraService?.getPlayer()?.rtcEngine?.leaveChannel()
                activity.releaseResources()
                activity.eventLog.clear()
                activity.binding.surfaceContainer.release()
                activity.stopService(Intent(activity, AgoraService::class.java))
                // The snackbar is dismissed and then cleared, so a second call finds it null.
                activity.snackbarQueue?.dismiss()
                activity.snackbarQueue = null
            }
            6 -> {
                event as Boolean
                AppUtils.setPipParams(activity, activity)
            }
            7 -> {
                val userId = event as Int
                activity.coreNavigator.showUserDialog(activity.supportFragmentManager, userId)
            }
            8 -> {
                event as Unit
                AppHelper.showLiveUsersDialog(activity.supportFragmentManager, true, null)
            }
            9 -> {
                val beautyLevel = event as BeautyLevel
                activity.cameraPreview?.setBeautyEffect(beautyLevel)
            }
            10 -> {
                val filterEffect = event as MakeupFilter
                activity.cameraPreview?.setFilterEffect(filterEffect)
            }
            11 -> {
                // The check is by identity against SUCCESS, and any other state does nothing.
                // Visual effects are set up first, then the current beauty and filter are applied.
                // The !! throws if either value is unset. Kind 12 reapplies only the filter,
                // without this setup.
                if (event === LoadState.SUCCESS) {
                    activity.cameraPreview?.videoSource?.initVisualEffects()
                    activity.cameraPreview?.let { preview ->
                        val effectsViewModel = activity.effectViewModel
                        val beauty = effectsViewModel.beautyEffect.value!!
                        val filter = activity.effectViewModel.filterEffect.value!!
                        preview.applyEffects(beauty, filter)
                    }
                }
            }
            12 -> {
                if (event === LoadState.SUCCESS) {
                    activity.cameraPreview?.let { preview ->
                        val filter = activity.effectViewModel.filterEffect.value!!
                        preview.setFilterEffect(filter)
                    }
                }
            }
            13 -> {
                val success = event as Boolean
                // selectedIndex marks the song in progress. Its loading flag clears whatever the
                // outcome. On success it becomes downloaded and playing and is stored as
                // pendingIndex and hoverIndex, which kinds 14 and 15 use to toggle playing.
                activity.bgmAdapter?.selectedIndex?.let { index ->
                    val songs = activity.bgmAdapter?.songs
                    songs?.get(index)?.loading = false
                    if (success) {
                        songs?.get(index)?.downloaded = true
                        songs?.get(index)?.playing = true
                        activity.bgmAdapter?.pendingIndex = index
                        activity.bgmAdapter?.hoverIndex = index
                    }
                    activity.bgmAdapter?.notifyItemChanged(index)
                }
                // Cleared even when no index was set.
                activity.bgmAdapter?.selectedIndex = null
                if (success) {
                    val paused = activity.liveViewModel.isPaused.value
                    // A null paused state counts as not paused, so BGM resumes only when isPaused
                    // is exactly true.
                    val isPaused = paused == true
                    if (isPaused) {
                        activity.broadcasterViewModel.resumeBgm(false)
                    }
                }
            }
            14 -> {
                val shouldPlay = event as Boolean
                // Playing resumes BGM, marks the pending song as playing, then scrolls toward the
                // song flagged isSelected if it is off screen.
                if (shouldPlay) {
                    activity.broadcasterViewModel.resumeBgm(false)
                    activity.bgmAdapter?.pendingIndex?.let { index ->
                        activity.bgmAdapter?.songs?.get(index)?.playing = true
                        activity.bgmAdapter?.notifyItemChanged(index)
                    }
                    activity.binding.layoutLiveSetting?.list?.let { listView ->
                        val layoutManager = listView.layoutManager as? LinearLayoutManager
                        layoutManager?.let { mgr ->
                            val selectedIndex =
                                activity.bgmAdapter?.songs?.indexOfFirst { it.isSelected } ?: return Unit
                            // If no song is flagged, or the adapter is missing, the handler exits
                            // without scrolling.
                            if (selectedIndex == -1) return Unit
                            val start = mgr.findFirstVisibleItemPosition()
                            val end = mgr.findLastVisibleItemPosition()
                            // Scroll only when the selected song is outside the visible range.
                            if (selectedIndex < start || selectedIndex > end) {
                                listView.post(EpoxyItemDalnoBexHeaderBinding(mgr, selectedIndex, 0))
                            }
                        }
                    }
                } else {
                    // Pausing clears the pending song's playing flag before BGM is paused.
                    activity.bgmAdapter?.pendingIndex?.let { index ->
                        activity.bgmAdapter?.songs?.get(index)?.playing = false
                        activity.bgmAdapter?.notifyItemChanged(index)
                    }
                    activity.broadcasterViewModel.pauseBgm()
                }
            }
            15 -> {
                val shouldPlay = event as Boolean
                // Unlike kind 14, playing here happens only when the enable switch is checked, and
                // there is no scrolling. An unchecked switch or a missing layout ignores the
                // request.
                if (shouldPlay) {
                    val layoutLiveSetting =
                        activity.binding.layoutLiveSetting?.enableSwitch?.isChecked == true
                    if (layoutLiveSetting) {
                        activity.bgmAdapter?.pendingIndex?.let { index ->
                            activity.bgmAdapter?.songs?.get(index)?.playing = true
                            activity.bgmAdapter?.notifyItemChanged(index)
                        }
                        activity.broadcasterViewModel.resumeBgm(false)
                    }
                } else {
                    activity.bgmAdapter?.pendingIndex?.let { index ->
                        activity.bgmAdapter?.songs?.get(index)?.playing = false
                        activity.bgmAdapter?.notifyItemChanged(index)
                    }
                    activity.broadcasterViewModel.pauseBgm()
                }
            }
            16 -> {
                val user = event as UserDetail
                val model = activity.liveViewModel
                // Nothing happens for the user's own profile. A null isLoading value acts as the
                // gate. Posting false gives it a value, so once that value lands, later events
                // skip the launch. Errors in the follow toggle go to LiveExceptionHandler built
                // with 1.
                if (!user.isMe) {
                    val loading = model.isLoading
                    if (loading.value == null) {
                        loading.postValue(false)
                        model.viewModelScope.launch(LiveExceptionHandler(model, 1)) {
                            toggleFollowUser(model, user)
                        }
                    }
                }
            }
            17 -> {
                val credentials = event as LiveCredentials
                // Joins only when not yet joined. A missing service or player skips the join.
                val isJoined = activity.liveViewModel.isJoined
                if (!isJoined) {
                    val agoraService = activity.liveViewModel.agoraService
                    agoraService?.getPlayer()?.joinChannel(credentials)
                }
            }
            18 -> {
                val role = event as Int?
                val userRole = activity.liveViewModel.userRole
                // Only the audience role reloads, and other roles return without change.
                if (userRole != LiveRole.AUDIENCE) return Unit
                activity.reloadState()
            }
            19 -> {
                val movie = event as Movie
                activity.reloadState()
            }
            else -> {
                // Any kind outside 0 to 19, negatives included, lands here. The event must be an
                // Int or null.
                val action = event as Int?
                activity.reloadState()
            }
        }
        return Unit
    }
}
