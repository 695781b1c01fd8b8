/*
 * Renders small composable pieces for several screens, with kind choosing both the UI state type
 * that target is cast to and what is drawn. rowContent emits one Text whose string comes from the
 * state's flags, and itemContent emits a ListHeader built from counts or list type. Each kind
 * expects one target type, and a target of any other type fails at the cast. Kinds not listed in a
 * when fall into its else branch.
 */
package app.events

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.admin.members.AdminSettingsUiState
import app.clipplayer.ClipLorneMexUiState
import app.edittags.EditTagsUiState
import app.garnera.SetEventRankingUiState
import app.groups.GroupSearchType
import app.groups.GroupsUiState
import app.group.members.MembersUiState
import app.lornemex.ui.PostLorneMexUiState
import app.ui.compose.ListHeader
import jp.co.oblato.fenleno.R
import moviedetail.MovieDetailUiState
import search.artist.ui.ArtistsUiState

class ScreenContentLambda(
    private val target: Any,
    private val kind: Int,
) {
    @Composable
    fun rowContent(rowScope: RowScope) {
        when (kind) {
            1 -> {
                val uiState = target as EditTagsUiState
                Text(
                    stringResource(
                        when {
                            // The count check comes first, so when the count and the length are
                            // both invalid, the count error is shown.
                            !uiState.tagsCountValid -> R.string.error_tag_count
                            !uiState.tagsLengthValid -> R.string.error_tag_length
                            else -> R.string.action_modify
                        }
                    )
                )
            }

            5 -> {
                val uiState = target as ClipLorneMexUiState
                Text(
                    stringResource(
                        when {
                            // When the next button is disabled, the duration error text replaces
                            // the action label.
                            uiState.nextButtonEnabled -> R.string.action_next
                            else -> R.string.error_clip_live_archive_duration
                        }
                    )
                )
            }

            6 -> {
                val uiState = target as PostLorneMexUiState
                Text(
                    stringResource(
                        when {
                            uiState.isPublic -> R.string.cannot_be_changed_after_publication
                            else -> R.string.input_error_event_select
                        }
                    )
                )
            }

            else -> {
                // Kinds other than 1, 5 and 6 end up here and use the same two strings as kind 6.
                val uiState = target as MovieDetailUiState
                Text(
                    stringResource(
                        when {
                            uiState.isPublic -> R.string.cannot_be_changed_after_publication
                            else -> R.string.input_error_event_select
                        }
                    )
                )
            }
        }
    }

    /**
     * Kinds 2, 3, 4 and 8 have their own headers, and every other kind is read as groups.
     */
    @Composable
    fun itemContent(lazyItemScope: LazyItemScope) {
        when (kind) {
            2 -> {
                // The count comes from the list size, so a state holding 12 users formats
                // users_count with 12.
                val uiState = target as SetEventRankingUiState
                ListHeader(
                    text = stringResource(R.string.users_count, uiState.users.size),
                    action = stringResource(R.string.ordering_gift_point_amount),
                )
            }

            3 -> {
                val uiState = target as MembersUiState
                ListHeader(
                    text = stringResource(R.string.users_count, uiState.membersCount),
                    action = stringResource(R.string.ordering_joined_at),
                )
            }

            4 -> {
                // Unlike kinds 2 and 3, this header has no action text.
                val uiState = target as AdminSettingsUiState
                ListHeader(
                    text = stringResource(R.string.group_members_count, uiState.membersCount),
                )
            }

            8 -> {
                val uiState = target as ArtistsUiState
                // A null count selects the recommended-artists header. Any number, including 0,
                // shows the results-count header instead.
                if (uiState.searchResultCount == null) {
                    ListHeader(text = stringResource(R.string.recommended_artists))
                } else {
                    ListHeader(
                        text = stringResource(
                            R.string.search_results_count,
                            uiState.searchResultCount
                        ),
                    )
                }
            }

            else -> {
                val uiState = target as GroupsUiState
                // List types other than these two emit no header.
                when (uiState.listType) {
                    GroupSearchType.RECOMMENDED_GROUPS -> {
                        ListHeader(
                            text = stringResource(R.string.recommended_groups),
                        )
                    }

                    GroupSearchType.GROUP_SEARCH_RESULT -> {
                        ListHeader(
                            text = stringResource(
                                R.string.search_results_count,
                                uiState.searchResultCount
                            ),
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}
