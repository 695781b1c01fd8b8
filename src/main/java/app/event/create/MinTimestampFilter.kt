package app.event.create

import com.google.android.gms.internal.measurement.EventInputRules

/**
 * Accepts a timestamp only if it is at or after the value of EventInputRules.r().
 */
object MinTimestampFilter : (Long) -> Boolean {
    /**
     * Inclusive bound: a timestamp equal to EventInputRules.r() passes.
     */
    override fun invoke(timestamp: Long): Boolean =
        EventInputRules.r() <= timestamp
}
