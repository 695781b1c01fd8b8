package dalnobex

/** Who the user is in a live: the one broadcasting or a viewer. [toInt] is the RTC client role. */
enum class LiveRole {
    BROADCASTER,
    AUDIENCE;

    fun toInt(): Int = if (this == BROADCASTER) 1 else 2
}
