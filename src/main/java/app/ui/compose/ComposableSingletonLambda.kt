/*
 * Implements a no-argument composable function whose content depends only on an integer fixed at
 * construction. The companion object builds 30 shared instances, for indices 0 to 29. Calling an
 * instance runs `invoke`, which takes one branch of a `when` on that index. Most branches draw a
 * screen or list item with fixed sample state and handler objects. Others draw resource text, an
 * icon or a divider, and two draw nothing. No state is kept between calls, so an instance draws
 * the same thing each time it is called.
 */
package app.ui.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.edittags.EditTagsContent
import app.edittags.EditTagsUiState
import app.event.CachedMovie
import app.event.UploadState
import app.event.create.CreateEventScreen
import app.event.create.CreateEventUiState
import app.editevent.EventUiModel
import app.group.comments.GroupCommentItem
import app.group.comments.GroupCommentUiModel
import app.group.screens.CreateGroupScreen
import app.group.screens.CreateGroupUiState
import app.group.screens.NoOpAction1
import app.group.screens.NoOpAction2
import app.group.screens.NoOpAction3
import app.group.screens.NoOpAction4
import app.group.screens.NoOpAction5
import app.group.screens.NoOpBooleanConsumer1
import app.group.screens.NoOpBooleanConsumer2
import app.editgroup.BooleanConsumer
import app.editgroup.BooleanConsumerB
import app.editgroup.EditGroupContent
import app.editgroup.EditGroupUiState
import app.editgroup.EmptyAction
import app.editgroup.EmptyActionB
import app.editgroup.EmptyActionC
import app.editgroup.EmptyActionF
import app.editgroup.EmptyActionG
import app.groupedit.EditGroupDescriptionContent
import app.groupedit.EditGroupDescriptionUiState
import app.groupedit.StringIgnoringAction
import app.groupedit.EmptyAction as GroupEditEmptyAction
import app.editgroup2.EditGroupNameContent
import app.editgroup2.EditGroupNameUiState
import app.editgroup2.StringCheckLambda
import app.editgroup2.NoArgUnitLambda
import app.managemembers.EmptyAction as MemberEmptyAction
import app.managemembers.EmptyCallback
import app.managemembers.MemberItem
import app.managemembers.NoOpAction
import app.managemembers.NoOpCallback
import app.managemembers.NoOpHandler
import app.managemembers.RequestedUser
import app.managemembers.RequestedUserItem
import app.events2.EventsList
import app.events2.EventsUiState
import app.fenleno.playlist.CreatePlaylistScreen
import app.fenleno.playlist.CreatePlaylistUiState
import app.lornemex.ui.PostLorneMexContent
import app.lornemex.ui.PostLorneMexUiState
import app.playlist.ui.PlaylistDetailScreen
import app.playlist.ui.PlaylistDetailUiState
import app.playlist.ui.PlaylistItemUiModel
import playlist.editplaylist.AcceptAllItemsPredicate
import playlist.editplaylist.EditPlaylistContent
import moviedetail.MovieDetailScreen
import moviedetail.MovieDetailUiState
import profile.uploadedcontent.ui.LocalMovieItem
import veldaNia.UpdateLorneMexContent
import veldaNia.UpdateLorneMexUiState
import eventdetail.EventDetailScreen
import eventdetail.NoOpLambdaTwo
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.PublishType
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist
import jp.co.oblato.fenleno.R
import java.util.Date

/**
 * `index` is set once through the constructor and never changes. Each instance is therefore tied
 * to one branch of `invoke` for its whole life.
 */
class ComposableSingletonLambda(private val index: Int): @Composable () -> Unit {

	@Composable
	override fun invoke() {
		// The branch depends on `index` alone, with nothing remembered. Example: an instance built
		// with 22 always draws the share icon, using the `action_share` string as its content
		// description.
		when (index) {
			// Indices 0 and 7 have empty branches. Calling those instances emits no UI at all.
			0 -> {
			}
			1 -> {
				// `stringResource` looks the text up in the current configuration. The hint
				// therefore follows the device language rather than a fixed string.
				Text(stringResource(id = R.string.hint_tags))
			}
			2 -> {
				EditTagsContent(state = EditTagsUiState())
			}
			3 -> {
				CreateEventScreen(uiState = CreateEventUiState())
			}
			4 -> {
				// Indices 4, 9 and 28 all draw the same `ListDivider`. Three separate instances
				// share one appearance.
				ListDivider()
			}
			5 -> {
				// The lists are empty. The back handler is the named no-op lambda, not real
				// navigation.
				EventDetailScreen(
					EventUiModel(),
					emptyList(),
					movies = emptyList<Any>(),
					onBack = NoOpLambdaTwo)
			}
			6 -> {
				Text(stringResource(id = R.string.event_rank_none))
			}
			7 -> {
			}
			8 -> {
				// The arguments are positional, so their order must match `CreateGroupScreen`'s
				// parameter list. The state comes first and seven handler objects follow.
				CreateGroupScreen(CreateGroupUiState(), NoOpAction1, NoOpAction2, NoOpAction3, NoOpAction4, NoOpBooleanConsumer1, NoOpBooleanConsumer2, NoOpAction5)
			}
			9 -> {
				ListDivider()
			}
			10 -> {
				// Every field is a literal, so the item always shows the same sample text. The
				// timestamp is passed as a ready-made string and is not formatted from a `Date`.
				GroupCommentItem(
					GroupCommentUiModel(0, "1970年 1月 1日 00:00", 0, "User name", "", true, "Content", emptyList(), emptyList(), 0))
			}
			11 -> {
				Text(stringResource(id = R.string.delete_group))
			}
			12 -> {
				// The state is built with `LoadState.SUCCESS` and fixed strings. It is followed by
				// seven handler objects in the order `EditGroupContent` declares its parameters.
				EditGroupContent(
					EditGroupUiState(LoadState.SUCCESS, "name", "screenName", "description", 0x1E8),
					EmptyAction,
					EmptyActionB,
					EmptyActionC,
					BooleanConsumer,
					BooleanConsumerB,
					EmptyActionF,
					EmptyActionG)
			}
			13 -> {
				EditGroupDescriptionContent(EditGroupDescriptionUiState(), StringIgnoringAction, GroupEditEmptyAction)
			}
			14 -> {
				EditGroupNameContent(EditGroupNameUiState(), StringCheckLambda, NoArgUnitLambda)
			}
			15 -> {
				// The sample member has id 0, the name "User name" and an empty third field, with
				// `false` as its last value.
				MemberItem(MemberItem(0, "User name", "", false), NoOpAction, NoOpCallback)
			}
			16 -> {
				// The requested user has the same id and name as the member sample at index 15.
				// Three handler objects follow it positionally.
				RequestedUserItem(RequestedUser(0, "User name", ""), NoOpHandler, MemberEmptyAction, EmptyCallback)
			}
			17 -> {
				EventsList(uiState = EventsUiState())
			}
			18 -> {
				// The state takes two-element literal lists of tags and recommended tags, and
				// `LoadState.SUCCESS` as its load state.
				PostLorneMexContent(
					PostLorneMexUiState(listOf("Tag1", "Tag2"), LoadState.SUCCESS, listOf("RecommendedTag1", "RecommendedTag2"), 0x7FC7F)
				)
			}
			19 -> {
				UpdateLorneMexContent(
					UpdateLorneMexUiState("Title", PublishType.ALL, 2)
				)
			}
			20 -> {
				Text(stringResource(id = R.string.public_settings_title))
			}
			21 -> {
				// The leading `true` is a positional argument to `MovieDetailScreen`. The state
				// repeats the same tag lists and load state used at index 18.
				MovieDetailScreen(
					true,
					MovieDetailUiState(listOf("Tag1", "Tag2"), LoadState.SUCCESS, listOf("RecommendedTag1", "RecommendedTag2"), 0x1FFFC7F)
				)
			}
			22 -> {
				Icon(painterResource(id = R.drawable.ic_share), stringResource(id = R.string.action_share))
			}
			23 -> {
				CreatePlaylistScreen(
					CreatePlaylistUiState()
				)
			}
			24 -> {
				// `Date()` reads the clock each time this branch runs. Both `createdAt` and the
				// movie's date therefore hold the time of the current call, not a fixed value.
				// `canDragOver` receives `AcceptAllItemsPredicate`.
				EditPlaylistContent(
					viewState = PlaylistDetailUiState(
						MoviePlaylist(
							id = 0,
							title = "Playlist title",
							description = "Description",
							isEditable = true,
							isPublic = true,
							createdAt = Date(),
						),
						listOf(PlaylistItemUiModel(0, MovieUiModel(0, 0, 0, "", "Movie title", "Artist name", "", Date()))),
						2044,
					),
					canDragOver = AcceptAllItemsPredicate
				)
			}
			25 -> {
				Icon(painterResource(id = R.drawable.ic_playlist_add_24dp), stringResource(id = R.string.action_add_short))
			}
			26 -> {
				// This uses the same playlist data as index 24, but built again separately.
				// Editing one sample leaves the other unchanged, and `Date()` is again read at
				// call time.
				PlaylistDetailScreen(
					PlaylistDetailUiState(
						MoviePlaylist(
							id = 0,
							title = "Playlist title",
							description = "Description",
							isEditable = true,
							isPublic = true,
							createdAt = Date(),
						),
						listOf(PlaylistItemUiModel(0, MovieUiModel(0, 0, 0, "", "Movie title", "Artist name", "", Date()))),
						2044,
					)
				)
			}
			27 -> {
				// The sample movie has id `0L` and its upload state set to
				// `UploadState.UPLOAD_FAILURE`.
				LocalMovieItem(
					CachedMovie(
						0L,
						0,
						"Title",
						"Artist name", "",
						UploadState.UPLOAD_FAILURE, 0x3FFF0,
					)
				)
			}
			28->{
				ListDivider()
			}
			else -> {
				// Index 29 reaches this branch, and so does any index outside 0 to 28, including
				// negative ones. A `null` content description leaves the icon without text for
				// accessibility services.
				Icon(painterResource(id = R.drawable.ic_search), null)
			}
		}
	}

	companion object {
		@JvmField
		val alertDialogLambda1 = ComposableSingletonLambda( 0 )
		@JvmField
		val editTagsHintLambda = ComposableSingletonLambda( 1 )
		@JvmField
		val editTagsAddLambda = ComposableSingletonLambda( 2 )
		@JvmField
		val createEventLambda = ComposableSingletonLambda( 3 )
		@JvmField
		val eventDetailLambda1 = ComposableSingletonLambda( 4 )
		@JvmField
		val eventDetailLambda3 = ComposableSingletonLambda( 5 )
		@JvmField
		val selectGarneRaNoneLambda = ComposableSingletonLambda( 6 )
		@JvmField
		val commentFieldLambda = ComposableSingletonLambda( 7 )
		@JvmField
		val createGroupLambda = ComposableSingletonLambda( 8 )
		@JvmField
		val groupDetailLambda2 = ComposableSingletonLambda( 9 )
		@JvmField
		val groupCommentItemLambda = ComposableSingletonLambda( 10 )
		@JvmField
		val editGroupDeleteLambda = ComposableSingletonLambda( 11 )
		@JvmField
		val editGroupLambda4 = ComposableSingletonLambda( 12 )
		@JvmField
		val editGroupDescriptionLambda = ComposableSingletonLambda( 13 )
		@JvmField
		val editGroupNameLambda = ComposableSingletonLambda( 14 )
		@JvmField
		val memberItemLambda = ComposableSingletonLambda( 15 )
		@JvmField
		val requestedUserItemLambda = ComposableSingletonLambda( 16 )
		@JvmField
		val eventsListLambda = ComposableSingletonLambda( 17 )
		@JvmField
		val postLorneMexLambda = ComposableSingletonLambda( 18 )
		@JvmField
		val updateLorneMexLambda = ComposableSingletonLambda( 19 )
		@JvmField
		val movieDetailPublicSettingsLambda = ComposableSingletonLambda( 20 )
		@JvmField
		val movieDetailLambda9 = ComposableSingletonLambda( 21 )
		@JvmField
		val playlistNavShareIconLambda = ComposableSingletonLambda( 22 )
		@JvmField
		val createPlaylistLambda = ComposableSingletonLambda( 23 )
		@JvmField
		val editPlaylistLambda3 = ComposableSingletonLambda( 24 )
		@JvmField
		val playlistDetailAddIconLambda = ComposableSingletonLambda( 25 )
		@JvmField
		val playlistDetailLambda2 = ComposableSingletonLambda( 26 )
		@JvmField
		val localMovieItemLambda = ComposableSingletonLambda( 27 )
		@JvmField
		val searchBottomSheetDividerLambda = ComposableSingletonLambda( 28 )
		/**
		 * Index 29 has no case of its own. It falls through to `else` and draws the search icon.
		 */
		@JvmField
		val searchBottomSheetIconLambda = ComposableSingletonLambda( 29 )
	}
}
