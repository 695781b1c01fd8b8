/*
 * A shared Boolean callback that ignores its argument and does nothing.
 */
package app.search.song

object BooleanAction : (Boolean) -> Unit by {}
