/*
 * Runs the audience observation block each time the fragment's lifecycle reaches STARTED.
 * repeatOnLifecycle cancels the block when the lifecycle drops below STARTED and returns once the
 * lifecycle is destroyed.
 */
package app.audience

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.oblato.fenleno.live.audience.AudienceFragment
import kotlinx.coroutines.CoroutineScope

suspend fun collectWhileStartedJob(fragment: AudienceFragment) {
    val observeWhileStarted = AudienceObserveCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED, observeWhileStarted)
}
