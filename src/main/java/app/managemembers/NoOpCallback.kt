/*
 * Shared lambda that does nothing, for callbacks needing no action.
 */
package app.managemembers

internal val NoOpCallback: () -> Unit = {}
