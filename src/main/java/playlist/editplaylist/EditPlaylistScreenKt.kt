/*
 * Builds the playlist editing screen on top of the view model that the playlist detail screen
 * already holds, so both screens read and write one shared state. EditPlaylistRoute reads a
 * snapshot of the model's uiState and passes it, with model method references, into
 * EditPlaylistContent. EditPlaylistContent draws a reorderable list whose first item is Header,
 * followed by the playlist entries. User edits, drags, deletions and selections go back through
 * those callbacks to the model, whose state changes redraw the screen. keyboardAsState reports
 * software keyboard visibility to the model, and DeleteDialog confirms both kinds of deletion.
 */
package playlist.editplaylist

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.compose.ConfirmAlertDialog
import app.ui.compose.ListDivider
import app.ui.compose.OnScrollToEnd
import app.ui.compose.SwitchListItem
import app.ui.compose.TextField
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PlaylistOrdering
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel
import kotlinx.coroutines.awaitCancellation
import app.playlist.ui.PlaylistDetailUiState
import app.playlist.ui.copy
import org.burnoutcrew.reorderable.ItemPosition
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import app.theme.FenlenoTheme as KarastaTheme
import app.ui.formatDateJapanese
import app.ui.showErrorToast

/**
 * Precondition: a "playlist_detail" entry must be on the back stack, since
 * NavController.getBackStackEntry throws when no entry matches that route.
 */
@Composable
fun EditPlaylistRoute(entry: NavBackStackEntry, controller: NavController, onBack: () -> Unit) {
    // Shares the view model of the playlist detail screen
    val owner = remember(key1 = entry) { controller.getBackStackEntry("playlist_detail") }

    // Scoping the view model to that entry's store returns the same instance the detail screen
    // uses, not a new one for this route.
    val model: PlaylistDetailViewModel = hiltViewModel(owner)

    // One snapshot per composition; the dialog callbacks below build their new state by copying
    // this snapshot.
    val state = model.uiState.value

    // While any item is selected, back clears the selection instead of leaving; with no selection
    // the handler is disabled and normal back navigation happens.
    BackHandler(enabled = state.deleteItemIds.isNotEmpty()) {
        model.clearSelection()
    }

    // Lets the window draw behind the system bars so IME insets reach the root view, which
    // keyboardAsState reads; the call runs on every recomposition of the route.
    WindowCompat.setDecorFitsSystemWindows((LocalContext.current as Activity).window, false)
    val isKeyboardOpen by keyboardAsState()

    // The Unit key runs this once, when the route enters composition, with the state from that
    // first composition.
    LaunchedEffect(Unit) {
        model.initEditState(state)
    }
    // Reruns each time visibility flips, and also once at start with the initial false.
    LaunchedEffect(isKeyboardOpen) {
        model.onKeyboardVisibilityChanged(isKeyboardOpen)
    }

    // Leaves only when the list is loaded and empty; a null list means it has not loaded yet, so
    // the screen stays open.
    LaunchedEffect(state.playlistItems) {
        if (state.playlistItems?.isEmpty() == true) {
            onBack()
        }
    }

    // Closes the editor once the playlist is deleted.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(state.deleteLoadState, LoadSuccessEffect(state, onBack, null) as suspend CoroutineScope.() -> Unit)

    // The error is cleared in the state before the toast, so the next composition finds null and
    // the toast is shown once per error.
    state.error?.let { e ->
        model.uiState.value = state.copy(error = null)
        LocalContext.current.showErrorToast(e)
    }

    // The dialog stays up while this field is non-null; dismissing resets it to null.
    if (state.deletePlaylistDialog != null) {
        // Falls back to an empty title when the playlist has not loaded.
        val title = state.moviePlaylist?.title ?: ""
        DeleteDialog(
            stringResource(id = R.string.dialog_message_delete_playlist, title),
            onDismiss = { model.uiState.value = state.copy(deletePlaylistDialog = null) },
            onConfirm = { model.deletePlaylist() }
        )
    }

    if (state.deletePlaylistItemsDialog != null) {
        DeleteDialog(
            stringResource(id = R.string.dialog_message_delete_playlist_items),
            onDismiss = { model.uiState.value = state.copy(deletePlaylistItemsDialog = null) },
            onConfirm = { model.deletePlaylistItems() }
        )
    }

    // Arguments are positional and must follow EditPlaylistContent's parameter order; updateTitle
    // and updateDescription share one type, so swapping them would still compile.
    EditPlaylistContent(
        state,
        model::updateTitle,
        model::updateDescription,
        model::updatePublic,
        model::loadMore,
        model::moveItem,
        model::canDragOver,
        model::endDrag,
        model::showDeleteItemsDialog,
        model::selectItem,
        model::toggleOrdering,
        model::saveTitle,
        model::saveDescription
    )
}

/**
 * Stateless: every callback defaults to a no-op except canDragOver, which each caller must supply.
 */
@Composable
fun EditPlaylistContent(
    viewState: PlaylistDetailUiState,
    onTitleChange: (String) -> Unit = {},
    onDescriptionChange: (String) -> Unit = {},
    onPublicChange: (Boolean) -> Unit = {},
    onLoadMore: () -> Unit = {},
    onMove: (ItemPosition, ItemPosition) -> Unit = { _, _ -> },
    canDragOver: (ItemPosition) -> Boolean,
    onDragEnd: (Int, Int) -> Unit = { _, _ -> },
    onDelete: () -> Unit = {},
    onSelect: (Int, Boolean) -> Unit = { _, _ -> },
    onOrderClick: () -> Unit = {},
    onTitleDone: () -> Unit = {},
    onDescriptionDone: () -> Unit = {}
) {
    // canDragOver drops the second argument and decides from the target position alone; onDragEnd
    // passes the start and end indices through unchanged.
    val reorderableState = rememberReorderableLazyListState(
        onMove = onMove,
        canDragOver = { draggedOver, _ -> canDragOver(draggedOver) },
        onDragEnd = { startIndex, endIndex -> onDragEnd(startIndex, endIndex) }
    )

    LazyColumn(
        modifier = Modifier.reorderable(reorderableState),
        state = reorderableState.listState,
    ) {
        // The header is lazy item 0, so positions the reorderable state reports for playlist
        // entries start at 1.
        item {
            Header(
                viewState,
                onTitleChange,
                onDescriptionChange,
                onPublicChange,
                onOrderClick,
                onTitleDone,
                onDescriptionDone
            )
        }
        editPlaylistItems(
            viewState,
            reorderableState,
            onDelete = onDelete,
            onSelect = onSelect
        )
    }
    // Watches the same list state that reordering uses, so loading more follows the list the user
    // actually scrolls.
    OnScrollToEnd(reorderableState.listState, onLoadMore)
}

@Composable
fun Header(
    viewState: PlaylistDetailUiState,
    updateTitle: (String) -> Unit = {},
    updateDescription: (String) -> Unit = {},
    updatePublic: (Boolean) -> Unit = {},
    onOrderClick: () -> Unit = {},
    onTitleDone: () -> Unit = {},
    onDescriptionDone: () -> Unit = {}
) {
    val localFocusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // A playlist that is missing or not editable selects the read-only branch below.
        val isVisibleEditTextField = viewState.moviePlaylist?.isEditable ?: false
        val moviePlaylist = viewState.moviePlaylist
        if (isVisibleEditTextField) {
            Text(
                text = stringResource(R.string.playlist_title),
                modifier = Modifier.padding(bottom = 8.dp),
                color = KarastaTheme.colors.primary,
                style = MaterialTheme.typography.titleMedium
            )
            // Hardware Enter saves the title, drops focus and returns true to consume the key; the
            // IME done action reaches onTitleDone through onDone.
            TextField(
                value = viewState.editTitle,
                onValueChange = updateTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .onKeyEvent { event ->
                        if (event.key == Key.Enter) {
                            onTitleDone()
                            localFocusManager.clearFocus()
                            true
                        } else {
                            false
                        }
                    },
                placeholder = stringResource(R.string.hint_text_length, 3, 50),
                isError = !viewState.titleError.isNullOrBlank(),
                singleLine = true,
                requestFocus = false,
                onDone = onTitleDone,
            )
            // Always drawn, with empty text when there is no error, so the error line keeps its
            // place under the field.
            Text(
                text = viewState.titleError ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelMedium
            )

            Text(
                text = stringResource(R.string.playlist_description),
                modifier = Modifier.padding(bottom = 8.dp),
                color = KarastaTheme.colors.primary,
                style = MaterialTheme.typography.titleMedium
            )
            TextField(
                value = viewState.editDescription,
                onValueChange = updateDescription,
                modifier = Modifier
                    .fillMaxWidth()
                    .onKeyEvent { event ->
                        if (event.key == Key.Enter) {
                            onDescriptionDone()
                            localFocusManager.clearFocus()
                            true
                        } else {
                            false
                        }
                    },
                placeholder = stringResource(R.string.hint_text_length, 1, 50),
                isError = !viewState.descriptionError.isNullOrBlank(),
                singleLine = true,
                requestFocus = false,
                onDone = onDescriptionDone,
            )
            Text(
                text = viewState.descriptionError ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelMedium
            )
        } else {
            Text(
                text = moviePlaylist?.title ?: "",
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp),
                color = KarastaTheme.colors.primary,
                style = MaterialTheme.typography.titleLarge
            )
            // The creation-date line appears only when the description is null; an empty
            // description shows as empty text.
            Text(
                text = moviePlaylist?.description ?: stringResource(
                    R.string.created_at,
                    moviePlaylist?.createdAt?.formatDateJapanese() ?: ""
                ),
                color = KarastaTheme.colors.secondary,
                style = MaterialTheme.typography.titleSmall
            )
        }
        // Shows the saved isPublic of the loaded playlist, not an edit field, so the switch moves
        // only after the model updates moviePlaylist.
        SwitchListItem(
            stringResource(R.string.playlist_public),
            moviePlaylist?.isPublic ?: false,
            updatePublic,
            Modifier.align(Alignment.CenterHorizontally)
        )
    }
    // Emitted after the Column in the same lazy item, so the sort control sits below the header
    // fields and right-aligned.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        contentAlignment = Alignment.TopEnd
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clickable { onOrderClick() }
        ) {
            Text(
                text = stringResource(R.string.display_order),
                style = MaterialTheme.typography.titleSmall,
                color = KarastaTheme.colors.secondary
            )
            // Up arrow for ASCENDING; any other ordering shows the down arrow.
            Icon(
                painter = painterResource(
                    id = if (viewState.playlistOrdering == PlaylistOrdering.ASCENDING) R.drawable.ic_arrow_drop_up_24dp else R.drawable.ic_arrow_drop_down_24dp
                ), contentDescription = null
            )
        }
    }
    ListDivider()
}

@Composable
fun DeleteDialog(title: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Confirm runs onDismiss first: dismiss writes a copy of the route's captured snapshot, so
    // running it before onConfirm keeps that copy from overwriting any state onConfirm sets
    // synchronously.
    ConfirmAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onConfirm()
            }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        text = title
    )
}

// Tracks whether the software keyboard is shown on the current view
@Composable
private fun keyboardAsState(): MutableState<Boolean> {
    // Remembered so the same state object survives recompositions and the listener keeps writing
    // to it.
    val keyboardState = remember { mutableStateOf(false) }
    val view = LocalView.current
    // Keyed on the view, so a new view removes the old listener and registers a fresh one.
    LaunchedEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Recomputed on every global layout; when the root insets are null, as for a detached
            // view, the keyboard counts as hidden.
            keyboardState.value = ViewCompat.getRootWindowInsets(view)
                ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        try {
            // Suspends until the effect leaves composition; the finally block then removes the
            // listener so the view tree no longer calls it.
            awaitCancellation()
        } finally {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
    return keyboardState
}
