/*
 * Starts group creation in the view model's scope, with ViewModelExceptionHandler added to the
 * coroutine context. The job ends when that scope is cancelled.
 */
package app.group.screens

import androidx.lifecycle.viewModelScope
import app.core.ViewModelExceptionHandler
import jp.co.oblato.fenleno.group.creategroup.CreateGroupViewModel
import kotlinx.coroutines.launch

class CreateGroupButtonAction(private val viewModel: CreateGroupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(ViewModelExceptionHandler(viewModel)) {
            viewModel.loadGroup()
        }
    }
}
