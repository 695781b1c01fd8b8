package signal

/** A value-less event (e.g. "scroll the list back to the top"). */
object Signal
