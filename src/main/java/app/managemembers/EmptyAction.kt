/*
 * A shared no-op lambda for callers that need a () -> Unit.
 */
package app.managemembers

val EmptyAction: () -> Unit = {}
