/*
 * Serves three roles for FilterEffectsFragment, chosen by kind: 2 handles a click, 0 a load state,
 * and any other kind a download progress. Each display case calls setData so the controller's new
 * state shows.
 */
package app.dialog2

import androidx.lifecycle.viewModelScope
import movie.ui.ErrorHandler
import app.sing.MakeupFilter
import jp.co.oblato.fenleno.data.entity.LoadState
import kotlinx.coroutines.launch

class FilterEffectUpdateListener(private val fragment:FilterEffectsFragment,
                                 private val effects:List<MakeupFilter>,
                                 private val kind: Int
)   : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind) {
            2 -> {
                val index = (p1 as Number).toInt()
                val model = fragment.viewModel
                val effect = effects[index]
                // The load runs in the view model's scope rather than the view's, and its errors
                // go to ErrorHandler.
                model.viewModelScope.launch(ErrorHandler(25)) {
                    VisualEffectsLoadTask(effect, model).run()
                }
            }
            0 -> {

                val loadState = p1 as LoadState?
                fragment.effectListController.setLoading(loadState == LoadState.LOADING)
                fragment.effectListController.setData(effects)
            }
            else -> {
                val progress = p1 as Int
                fragment.effectListController.setProgress(progress)
                fragment.effectListController.setData(effects)
            }
        }
    }
}
