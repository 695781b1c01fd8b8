/*
 * A single three-argument function object carries one captured value and one captured callback,
 * and lambdaIndex picks which UI body it produces. invoke sends index 11 to a page chooser keyed
 * by an integer position, and every other index goes through renderItem with the first argument as
 * a LazyItemScope. In renderItem, indices 0 to 10, 12 and 13 draw a LoadingFooter fed by the
 * captured state, and any remaining index draws a movie type FilterChip. The captured value and
 * callback must have the types the chosen index casts them to, or the cast throws
 * ClassCastException.
 */
package app.garnera

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.groups.GroupsUiState
import app.movies.DefaultMoviesType
import app.movies.MovieTypeFilter
import app.movies.MoviesUiState
import app.search.song.SongList
import search.artist.ui.ArtistList
import search.artist.ui.ArtistsUiState
import app.ui.compose.LoadingFooter
import app.selectevent2.SelectEventUiState
import app.group.comments.GroupCommentsUiState
import app.group2.GroupEventsUiState
import app.group.feed.GroupFeedsUiState
import app.group.members.MembersUiState
import app.admin.members.AdminSettingsUiState
import app.managemembers.ManageMembersUiState
import app.events2.EventsUiState
import app.artistsongs.ArtistSongsUiState
import app.screens.ScreenContentLambda
import profile.uploadedcontent.ui.UploadedContentsActions
import jp.co.oblato.fenleno.data.entity.SearchCategory
import kotlin.jvm.internal.Lambda

// Index 11 renders a search results pager page; every other index renders a lazy list item.
class ListItemLambda(
    val capturedValue: Any?,
    val capturedAction: Function<*>?,
    val changedBits: Int, val lambdaIndex: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        // The footer branches differ only in which UI state type capturedValue is cast to. In each
        // of them the captured callback becomes the retry action.
        when (this.lambdaIndex) {
            0 -> LoadingFooter(
                loadState = (this.capturedValue as SetEventRankingUiState).loadState,
                retry = this.capturedAction as Function0<Unit>
            )

            1 -> LoadingFooter(
                loadState = (this.capturedValue as SelectEventUiState).loadState,
                retry = this.capturedAction as Function0<Unit>
            )

            2 -> LoadingFooter(
                loadState = (this.capturedValue as GroupCommentsUiState).loadState,
                retry = this.capturedAction as Function0<Unit>
            )

            3 -> LoadingFooter(
                loadState = (this.capturedValue as GroupEventsUiState).loadState,
                retry = this.capturedAction as Function0<Unit>
            )

            4 -> LoadingFooter(
                loadState = (this.capturedValue as GroupFeedsUiState).loadState,
                retry = this.capturedAction as Function0<Unit>
            )

            5 -> LoadingFooter(
                loadState = (this.capturedValue as MembersUiState).loadState,
                retry = this.capturedAction as Function0<Unit>
            )

            6 -> LoadingFooter(
                loadState = (this.capturedValue as AdminSettingsUiState).loadState,
                retry = this.capturedAction as Function0<Unit>
            )

            7 -> LoadingFooter(
                loadState = (this.capturedValue as ManageMembersUiState).loadState,
                retry = this.capturedAction as Function0<Unit>
            )

            8 -> LoadingFooter(
                loadState = (this.capturedValue as EventsUiState).loadState,
                retry = this.capturedAction as Function0<Unit>
            )

            9 -> LoadingFooter(
                loadState = (this.capturedValue as ArtistsUiState).loadState,
                retry = this.capturedAction as Function0<Unit>
            )

            10 -> LoadingFooter(
                loadState = (this.capturedValue as ArtistSongsUiState).loadState,
                retry = this.capturedAction as Function0<Unit>
            )

            12 -> LoadingFooter(
                loadState = (this.capturedValue as GroupsUiState).loadState,
                retry = this.capturedAction as Function0<Unit>
            )

            // Unlike the other footers, this one reads movieLoadState, not loadState.
            13 -> LoadingFooter(
                loadState = (this.capturedValue as MoviesUiState).movieLoadState,
                retry = this.capturedAction as Function0<Unit>
            )

            else -> {
                // Any index without a branch of its own lands here, so capturedValue must be a
                // MovieTypeFilter and capturedAction a one-argument callback.
                val movieTypeFilter = this.capturedValue as MovieTypeFilter
                val onTypeSelected = this.capturedAction as Function1<Any?, Unit>
                // The chip shows as selected only when its filter equals
                // DefaultMoviesType.instance. For example, a row of chips marks just the default
                // type as chosen.
                FilterChip(
                    selected = movieTypeFilter == DefaultMoviesType.instance,
                    onClick = remember(movieTypeFilter, onTypeSelected) {
                        UploadedContentsActions(4, movieTypeFilter, onTypeSelected)
                    },
                    label = ScreenContentLambda(movieTypeFilter, 15),
                )
            }
        }
    }

    /**
     * Only p1 is read and the result is always Unit. The body runs for its UI side effects only.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (this.lambdaIndex == 11) {
            // p1 is the page position and is used directly as an index into the captured category
            // list, so it must lie within the list's bounds. For example, with the list [SONG,
            // ARTIST], page 1 shows the artist list.
            val index = p1 as Int
            when ((this.capturedValue as List<SearchCategory>).get(index)) {
                SearchCategory.SONG -> {
                    // The song list gets no click handler here; the captured callback is passed as
                    // its route to song details.
                    SongList(
                        onSongClick = null,
                        navigateSongDetails = this.capturedAction as Function1<Any?, Unit>
                    )
                }

                SearchCategory.ARTIST -> {
                    // This mirrors the song case, with the captured callback passed as the route
                    // to an artist's songs.
                    ArtistList(
                        onArtistClick = null,
                        navigateArtistSongs = this.capturedAction as Function1<Any?, Unit>
                    )
                }

                else -> throw Throwable("Unimplemented.")
            }
        } else {
            // Any index other than 11 treats p1 as the lazy item scope and lets renderItem choose
            // the body.
            renderItem(p1 as LazyItemScope)
        }
        return Unit
    }
}
