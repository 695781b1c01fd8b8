/*
 * A public shared zero-argument callback whose invocation has no effect.
 */
package app.comments

object DoNothingAction : Function0<Unit> {

    override fun invoke() {
        // no-op
    }

}
