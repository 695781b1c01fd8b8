/*
 * Lets the UI toggle a member's follow status by launching toggleFollow in the view model's scope,
 * with an error handler built from the member and view model.
 */
package app.group.members

import androidx.lifecycle.viewModelScope
import evrara.ViewModelErrorHandler
import jp.co.oblato.fenleno.group.members.MembersViewModel
import kotlinx.coroutines.launch

internal class ToggleFollowRef(private val viewModel: MembersViewModel) :
    (MemberItemState) -> Unit {
    override fun invoke(member: MemberItemState) {
        viewModel.viewModelScope.launch(ViewModelErrorHandler(member, viewModel)) {
            viewModel.toggleFollow(member)
        }
    }
}
