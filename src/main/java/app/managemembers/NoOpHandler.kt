/*
 * Shared lambda that does nothing, for handlers needing no action.
 */
package app.managemembers

internal val NoOpHandler: () -> Unit = {}
