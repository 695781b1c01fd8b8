package app.editevent

import com.google.android.gms.internal.measurement.EventInputRules

/**
 * True when EventInputRules.r() is at or before dateTime, and equal values count as true.
 */
object TimeReachedCheck : (Long) -> Boolean {
    override fun invoke(dateTime: Long) = EventInputRules.r() <= dateTime
}
