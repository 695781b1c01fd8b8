/*
 * Wraps the view model's group load as a no-argument callback, always passing true.
 */
package jp.co.oblato.fenleno.group.detail

import jp.co.oblato.fenleno.group.GroupViewModel

/**
 * Reloads the group.
 */
class LoadGroupFunction(
    private val viewModel: GroupViewModel
): Function0<Unit> {
    override fun invoke() {
        viewModel.loadGroup(true)
    }
}
