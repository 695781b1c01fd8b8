/*
 * One callback class serves three results of the request-match dialog, and variant picks which
 * one. Variant 0 applies a created match detail and closes the dialog, 1 handles a permission
 * result, and any other value shows a thrown error as a toast. p1 is cast to the type its variant
 * expects, so a value of the wrong type throws ClassCastException.
 */
package app.dialog

import app.ui.openAppSettings
import app.ui.showErrorToast
import app.ui.showToastRes
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PermissionResult
import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail
import jp.co.oblato.fenleno.live.audience.requestmatch.RequestMatchDialog

internal class RequestMatchResultHandler(
    val dialog: RequestMatchDialog,
    val variant: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val response = p1 as LiveMatchDetail
                // Video is enabled exactly when the match is not audio-only.
                dialog.liveViewModel.isVideoEnabled.value = response.isAudioOnly.not()
                dialog.liveViewModel.matchDetail.value = response
                // The viewer's own match: once it starts, the viewer goes on air as its guest (AudienceEventHandler kind 1).
                dialog.liveViewModel.currentMatchDetail = response
                dialog.dismiss()
            }

            1 -> {
                val result = p1 as PermissionResult
                // When every permission is granted, the requesting flag is cleared. On a denial it
                // shows a toast and, if any permission was denied forever, opens the app settings;
                // each UI step is skipped when the dialog has no activity.
                if (result.isGrantedAll()) {
                    dialog.requestMatchViewModel.isRequesting.value = false
                } else {
                    val activity = dialog.activity
                    if (activity != null) {
                        showToastRes(R.string.error_permissions_denied, activity)
                    }
                    if (result.hasForeverDenied) {
                        val activity1 = dialog.activity
                        if (activity1 != null) {
                            activity1.openAppSettings()
                        }
                    }
                }
            }

            else -> {
                val e = p1 as Throwable
                val activity = dialog.activity
                if (activity != null) {
                    activity.showErrorToast(e)
                }
            }
        }
    }
}
