/*
 * String callback with an empty body; the passed text is unused.
 */
package playlist.editplaylist

object StringSinkNoOpB : Function1<String, Unit> {
    override fun invoke(p: String) {}
}
