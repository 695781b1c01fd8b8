/*
 * A shared function value that does nothing, for actions needing no handling.
 */
package profile.uploadedcontent.ui

val NoOpAction: () -> Unit = { }
