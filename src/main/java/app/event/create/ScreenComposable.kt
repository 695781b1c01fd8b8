/*
 * Two overloads of ScreenComposable, chosen by state type, each pass their state and callbacks
 * unchanged and in the same order to a content composable. CreateEventUiState goes to
 * CreateEventContent, and PlaylistDetailUiState goes to EditPlaylistContent. Neither overload
 * holds state or adds behaviour.
 */
package app.event.create

import androidx.compose.runtime.Composable
import app.playlist.edit.EditPlaylistContent
import app.playlist.ui.PlaylistDetailUiState

@Composable
fun ScreenComposable(
    state: CreateEventUiState,
    onNavigateUp: () -> Unit,
    onTitleClick: () -> Unit,
    onDescriptionClick: () -> Unit,
    onPrizeClick: () -> Unit,
    onJudgementClick: () -> Unit,
    onRequiresVideoChange: (Any?) -> Unit,
    onAddSongClick: () -> Unit,
    onDeleteSong: (Any?) -> Unit,
    onPeriodClick: () -> Unit,
    onPreviewClick: () -> Unit,
    onAgreeTermsChange: (Any?) -> Unit,
    onCreateClick: () -> Unit,
) {
    // Arguments are passed by position, so reordering parameters here or in CreateEventContent
    // would silently swap callbacks that share a type, such as the (Any?) -> Unit handlers.
    CreateEventContent(
        state,
        onNavigateUp,
        onTitleClick,
        onDescriptionClick,
        onPrizeClick,
        onJudgementClick,
        onRequiresVideoChange,
        onAddSongClick,
        onDeleteSong,
        onPeriodClick,
        onPreviewClick,
        onAgreeTermsChange,
        onCreateClick,
    )
}

@Composable
fun ScreenComposable(
    state: PlaylistDetailUiState,
    onNameChange: (Any?) -> Unit,
    onDescriptionChange: (Any?) -> Unit,
    onPublicChange: (Any?) -> Unit,
    onBack: () -> Unit,
    onSongMove: (Any?, Any?) -> Unit,
    onSongRemove: (Any?) -> Unit,
    onSongDrag: (Any?, Any?) -> Unit,
    onSave: () -> Unit,
    onSongDragEnd: (Any?, Any?) -> Unit,
    onAddSong: () -> Unit,
    onDelete: () -> Unit,
    onDismissDialog: () -> Unit,
) {
    // onSongMove, onSongDrag and onSongDragEnd share the same two-argument type, so their order
    // must match EditPlaylistContent's parameter order.
    EditPlaylistContent(
        state,
        onNameChange,
        onDescriptionChange,
        onPublicChange,
        onBack,
        onSongMove,
        onSongRemove,
        onSongDrag,
        onSave,
        onSongDragEnd,
        onAddSong,
        onDelete,
        onDismissDialog,
    )
}
