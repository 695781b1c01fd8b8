/*
 * A parameterless lambda that does nothing, for places that require a callback.
 */
package app.event.create

val NoOpAction7 = {
    // 何もしない
}
