/*
 * Counts down two live timers once per second until the coroutine is cancelled or the first
 * countdown expires for a broadcaster. Each tick writes the time left until startTimeMillis into
 * elapsedMillis. It writes the time left until endTimeMillis, capped by maxStreamDurationMillis,
 * into timeoutMillis. The ticker is stored in subscription so it can be cancelled from elsewhere.
 */
package dalnobex

import app.ui.formatDuration
import jp.co.oblato.fenleno.live.LiveViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ticker
import kotlin.math.min

suspend fun CoroutineScope.runTimerTicker(model: LiveViewModel) {
    val tickerChannel = ticker(1000L)
    model.subscription = tickerChannel
    for (event in tickerChannel) {
        model.startTimeMillis?.let { start ->
            val startRemainingTime = start - System.currentTimeMillis()
            val startTimerText = model.elapsedMillis
            // Only a broadcaster with a positive remaining budget triggers expiry. It posts
            // onVideoToggle, clears the countdown, cancels the ticker and returns, so this fires
            // once. For anyone else, the timer text keeps its last value and ticks continue.
            if (startRemainingTime <= 0L) {
                if (model.userRole == LiveRole.BROADCASTER && model.maxStreamDurationMillis > 0L) {
                    model.onVideoToggle.postValue(Unit)
                    model.startTimeMillis = null
                    model.maxStreamDurationMillis = 0L
                    startTimerText.value = formatDuration(0L)
                    model.subscription?.cancel()
                    return
                }
            } else {
                model.maxStreamDurationMillis = startRemainingTime
                startTimerText.value = formatDuration(startRemainingTime)
            }
        }
        model.endTimeMillis?.let { end ->
            val endRemainingTime = end - System.currentTimeMillis()
            // maxStreamDurationMillis may already have been updated earlier in the same tick. For
            // example, with the end 90000 ms away and 60000 ms left on the first countdown, 60000
            // is shown.
            val remainingTime = min(model.maxStreamDurationMillis, endRemainingTime)
            val endTimerText = model.timeoutMillis
            if (remainingTime <= 0L) {
                // Unlike the first countdown, expiry here leaves the ticker running.
                if (model.userRole == LiveRole.BROADCASTER && model.refreshIntervalMillis > 0L) {
                    model.onShareClick.postValue(Unit)
                    model.endTimeMillis = null
                    model.refreshIntervalMillis = 0L
                    endTimerText.value = formatDuration(0L)
                }
            } else {
                model.refreshIntervalMillis = remainingTime
                endTimerText.value = formatDuration(remainingTime)
            }
        }
    }
}

/** The live's timer as a coroutine block (see runTimerTicker). */
fun TimerTickerCoroutine(model: LiveViewModel): suspend CoroutineScope.() -> Unit = { runTimerTicker(model) }
