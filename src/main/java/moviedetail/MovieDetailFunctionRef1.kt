/*
 * Dispatches one-argument callbacks for the movie detail screen, picking the action by kind and
 * casting both the receiver and the argument to the types that action needs. Activity kinds either
 * show the subscription dialog or enqueue work and open the main screen. View model kinds edit the
 * title, tags, visibility, favorites flag and pinning in the UI state, and most then call
 * updateSaveEnabled.
 */
package moviedetail

import android.app.Activity
import app.event.CachedMovie
import jp.co.oblato.fenleno.data.entity.MainFragmentType
import jp.co.oblato.fenleno.moviedetail.MovieDetailActivity
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel
import androidx.core.os.bundleOf
import androidx.work.WorkManager
import app.di2.AppNavigator
import app.subscription.SubscriptionDialogFragment

internal class MovieDetailFunctionRef1(private val receiver: Any, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Casting through Number accepts any numeric argument, such as Int or Long, before
                // narrowing to Int.
                val maxMovies = (p1 as Number).toInt()
                val act = receiver as MovieDetailActivity
                // Fails fast when the navigator has not been injected yet.
                act.coreNavigator
                val fm = act.supportFragmentManager
                // When the dialog is dismissed, the activity finishes with RESULT_OK and its
                // original intent, the same as the finish-with-result callback.
                val listener = {
                    act.setResult(Activity.RESULT_OK, act.intent)
                    act.finish()
                }
                val mode = SubscriptionDialogFragment.Mode.PRIVATE_MOVIES
                val count = maxMovies
                val fragment = SubscriptionDialogFragment()
                fragment.onDismiss = listener
                // Values stored in fragment arguments survive fragment re-creation, unlike plain
                // fields.
                fragment.arguments = bundleOf(
                    "ARG_KEY_MODE" to mode,
                    "ARG_KEY_PRIVATE_MOVIES_COUNT" to count,
                )
                // The class name serves as the fragment manager tag.
                fragment.show(fm, SubscriptionDialogFragment::class.java.name)
            }
            1 -> {
                val movie = p1 as CachedMovie
                val act = receiver as MovieDetailActivity
                val workRequest = act.coreNavigator.elreRiaRequest(movie)
                // The request is enqueued with the application context's WorkManager rather than
                // tied to this activity.
                WorkManager.getInstance(act.applicationContext).enqueue(workRequest)
                val profile = MainFragmentType.Profile
                // This cast fails unless the navigator is an AppNavigator.
                val intent = (act.coreNavigator as AppNavigator).mainIntent(profile)
                act.startActivity(intent)
            }
            2 -> (receiver as MovieDetailViewModel).setTitle(p1 as String)
            3 -> {
                val input = p1 as String
                val vm = receiver as MovieDetailViewModel
                val currentTags = vm.uiState.tags
                val MAX_TAGS = 5
                // Example: with 4 tags the input is appended, giving 5; with 5 tags nothing is
                // added and tagsCountError is set instead.
                if (currentTags.size < MAX_TAGS) {
                    vm.state.value = vm.uiState.copy(
                        tags = currentTags + input
                    )
                    vm.updateSaveEnabled()
                } else {
                    vm.state.value = vm.uiState.copy(tagsCountError = Unit)
                }
            }
            4 -> {
                val checked = p1 as Boolean
                val vm = receiver as MovieDetailViewModel
                vm.state.value = vm.uiState.copy(isPublic = checked)
                vm.updateSaveEnabled()
            }
            5 -> {
                val checked = p1 as Boolean
                val vm = receiver as MovieDetailViewModel
                vm.state.value = vm.uiState.copy(addSongToFavorites = checked)
                vm.updateSaveEnabled()
            }
            else -> {
                val checked = p1 as Boolean
                val vm = receiver as MovieDetailViewModel
                // Another movie is already pinned: report the limit instead of pinning.
                if (checked && (vm.action as? MovieUpdate)?.pinnedMovieId?.let { it != (vm.action as MovieUpdate).movie.id } == true) {
                    vm.state.value = vm.uiState.copy(pinConfirmationDialog = Unit)
                    // Returning here skips setPinned, so the pinned state stays unchanged.
                    return
                }
                vm.setPinned(checked)
            }
        }
    }
}
