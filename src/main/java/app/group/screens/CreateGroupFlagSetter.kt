/*
 * Writes a Boolean into a fresh copy of the create-group state: mode 0 sets isPublic, and every
 * other mode sets isLiveLimited.
 */
package app.group.screens

import app.group.copy
import jp.co.oblato.fenleno.group.creategroup.CreateGroupViewModel

class CreateGroupFlagSetter(
    private val viewModel: CreateGroupViewModel,
    private val mode: Int
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val value = p1
        if (mode != 0) {
            viewModel.state.value = viewModel.currentState().copy(isLiveLimited = value)
        } else {
            viewModel.state.value = viewModel.currentState().copy(isPublic = value)
        }
    }
}
