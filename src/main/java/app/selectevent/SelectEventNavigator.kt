/*
 * Builds a relative select_event URI from whichever optional arguments are non-null and navigates
 * the controller to it; null arguments are left out entirely, so the destination sees them as
 * absent rather than as a value.
 */
package app.selectevent

import android.net.Uri
import androidx.navigation.NavController

object SelectEventNavigator {

    fun navigateToSelectEvent(
        controller: NavController,
        currentEventId: Int?,
        songId: Int?,
        requiredVideo: Boolean?,
        isLorneMex: Boolean?,
        startsAt: Long?,
    ) {
        // For example, currentEventId 7 and requiredVideo false with the rest null give
        // select_event?current_event_id=7&required_video=false.
        controller.navigate(
            Uri.parse("select_event").buildUpon().apply {
                if (currentEventId != null) {
                    appendQueryParameter(
                        "current_event_id",
                        "$currentEventId"
                    )
                }
                if (songId != null) {
                    appendQueryParameter("song_id", "$songId")
                }
                if (requiredVideo != null) {
                    appendQueryParameter(
                        "required_video",
                        requiredVideo.toString()
                    )
                }
                // isLorneMex is sent under the key is_live_archive.
                if (isLorneMex != null) {
                    appendQueryParameter(
                        "is_live_archive",
                        isLorneMex.toString()
                    )
                }
                if (startsAt != null) {
                    appendQueryParameter("starts_at", startsAt.toString())
                }
            }.toString()
        )
    }
}
