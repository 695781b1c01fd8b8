/*
 * Callback that takes a list of AudioDevice values and ignores it.
 */
package app.startlive

internal object ListLambda : (List<AudioDevice>) -> Unit {
    override fun invoke(p1: List<AudioDevice>) {}
}
