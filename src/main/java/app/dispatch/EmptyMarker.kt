package app.dispatch

/** Stands for "no value yet" where null is itself a value, compared by identity. */
object EmptyMarker {
    @JvmField
    val NULL = Any()
}
