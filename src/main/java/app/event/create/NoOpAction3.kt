/*
 * A parameterless lambda that does nothing, for places that require a callback.
 */
package app.event.create

val NoOpAction3 = {
    // 何もしない
}
