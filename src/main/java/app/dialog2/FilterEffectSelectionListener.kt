/*
 * Reacts to a new filter selection by moving the list highlight to it, rebuilding the list, and
 * then smoothly scrolling the horizontal list to that position; with no binding, no scroll starts.
 */
package app.dialog2

import app.sing.MakeupFilter

class FilterEffectSelectionListener(
    private val fragment:FilterEffectsFragment,
    private val effects:List<MakeupFilter>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val effect = p1 as MakeupFilter?
        fragment.effectListController.selectedIndex = effects.indexOf(effect)
        fragment.effectListController.setData(effects)

        val smoothScroller = SlowSmoothScroller(fragment.context)
        smoothScroller.setTargetPosition(fragment.effectListController.selectedIndex)
        fragment.binding?.listView?.layoutManager?.startSmoothScroll(smoothScroller)
    }
}
