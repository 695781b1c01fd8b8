/*
 * Composes the heading that ManageMembersListBuilder puts above each non-empty section, formatting
 * a count from the state into a localized string.
 */
package app.managemembers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.compose.ListHeader
import jp.co.oblato.fenleno.R

// Kind 0 -> requested users header
// Other kinds -> members header
class MembersCountHeader(private val state: ManageMembersUiState, private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            // Counts come from the state's count fields, not from the sizes of the loaded lists.
            0 -> ListHeader(stringResource(R.string.join_requested_users_count, state.requestedUsersCount))
            else -> ListHeader(stringResource(R.string.group_members_count, state.membersCount))
        }
    }
}
