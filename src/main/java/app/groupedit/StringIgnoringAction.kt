/*
 * Provides a shared function object that accepts a nullable string and ignores it.
 */
package app.groupedit

internal object StringIgnoringAction : (String?) -> Unit {
    override fun invoke(p1: String?) {}
}
