package com.google.android.gms.internal.measurement

/**
 * The app's input rules for events and groups, under the scrambled name its callers use.
 * Picked dates are UTC-midnight millis of the picker; the app stores them shifted to Japan time
 * (minus 9 hours, the end running to the last millisecond of its day).
 */
object y2_2 {
    private const val JST_OFFSET = 32400000L
    private const val DAY = 86400000L

    /** A holding period lasts at most 30 days. */
    @JvmStatic
    fun g(holdingPeriod: LongRange): Boolean = holdingPeriod.last - holdingPeriod.first <= 30 * DAY

    /** The stored holding period as the picker's dates (the inverse of storing a picked range). */
    @JvmStatic
    fun l(holdingPeriod: LongRange): LongRange =
        (holdingPeriod.first + JST_OFFSET)..(holdingPeriod.last + JST_OFFSET - (DAY - 1))

    /** Today in Japan, as the picker's date: the earliest date that can be picked. */
    @JvmStatic
    fun r(): Long {
        val now = System.currentTimeMillis() + JST_OFFSET
        return now - now % DAY
    }

    /** A group name is 1 to 15 characters. */
    @JvmStatic
    fun i(name: String): Boolean = name.length in 1..15

    /** A group description is 10 to 1000 characters. */
    @JvmStatic
    fun h(description: String): Boolean = description.length in 10..1000

    /** The group's web address, the one its deep link answers. */
    @JvmStatic
    fun f(screenName: String): String = "https://app.example/groups/$screenName"
}
