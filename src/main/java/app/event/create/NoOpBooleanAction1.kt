/*
 * A Boolean callback that ignores its argument and does nothing at all.
 */
package app.event.create

val NoOpBooleanAction1: (Boolean) -> Unit = {
    // 何もしない
}
