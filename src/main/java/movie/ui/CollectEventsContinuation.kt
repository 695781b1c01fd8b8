/*
 * Feeds each read-only event from the event bus to an ApplyEffectAction created with 0.
 */
package movie.ui

suspend fun LiveMovieFragment.collectEvents() {
    eventBus.readOnlyEvents.collect(ApplyEffectAction(this, 0))
}
