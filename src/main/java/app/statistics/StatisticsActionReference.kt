/*
 * Turns statistics-screen events into actions, with arity choosing the branch: 0 stores the chosen
 * contents type, 1 opens the movie list player, 2 and 3 go through dispatchMovie, 4 to 6 through
 * dispatchLorneMex, and any other value rebuilds the statistic tabs from daily data. Both v and p1
 * are cast per branch, so v must be the StatisticsViewModel for arity 0 and the StatisticsActivity
 * otherwise, and a p1 of the wrong type fails at its cast. State is read from the view model on
 * each call, not captured.
 */
package app.statistics

import android.content.Intent
import android.os.Bundle
import app.di2.AppNavigator
import app.rennezo.GiftSenderRankingDialog
import app.util.AppHelper
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LorneMexArgs
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel
import jp.co.oblato.fenleno.data.entity.MovieArgs
import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.response.DailyStatistics
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.lornemex.LorneMexActivity
import jp.co.oblato.fenleno.lornemex.detail.LorneMexDetailActivity
import jp.co.oblato.fenleno.settings.statistics.StatisticsActivity
import jp.co.oblato.fenleno.settings.statistics.StatisticsViewModel

/**
 * Statistics screen callback bound to [v] (the view model for 0, the activity otherwise); [arity] selects the action.
 */
class StatisticsActionReference(val v: Any, val arity: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (arity) {
            0 -> {
                val contentsType = p1 as ContentsType
                val viewModel = v as StatisticsViewModel
                // While the state is null the safe copy writes nothing, so the selection is
                // dropped.
                viewModel.state.value = viewModel.state.value?.copy(selectedContentsType = contentsType)
            }
            // p1 is an index into the current movies: for 2, the movie at index 2 is checked and,
            // if playable, the whole list is passed with start index 2, so an index outside the
            // list throws here.
            1 -> {
                val position = p1 as Int
                val activity = v as StatisticsActivity
                val current = activity.viewModel.state.value ?: return
                val movie = current.movies[position] as MovieUiModel
                if (!movie.isPlayable) return
                val nav = activity.coreNavigator as AppNavigator
                // Every movie is converted, not only the tapped one, so the position still points
                // at the same entry in the passed list.
                val args = ArrayList(current.movies.map { MovieArgs(it as MovieUiModel) })
                // The movie screen reads MovieArgs under EXTRA_MOVIES; the navigator only copies the list.
                @Suppress("UNCHECKED_CAST")
                activity.startActivity(
                    nav.movieListIntent(args as ArrayList<Movie>, position, null, MovieOrigin.STATISTICS_MOVIES),
                )
            }
            2 -> dispatchMovie(p1 as MovieUiModel)
            3 -> dispatchMovie(p1 as MovieUiModel)
            // In dispatchLorneMex, 4 plays, 5 opens the detail screen and 6 shows the gift
            // ranking.
            4 -> dispatchLorneMex(p1 as LorneMexUiModel)
            5 -> dispatchLorneMex(p1 as LorneMexUiModel)
            6 -> dispatchLorneMex(p1 as LorneMexUiModel)
            else -> {
                // Reached for any arity outside 0 to 6; p1 must then be DailyStatistics.
                val daily = p1 as DailyStatistics
                val activity = v as StatisticsActivity
                val current = activity.viewModel.state.value ?: return
                // One tab per statistic, each showing its total and its daily values
                val pages = listOf(
                    StatisticsTab(R.string.gift_point_amount, current.brireToAmount, StatisticsFragmentFactory(daily, 0)),
                    StatisticsTab(R.string.statistics_movie_comment_count, current.movieCommentCount, StatisticsFragmentFactory(daily, 1)),
                    StatisticsTab(R.string.statistics_live_comment_count, current.liveCommentCount, StatisticsFragmentFactory(daily, 2)),
                )
                // Replaces any earlier adapter, so running this branch again rebuilds the pages
                // from the latest totals.
                activity.binding.viewPager.adapter = StatisticsPagerAdapter(activity, pages)
                val binding = activity.binding
                // Tab titles are looked up in the same pages list by position, so titles and pages
                // keep the same order.
                TabLayoutMediator(
                    binding.tabLayout,
                    binding.viewPager,
                ) { tab, position -> tab.text = activity.getString(pages[position].titleRes) }.attach()
            }
        }
    }

    /**
     * Called only from arities 2 and 3, so arity 2 opens the movie detail screen and the else
     * branch serves 3 by showing the gift ranking dialog for the movie's id.
     */
    fun dispatchMovie(item: MovieUiModel) {
        val activity = v as StatisticsActivity
        when (arity) {
            2 -> {
                // Id of the first pinned movie, or null when the state is null or no movie is
                // pinned.
                val pinnedId = activity.viewModel.state.value?.movies?.firstOrNull { (it as MovieUiModel).isPinned }?.let { (it as MovieUiModel).id }
                val nav = activity.coreNavigator as AppNavigator
                activity.resultLauncher.launch(nav.movieDetailIntent(item, pinnedId))
            }
            else -> {
                val dialog = GiftSenderRankingDialog()
                val bundle = Bundle()
                bundle.putInt("ARG_KEY_MOVIE_ID", item.id)
                dialog.arguments = bundle
                dialog.show(activity.supportFragmentManager, GiftSenderRankingDialog::class.java.name)
            }
        }
    }

    /**
     * Called only from arities 4 to 6, so the else branch serves 6.
     */
    fun dispatchLorneMex(item: LorneMexUiModel) {
        val activity = v as StatisticsActivity
        when (arity) {
            4 -> {
                if (!item.isAvailable) return
                val nav = activity.coreNavigator as AppNavigator
                // Playback receives LorneMexArgs under "live_archive", while the detail screen
                // receives the UI model itself under the same key.
                activity.startActivity(Intent(nav.context, LorneMexActivity::class.java).putExtra("live_archive", LorneMexArgs(item)))
            }
            5 -> {
                val nav = activity.coreNavigator as AppNavigator
                // Launched through resultLauncher, unlike playback, so a result from the detail
                // screen comes back to the activity.
                activity.resultLauncher.launch(Intent(nav.context, LorneMexDetailActivity::class.java).putExtra("live_archive", item))
            }
            else -> {
                // The ranking is built from the archive's own giftSenderRanking data, where the
                // movie branch passes only an id.
                AppHelper
                    .newRankingFragment(item.giftSenderRanking)
                    .show(activity.supportFragmentManager, GiftSenderRankingDialog::class.java.name)
            }
        }
    }
}
