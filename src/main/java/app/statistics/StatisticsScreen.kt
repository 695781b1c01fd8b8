/*
 * Composable function object that renders ContentList for the activity's view model, passing six
 * StatisticsActionReference values numbered 1 to 6 for the same activity.
 */
package app.statistics

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import jp.co.oblato.fenleno.settings.statistics.StatisticsActivity

class StatisticsScreen(private val activity: StatisticsActivity) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ContentList(
            activity.viewModel,
            StatisticsActionReference(activity, 1),
            StatisticsActionReference(activity, 2),
            StatisticsActionReference(activity, 3),
            StatisticsActionReference(activity, 4),
            StatisticsActionReference(activity, 5),
            StatisticsActionReference(activity, 6),
            Modifier.fillMaxSize().nestedScroll(rememberNestedScrollInteropConnection())
        )
    }
}
