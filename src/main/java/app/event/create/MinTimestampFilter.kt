package app.event.create

import com.google.android.gms.internal.measurement.y2_2

/**
 * Accepts a timestamp only if it is at or after the value of y2_2.r().
 */
object MinTimestampFilter : (Long) -> Boolean {
    /**
     * Inclusive bound: a timestamp equal to y2_2.r() passes.
     */
    override fun invoke(timestamp: Long): Boolean =
        y2_2.r() <= timestamp
}
