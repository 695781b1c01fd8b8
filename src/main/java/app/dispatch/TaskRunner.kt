/*
 * Runs one of several deferred UI and playback actions. An integer task id picks the action, and
 * the two untyped arguments have types that depend on that id. Ids 20 to 25 focus an EditText and
 * raise the keyboard for a sign-up or validation fragment. Id 26 hands a connected MediaController
 * to a PlayerController, 27 lays out the live screen's video and avatar views by role, and 28
 * appends an event to the view model's participants. Every other id swaps a renderer's filter. The
 * caller must pair each id with arguments of the cast types, or run throws ClassCastException.
 */
package app.dispatch

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.media3.session.MediaController
import app.ui.showKeyboard
import dalnobex.LiveRole
import app.gl.GlRenderer as ImageFilter
import java.util.ArrayList
import java.util.concurrent.Future
import jp.co.oblato.fenleno.auth.signup.RegisterAccountFragment
import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameForSnsFlowFragment
import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameFragment
import jp.co.oblato.fenleno.auth.validate.ActivateEmailFragment
import jp.co.oblato.fenleno.auth.validate.ValidateEmailFragment
import jp.co.oblato.fenleno.auth.validate.ValidateSmsFragment
import jp.co.oblato.fenleno.core.ui.common.AudioOnlyView
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.live.LiveActivity
import jp.co.oblato.fenleno.live.LiveViewModel
import jp.co.oblato.fenleno.live.event.LiveEventContent
import glrender.VideoPlayerFragment as FilterRenderer
import player.PlayerController

/**
 * The id and both arguments are fixed at construction, and run casts arg1 and arg2 only inside the
 * branch that the id selects.
 */
class TaskRunner(val taskId: Int, val arg1: Any?, val arg2: Any?) : Runnable {

    override fun run() {
        // An id with no branch of its own falls to the else branch, so an unknown id is handled as
        // a filter swap and arg1 is cast to FilterRenderer.
        when (taskId) {
            // Ids 20 to 25 share one pattern: arg1 must be a non-null EditText, since the !! below
            // throws otherwise, and arg2 is the owning fragment of the cast type.
            20 -> {
                val focusView = arg1 as EditText?
                val registerAccountFragment = arg2 as RegisterAccountFragment
                // The keyboard opens only when the view actually took focus and the fragment is
                // still attached, because activity is null once the fragment is detached.
                if (focusView!!.requestFocus()) {
                    val activity: FragmentActivity? = registerAccountFragment.activity
                    if (activity != null) {
                        showKeyboard(activity, focusView)
                    }
                }
            }
            // Same focus-then-keyboard steps as id 20, with a RegisterUsernameForSnsFlowFragment
            // as owner.
            21 -> {
                val focusView = arg1 as EditText?
                val activity = arg2 as RegisterUsernameForSnsFlowFragment
                if (focusView!!.requestFocus()) {
                    val activity2 = activity.activity
                    if (activity2 != null) {
                        showKeyboard(activity2, focusView)
                    }
                }
            }
            // Same steps as id 20, with a RegisterUsernameFragment as owner.
            22 -> {
                val fragment = arg1 as EditText?
                val activity = arg2 as RegisterUsernameFragment
                if (fragment!!.requestFocus()) {
                    val activity2 = activity.activity
                    if (activity2 != null) {
                        showKeyboard(activity2, fragment)
                    }
                }
            }
            // Same steps as id 20, with an ActivateEmailFragment as owner.
            23 -> {
                val activateEmailFragment = arg1 as EditText?
                val activity = arg2 as ActivateEmailFragment
                if (activateEmailFragment!!.requestFocus()) {
                    val activity2 = activity.activity
                    if (activity2 != null) {
                        showKeyboard(activity2, activateEmailFragment)
                    }
                }
            }

            // Same steps as id 20, with a ValidateEmailFragment as owner.
            24 -> {
                val focusView = arg1 as EditText?
                val fragment = arg2 as ValidateEmailFragment
                if (focusView!!.requestFocus()) {
                    val activity: FragmentActivity? = fragment.activity
                    if (activity != null) {
                        showKeyboard(activity, focusView)
                    }
                }
            }

            // Same steps as id 20, with a ValidateSmsFragment as owner.
            25 -> {
                val focusView = arg1 as EditText?
                val activity = arg2 as ValidateSmsFragment
                if (focusView!!.requestFocus()) {
                    val activity2: FragmentActivity? = activity.activity
                    if (activity2 != null) {
                        showKeyboard(activity2, focusView)
                    }
                }
            }
            26 -> {
                // arg1 is a future that yields the MediaController. Calling get blocks the running
                // thread until the future completes, and a failed future rethrows as
                // ExecutionException.
                val controllerFuture: Future<*> = arg1 as com.google.common.util.concurrent.ListenableFuture<*>
                val o = arg2 as PlayerController
                val mediaController = controllerFuture.get() as MediaController
                val listener = o
                // Removing before adding keeps the controller from holding this PlayerController
                // twice if the task runs again for the same controller.
                mediaController.removeListener(listener)
                mediaController.addListener(listener)
                o.mediaController = mediaController
                // The callback runs after the controller is assigned, so it can read o.mediaController.
                val action = o.listener
                action?.onConnected(
                    mediaController,
                )
            }
            // arg1 is the LiveActivity and arg2 the UserDetail of the room being entered. The
            // layout stays untouched when the view model has no service or no role yet.
            27 -> {
                val activity = arg1 as LiveActivity
                val enterRoom = arg2 as UserDetail
                val agora = activity.viewModel.agoraService ?: return
                val raw = agora.player
                val role = activity.viewModel.userRole ?: return
                // Audio-only placeholder for the movie owner, shown in the middle slot
                val movie = activity.viewModel.movie.value as Movie?
                val avatarAudioOnly: AudioOnlyView? =
                    if (movie != null &&
                        (movie.isAudioOnly || activity.viewModel.isMuted.value == true)
                    ) {
                        val avatarUri = movie.owner.largePhotoUrl
                        LiveActivity.createAudioOnlyView(activity, avatarUri, null, 2)
                    } else {
                        null
                    }
                // Each role builds up to three views and passes them to surfaceContainer in a
                // fixed order. listOfNotNull drops the absent ones, so the container may get one,
                // two or three views. For example, an audience member whose movie is neither
                // audio-only nor muted, with no started match, gets only the single remote video
                // view.
                when (role) {
                    LiveRole.AUDIENCE -> {
                        // An audience member shows no local camera. Both the local preview view
                        // and the engine preview are stopped, and any pending error snackbar is
                        // dismissed and cleared.
                        activity.releaseLocalPreview()
                        raw.rtcEngine.stopPreview()
                        activity.errorSnackbar?.dismiss()
                        activity.errorSnackbar = null
                        // The entered user appears as an avatar while muted, and otherwise as a
                        // video view keyed by the liveEventLog value.
                        val imageVideo =
                            if (activity.viewModel.isMuted.value == true) {
                                LiveActivity.createAudioOnlyView(
                                    activity,
                                    enterRoom.largePhotoUrl,
                                    activity.viewModel.liveEventLog.value as Int?,
                                    4,
                                )
                            } else {
                                activity.createVideoView(role, activity.viewModel.liveEventLog.value as Int?)
                            }
                        // A second remote view exists only once the match has started. It is an
                        // avatar of the match user when the match is audio-only, and otherwise a
                        // video view keyed by the match uid.
                        val roleAvdVideo =
                            if (activity.viewModel.matchDetail.value?.isStarted == true) {
                                if (activity.viewModel.matchDetail.value?.isAudioOnly == true) {
                                    val videoUrl = activity.viewModel.matchDetail.value?.user?.largePhotoUrl
                                    LiveActivity.createAudioOnlyView(
                                        activity,
                                        videoUrl,
                                        activity.viewModel.matchDetail.value?.uid,
                                        4,
                                    )
                                } else {
                                    activity.createVideoView(role, activity.viewModel.matchDetail.value?.uid)
                                }
                            } else {
                                null
                            }
                        activity.binding.surfaceContainer.setViews(
                            *listOfNotNull(
                                imageVideo,
                                avatarAudioOnly,
                                roleAvdVideo,
                            ).toTypedArray(),
                        )
                        // Audience layouts allow up to three gift effects at once, while both
                        // broadcaster layouts allow one.
                        activity.binding.giftEffectsView.setMaxCount(3)
                    }
                    LiveRole.BROADCASTER -> {
                        val id = enterRoom.id
                        val myUid = activity.viewModel.currentUserId
                        // This branch covers entering someone else's room, including when the
                        // current user id is unknown. The else branch covers the user's own room.
                        if (myUid == null || id != myUid) {
                            // The local side is the camera view when audio is enabled; otherwise
                            // it is an avatar of the match user.
                            val logOAvator =
                                if (activity.viewModel.isAudioEnabled.value == true) {
                                    activity.createLocalVideoView()
                                } else {
                                    val largePhotoUrl = activity.viewModel.matchDetail.value?.user?.largePhotoUrl
                                    LiveActivity.createAudioOnlyView(activity, largePhotoUrl, null, 6)
                                }
                            val avatarVideo =
                                if (activity.viewModel.isMuted.value == true) {
                                    LiveActivity.createAudioOnlyView(
                                        activity,
                                        enterRoom.largePhotoUrl,
                                        activity.viewModel.liveEventLog.value as Int?,
                                        4,
                                    )
                                } else {
                                    activity.createVideoView(role, activity.viewModel.liveEventLog.value as Int?)
                                }
                            // The order here is local view, placeholder, then the entered user.
                            // The own-room branch below instead puts the match view first and the
                            // local view last.
                            activity.binding.surfaceContainer.setViews(
                                *listOfNotNull(
                                    logOAvator,
                                    avatarAudioOnly,
                                    avatarVideo,
                                ).toTypedArray(),
                            )
                            activity.binding.giftEffectsView.setMaxCount(1)
                        } else {
                            val logOAvator =
                                if (activity.viewModel.isAudioEnabled.value == true) {
                                    activity.createLocalVideoView()
                                } else {
                                    // In the own room the entered user's id equals the current
                                    // user id, so this fallback avatar shows the current user's
                                    // photo.
                                    LiveActivity.createAudioOnlyView(activity, enterRoom.largePhotoUrl, null, 6)
                                }
                            val avatarVideo =
                                if (activity.viewModel.matchDetail.value?.isAudioOnly == true) {
                                    val largePhotoUrl = activity.viewModel.matchDetail.value?.user?.largePhotoUrl
                                    LiveActivity.createAudioOnlyView(
                                        activity,
                                        largePhotoUrl,
                                        activity.viewModel.matchDetail.value?.uid,
                                        4,
                                    )
                                } else {
                                    activity.createVideoView(role, activity.viewModel.matchDetail.value?.uid)
                                }
                            activity.binding.surfaceContainer.setViews(
                                *listOfNotNull(
                                    avatarVideo,
                                    avatarAudioOnly,
                                    logOAvator,
                                ).toTypedArray(),
                            )
                            activity.binding.giftEffectsView.setMaxCount(1)
                        }
                    }
                    else -> return
                }
            }
            28 -> {
                val viewModel = arg1 as LiveViewModel
                val liveEvent = arg2 as LiveEventContent
                val data = viewModel.participants
                // A missing list is replaced by a new empty one, so the first event yields a
                // one-element list. The cast assumes that any existing list is an ArrayList.
                val value = data.value as ArrayList<LiveEventContent>? ?: ArrayList()
                value.add(liveEvent)
                // The list is written back so participants holds it even when it was just created
                // here.
                data.value = value
            }
            else -> {
                // This is the fallback for every id not handled above: arg1 is the renderer and
                // arg2 the new filter.
                val renderer = arg1 as FilterRenderer
                val filter = arg2 as ImageFilter
                // The previous filter is released before being replaced. Setting filterChanged and
                // calling requestRender then let the next render pass pick up the new filter.
                renderer.currentFilter?.release()
                renderer.currentFilter = filter
                renderer.filterChanged = true
                renderer.surfaceView.requestRender()
            }
        }
    }
}
