/*
 * Runs StartLiveInitLambda each time the activity reaches STARTED and cancels it when the activity
 * drops below that state; run returns once the activity is destroyed.
 */
package app.startlive

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity

class StartLiveRepeatCollector(
    val activity: StartLiveActivity,
) {

    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StartLiveInitLambda(activity).run()
        }
    }
}
