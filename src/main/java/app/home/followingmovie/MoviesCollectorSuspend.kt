/*
 * Collects the view model's read-only event stream through IndexedFlow with 22, passing each event
 * to an EventDispatcher with id 4.
 */
package app.home.followingmovie

import app.events.EventDispatcher
import app.preferences.IndexedFlow
import jp.co.oblato.fenleno.home.followingmovie.FollowingMoviesViewModel

suspend fun moviesCollectorSuspend(viewModel: FollowingMoviesViewModel) {
    IndexedFlow(viewModel.eventBus.readOnlyEvents, 22).collect(EventDispatcher(viewModel, 4))
}
