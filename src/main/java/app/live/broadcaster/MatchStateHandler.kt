/*
 * Reacts to each match detail update on the broadcaster screen. A null detail means there is no
 * match: the host restores a 360x640 encoder configuration and hides the share image, while any
 * other user switches to the audience role and navigates to the audience screen. A REQUESTED match
 * shows a request dialog only to the host. A STARTED match drops the encoder to 180x320 and starts
 * the match timer from the detail's end time. Other statuses are ignored.
 */
package app.live.broadcaster

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.live.match.MatchRequestState
import app.ui.navigateToAction
import dalnobex.LiveRole
import io.agora.rtc2.video.VideoEncoderConfiguration
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterFragment
import kotlin.jvm.internal.Lambda

class MatchStateHandler(private val fragment: BroadcasterFragment) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        // The nullable cast accepts null, which is handled as the no-match case.
        val liveMatchDetail = data as LiveMatchDetail?
        if (liveMatchDetail == null) {
            fragment.clearMatchState()
            fragment.liveViewModel.matchEndAtMs = null
            val currentUser = fragment.liveViewModel.user.value
            val userId = currentUser?.id
            val hostId = fragment.liveViewModel.hostUserId()
            // If both ids are null they compare equal, and the host branch runs.
            if (userId == hostId) {
                // The encoder changes only when an agora service exists; the share image is hidden
                // either way.
                fragment.liveViewModel.agoraService?.let {
                    it.client().rtcEngine.setVideoEncoderConfiguration(
                        VideoEncoderConfiguration(
                            VideoEncoderConfiguration.VideoDimensions(360, 640),
                            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                            VideoEncoderConfiguration.STANDARD_BITRATE,
                            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                        )
                    )
                }
                fragment.binding?.shareImage?.visibility = View.GONE
                return
            }
            fragment.liveViewModel.changeRole(LiveRole.AUDIENCE)
            fragment.findNavController().navigateToAction(R.id.action_broadcaster_to_audience, null, null)
            return
        }
        if (liveMatchDetail.status == LiveMatchDetail.Status.REQUESTED.value) {
            val userId = fragment.liveViewModel.user.value?.id
            val hostId = fragment.liveViewModel.hostUserId()
            if (userId != hostId) {
                return
            }
            val matchRequestState = MatchRequestState()
            // The dialog receives the detail under ARG_KEY_MATCH, and bundleOf throws for a value
            // that is neither Parcelable nor Serializable.
            matchRequestState.arguments = bundleOf(
                "ARG_KEY_MATCH" to liveMatchDetail,
            )
            fragment.showDialog(matchRequestState)
            return
        }
        if (liveMatchDetail.status == LiveMatchDetail.Status.STARTED.value) {
            // A stored end time means this start was already handled, so repeated STARTED updates
            // neither reset the encoder nor restart the timer.
            if (fragment.liveViewModel.matchEndAtMs != null) {
                return
            }
            fragment.clearMatchState()
            fragment.liveViewModel.agoraService?.let {
                it.client().rtcEngine.setVideoEncoderConfiguration(
                    VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VideoDimensions(180, 320),
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                        VideoEncoderConfiguration.STANDARD_BITRATE,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                    )
                )
            }
            // The end time stays stored until a null detail clears it, which also guards against
            // the repeats above.
            fragment.liveViewModel.matchEndAtMs = liveMatchDetail.endAtMs
            fragment.liveViewModel.startMatchTimer()
        }
    }
}
