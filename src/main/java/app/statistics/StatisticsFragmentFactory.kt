/*
 * Function object that builds the chart fragment for one statistics series picked by index: 0
 * gives brireToAmount, 1 gives movieComment, and any other index gives liveComment.
 */
package app.statistics

import androidx.fragment.app.Fragment
import jp.co.oblato.fenleno.data.entity.response.DailyStatistics

class StatisticsFragmentFactory(private val statistics: DailyStatistics, private val index: Int) : () -> Fragment {

    override fun invoke(): Fragment {
        return when (index) {
            0 -> DailyStatisticsFragment.newInstance(statistics.brireToAmount)
            1 -> DailyStatisticsFragment.newInstance(statistics.movieComment)
            else -> DailyStatisticsFragment.newInstance(statistics.liveComment)
        }
    }
}
