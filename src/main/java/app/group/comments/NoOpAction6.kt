/*
 * No-argument function object whose body is intentionally left empty.
 */
package app.group.comments

object NoOpAction6 : () -> Unit {
    override fun invoke() { /* no-op */ }
}
