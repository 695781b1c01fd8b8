package app.editevent

import com.google.android.gms.internal.measurement.y2_2

/**
 * True when y2_2.r() is at or before dateTime, and equal values count as true.
 */
object TimeReachedCheck : (Long) -> Boolean {
    override fun invoke(dateTime: Long) = y2_2.r() <= dateTime
}
