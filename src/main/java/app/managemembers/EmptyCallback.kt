/*
 * A no-op () -> Unit, usable wherever a callback must be passed.
 */
package app.managemembers

val EmptyCallback: () -> Unit = {}
