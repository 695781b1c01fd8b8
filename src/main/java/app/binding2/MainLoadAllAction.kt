/*
 * Combines three badge counts, each from its own action, into one boolean posted to the view
 * model's navigationEvents.
 */
package app.binding2

import jp.co.oblato.fenleno.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MainLoadAllAction(private val viewModel: MainViewModel) {
    // Loads the three counts in parallel; the flag is set when their sum is positive.
    suspend operator fun invoke(scope: CoroutineScope) {
        val initialJob = scope.async {
            InitialLoadAction(viewModel).invoke()
        }
        val secondJob = scope.async {
            SecondBadgeCountAction(viewModel).invoke()
        }
        val thirdJob = scope.async {
            ThirdBadgeCountAction(viewModel).invoke()
        }
        // Awaiting in sequence still overlaps the work, because all three jobs were started before
        // the first await; await rethrows a failed job's exception, and the flag is then not
        // posted.
        val firstResult = initialJob.await()
        val secondResult = secondJob.await()
        val thirdResult = thirdJob.await()
        // For counts 0, 2 and 0 the sum is 2, so true is posted; all zeros post false.
        viewModel.navigationEvents.value = (firstResult + secondResult + thirdResult) > 0
    }
}
