/*
 * A no-argument callback that asks the view model to reload groups, always passing false.
 */
package app.groups

import jp.co.oblato.fenleno.search.group.GroupsViewModel

class LoadGroupsReference(
    private val viewModel: GroupsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.reload(false)
    }
}
