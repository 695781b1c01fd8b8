/*
 * Handles beauty list events for BeautyEffectsFragment, and kind decides how the argument is read.
 */
package app.dialog2

import app.sing.BeautyLevel

class BeautyEffectSelectionListener(
    private val fragment:BeautyEffectsFragment,
    private val effects:List<BeautyLevel>,
    private val kind:Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> {
                // Kind 1 takes a clicked position, which must index effects; the fragment builds
                // that list in enum order.
                val i = (p1 as Number).toInt()
                fragment.viewModel.selectedBeautyEffect.value = effects[i]
            }
            else ->{
                val effect = p1 as BeautyLevel?
                fragment.effectListController.selectedIndex = effects.indexOf(effect)
                fragment.effectListController.setData(effects)
            }
        }
    }
}
