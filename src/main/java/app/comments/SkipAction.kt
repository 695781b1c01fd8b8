/*
 * An internal Function0 object that does nothing when called and holds no state.
 */
package app.comments

internal object SkipAction : Function0<Unit> {

    override fun invoke() {
        // no-op
    }
}
