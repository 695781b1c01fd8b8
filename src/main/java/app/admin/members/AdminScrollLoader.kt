/*
 * Loads the next page of members. Variant 0 is the scroll-to-end trigger and loads only when the
 * guard passes. Any other variant is the retry action and loads unconditionally.
 */
package app.admin.members

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.group.settings.adminsettings.AdminSettingsViewModel

class AdminScrollLoader(
    private val viewModel: AdminSettingsViewModel,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // Only load the next page when idle and more pages remain
                val canLoadMore = viewModel.state.loadState is PagingLoadState.NotLoading &&
                        !viewModel.state.loadState.endOfPaginationReached

                if (canLoadMore) {
                    viewModel.loadMembers()
                }
            }
            else -> {
                viewModel.loadMembers()
            }
        }
    }
}
