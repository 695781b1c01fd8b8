/*
 * Shared lambda that does nothing, for parameters that require a callback.
 */
package playlist.ui

val NoOpCallback: () -> Unit = { }
