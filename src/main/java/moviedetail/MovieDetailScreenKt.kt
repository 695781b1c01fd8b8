/*
 * Renders a Jetpack Compose screen for editing one movie's details: artwork, either an editable
 * title or read-only song and artist, tags with suggestions, a private switch, a favorite or pin
 * checkbox, a related event and a bottom save or post button. The stateful MovieDetailScreen reads
 * uiState from the view model and shows a confirmation dialog whenever the matching state field is
 * non-null. It consumes one-shot event fields by writing a copy with that field nulled into
 * model.state before running the side effect. It then wraps the stateless overload in
 * LoadStatePlaceholder and wires each callback to the model or the NavController.
 */
package moviedetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.player.ui.NavigationCallback
import app.event.CachedMovie
import app.image.BitmapFrame
import app.ui.compose.CheckboxListItem
import app.ui.compose.ConfirmAlertDialog
import app.ui.compose.ListDivider
import app.ui.compose.ListItem
import app.ui.compose.LoadStatePlaceholder
import app.ui.compose.SwitchListItemContent
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel
import app.theme.AppColors
import app.theme.FenlenoTheme as AppTheme
import app.theme.themeColors
import app.ui.showErrorToast
import app.ui.showToastRes

/**
 * The stateless overload places this in an 88dp box, so the fixed 88dp gradient radius below
 * roughly matches the box size. Only the non-audio branch reacts to clicks.
 */
@Composable
fun Artwork(
    state: MovieDetailUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Audio-only items show a circular crop that cannot be tapped and has no edit badge. The
        // modifier order draws the gradient inside the rounded 4dp rectangle, insets 8dp, then
        // clips the image to a circle, so a gradient ring frames it.
        if (state.isAudioOnly) {
            BitmapFrame(
                state.artwork,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        Brush.radialGradient(
                            AppColors.gradient2,
                            radius = with(LocalDensity.current) { 88.dp.toPx() }
                        )
                    )
                    .padding(8.dp)
                    .clip(CircleShape)
                    .fillMaxSize(),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        } else {
            // clickable comes before clip, so the tap target is the full rectangular box and not
            // only the rounded area. Placeholder and error both paint the theme background colour,
            // so a missing bitmap shows as an empty tile.
            BitmapFrame(
                state.artwork,
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .fillMaxSize()
                    .clip(RoundedCornerShape(4.dp)),
                placeholder = ColorPainter(themeColors().background),
                error = ColorPainter(themeColors().background),
                contentScale = ContentScale.Crop
            )
            // The badge is offset 8dp right and down from the bottom-end corner, so it overhangs
            // the artwork. requiredSize keeps it at 24dp whatever constraints the Box passes in.
            FilledIconButton(
                onClick = onClick,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(8.dp, 8.dp)
                    .requiredSize(24.dp)
            ) {
                Icon(
                    Icons.Default.Edit,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * The confirm button calls onDismiss before onConfirm. In MovieDetailScreen, onDismiss writes a
 * copy of the uiState captured at composition, so running it first keeps it from overwriting any
 * state the confirm action sets.
 */
@Composable
fun DeleteDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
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
        text = stringResource(R.string.dialog_message_delete_movie)
    )
}

/**
 * Same button order and dismiss-then-confirm sequence as DeleteDialog; only the message differs.
 */
@Composable
fun PinConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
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
        text = stringResource(R.string.dialog_message_pin_confirmation)
    )
}

/**
 * count is formatted into the message string; MovieDetailScreen passes the private movie limit
 * here.
 */
@Composable
fun PostConfirmationDialog(
    count: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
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
        text = stringResource(R.string.dialog_message_delete_and_post_movie_confirmation, count)
    )
}

/**
 * tags holds suggestions already filtered by the caller; each tap passes that exact tag string to
 * onSelect.
 */
@Composable
fun RecommendedTags(tags: List<String>, onSelect: (String) -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(bottom = 4.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.recommended_tags),
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
            color = themeColors().secondary,
            style = MaterialTheme.typography.labelMedium
        )

        // When there are no suggestions, a centred message with a minimum height of 48dp keeps the
        // section from collapsing to just its label.
        if (tags.isEmpty()) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .defaultMinSize(minHeight = 48.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.placeholder_empty_search_results),
                    color = themeColors().secondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        } else {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Tags are used directly as item content with no keys, so duplicate strings show
                // as separate buttons.
                items(tags) { tag ->
                    TextButton(onClick = { onSelect(tag) }) {
                        Text(tag)
                    }
                }
            }
        }
    }
}

/**
 * Shows the current tags as a read-only list. The caller makes the whole row clickable to open tag
 * editing, and the edit icon is only a visual cue.
 */
@Composable
fun Tags(tags: List<String>, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text column take the remaining width, which pushes the edit icon to
        // the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.tags),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelMedium
            )
            // Each tag gets a leading # and goes on its own line, e.g. ["rock", "live"] becomes
            // "#rock" and "#live" on two lines. An empty list gives empty text under the label.
            Text(
                text = tags.joinToString("\n", transform = { "#$it" }),
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.titleMedium
            )
        }
        Icon(
            Icons.Default.Edit,
            contentDescription = stringResource(R.string.action_edit),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * onSave gets the private movie limit when a non-VIP user passes it, onDelete gets the posted
 * CachedMovie, and onDone runs after an update or delete finishes.
 */
@Composable
fun MovieDetailScreen(
    navController: NavController,
    model: MovieDetailViewModel,
    onSave: (Int) -> Unit,
    onDelete: (CachedMovie) -> Unit,
    onDone: () -> Unit
) {
    val uiState = model.uiState
    val context = LocalContext.current

    // The dialog appears only while pinConfirmationDialog is non-null. Confirming pins through the
    // model, and the dismiss path clears the flag.
    if (uiState.pinConfirmationDialog != null) {
        PinConfirmationDialog(
            onConfirm = { model.setPinned(true) },
            onDismiss = { model.state.value = uiState.copy(pinConfirmationDialog = null) }
        )
    }

    if (uiState.deleteDialog != null) {
        DeleteDialog(
            onConfirm = MovieDetailFunctionRef0(model, 5),
            onDismiss = { model.state.value = uiState.copy(deleteDialog = null) }
        )
    }

    // Handle one-shot events
    val privateProfile = uiState.privateMovieLimitExceeded
    // privateMovieLimitExceeded branches on subscription: VIP users must confirm through a dialog
    // that states the limit, while others skip the dialog.
    if (privateProfile != null) {
        // The dialog's confirm action goes through MovieDetailFunctionRef0 with index 6, and
        // dismissing clears the field so the dialog closes.
        if (privateProfile.isVipSubscribed) {
            PostConfirmationDialog(
                count = privateProfile.privateMovieLimit,
                onConfirm = MovieDetailFunctionRef0(model, 6),
                onDismiss = { model.state.value = uiState.copy(privateMovieLimitExceeded = null) }
            )
        } else {
            // Disable post confirmation dialog and proceed to next step for non-vip users
            model.state.value = uiState.copy(privateMovieLimitExceeded = null)
            // The field is cleared before onSave runs, so the next recomposition does not call
            // onSave again with the same limit.
            onSave(privateProfile.privateMovieLimit)
        }
    }
    // Each event below follows the same pattern: clear the field in model.state first, then run
    // the side effect once. Without the clearing write, every recomposition would repeat the toast
    // or callback.
    val postCompletedEvent = uiState.postCompletedEvent
    if (postCompletedEvent != null) {
        model.state.value = uiState.copy(postCompletedEvent = null)
        onDelete(postCompletedEvent)
    }
    // An update and a delete completion both end with onDone after their own success toast.
    if (uiState.updateCompletedEvent != null) {
        model.state.value = uiState.copy(updateCompletedEvent = null)
        showToastRes(R.string.modify_uploaded_content_completed, context)
        onDone()
    }
    if (uiState.deleteCompletedEvent != null) {
        model.state.value = uiState.copy(deleteCompletedEvent = null)
        showToastRes(R.string.delete_uploaded_content_completed, context)
        onDone()
    }
    // A tag count error only shows a toast; it does not call onDone.
    if (uiState.tagsCountError != null) {
        model.state.value = uiState.copy(tagsCountError = null)
        showToastRes(R.string.error_tag_count, context)
    }
    // A non-null error is cleared, then passed to showErrorToast to display.
    uiState.error?.let { throwable ->
        model.state.value = uiState.copy(error = null)
        showErrorToast(context, throwable)
    }

    // Keyed on Unit, so the collector starts once when this composable enters composition and is
    // cancelled when it leaves. It is not restarted on recomposition.
    LaunchedEffect(Unit) {
        SavedStateCollector(navController, model, context, null).invokeSuspend(Unit)
    }

    // The placeholder shows content only on success. onRetry calls reload on the model.
    LoadStatePlaceholder(
        loadState = uiState.loadState,
        onRetryButtonClick = MovieDetailFunctionRef0(model, 3),
        modifier = Modifier.fillMaxSize()
    ) {
        // isPinnedDialog is true only when model.action is a PostRequest. onPrivateChange negates
        // the switch value before forwarding, so checking "make private" (true) sends false to the
        // model, matching a switch that shows !isPublic.
        MovieDetailScreen(
            isPinnedDialog = model.action is PostRequest,
            uiState = uiState,
            onArtworkClick = { MovieDetailActionHandler(0, model, navController, uiState) },
            onTitleChange = MovieDetailFunctionRef1(model, 2),
            onTagsClick = NavigationCallback(3, navController),
            onTagSelect = MovieDetailFunctionRef1(model, 3),
            onPrivateChange = { isPrivate -> MovieDetailFunctionRef1(model, 4)(!isPrivate) },
            onFavoriteChange = MovieDetailFunctionRef1(model, 5),
            onPinChange = MovieDetailFunctionRef1(model, 6),
            onEventClick = { MovieDetailActionHandler(1, model, navController, uiState) },
            onPostClick = MovieDetailFunctionRef0(model, 4)
        )
    }
}

/**
 * Lays out the screen from uiState alone and reports every input through the lambdas. Each lambda
 * defaults to a no-op, so the layout can be rendered from state alone.
 */
@Composable
fun MovieDetailScreen(
    isPinnedDialog: Boolean,
    uiState: MovieDetailUiState,
    onArtworkClick: () -> Unit = {},
    onTitleChange: (String) -> Unit = {},
    onTagsClick: (List<String>) -> Unit = {},
    onTagSelect: (String) -> Unit = {},
    onPrivateChange: (Boolean) -> Unit = {},
    onFavoriteChange: (Boolean) -> Unit = {},
    onPinChange: (Boolean) -> Unit = {},
    onEventClick: () -> Unit = {},
    onPostClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) gives the scrolling column all the height left after the bottom button, so
        // the button stays fixed at the bottom while the content scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Artwork(
                    uiState,
                    onClick = onArtworkClick,
                    modifier = Modifier.size(88.dp)
                )
                Column {
                    // Untitled movies get an editable title field; otherwise the song title and
                    // artist are shown read-only, each ellipsized to one line.
                    if (uiState.isUntitled) {
                        Text(
                            text = stringResource(R.string.title),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelMedium
                        )
                        // The error state appears only for non-blank invalid titles: an empty
                        // title shows the 1–50 length hint with no error, while a title failing
                        // isTitleValid turns the field red.
                        app.ui.compose.TextField(
                            value = uiState.title,
                            onValueChange = onTitleChange,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp, bottom = 4.dp),
                            placeholder = stringResource(R.string.hint_text_length, 1, 50),
                            isError = !uiState.title.isBlank() && !uiState.isTitleValid,
                            singleLine = true
                        )
                        // This Text stays in the layout with empty content when there is no error,
                        // which keeps the spacing the same as the error appears and disappears.
                        Text(
                            text = if (!uiState.title.isBlank() && !uiState.isTitleValid) {
                                stringResource(R.string.input_error_text_length, 1, 50)
                            } else "",
                            modifier = Modifier.align(Alignment.End),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.labelMedium
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.song_title),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Text(
                            text = uiState.title,
                            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                            style = MaterialTheme.typography.titleMedium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Text(
                            text = stringResource(R.string.artist_name),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Text(
                            text = uiState.artistName,
                            modifier = Modifier.padding(top = 8.dp),
                            style = MaterialTheme.typography.titleMedium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
            ListDivider()
            Tags(
                uiState.tags,
                modifier = Modifier
                    .clickable(onClick = { onTagsClick(uiState.tags) })
                    .fillMaxWidth()
            )
            // Suggestions already among the current tags are hidden, e.g. recommended
            // ["a","b","c"] with tags ["b"] shows ["a","c"]. If every suggestion is already
            // chosen, the empty-result message appears.
            RecommendedTags(
                uiState.recommendedTags.filter { it !in uiState.tags },
                onSelect = onTagSelect,
                modifier = Modifier.fillMaxWidth()
            )
            ListDivider()
            // The switch is checked when the movie is not public; the value it emits means
            // "private" and is inverted by the caller.
            SwitchListItemContent(
                title = { Text(stringResource(R.string.make_private)) },
                checked = !uiState.isPublic,
                onChange = onPrivateChange,
                modifier = Modifier.fillMaxWidth(),
                subtitle = { Text(stringResource(R.string.private_movie_description)) }
            )
            ListDivider()
            // In post mode the checkbox adds the song to favorites; otherwise it controls whether
            // the movie is pinned. Only one of the two ever shows.
            if (isPinnedDialog) {
                CheckboxListItem(
                    stringResource(R.string.favorite_this_song),
                    uiState.addSongToFavorites,
                    onChange = onFavoriteChange,
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                CheckboxListItem(
                    stringResource(R.string.pin_this_movie),
                    uiState.isPinned,
                    onChange = onPinChange,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            ListDivider()
            // Without an event title, the subtitle falls back to a hint and no edit icon is shown.
            // Tapping either way calls onEventClick.
            ListItem(
                stringResource(R.string.related_event),
                onClick = onEventClick,
                subtitle = uiState.eventTitle ?: stringResource(R.string.hint_related_event),
                trailing = {
                    if (uiState.eventTitle != null) {
                        Icon(Icons.Default.Edit, contentDescription = null)
                    }
                }
            )
            ListDivider()
            Text(
                text = stringResource(R.string.upload_movie_description),
                modifier = Modifier.padding(16.dp),
                color = AppTheme.colors.secondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // This button sits outside the scrolling column, so it is always visible. Taps are ignored
        // while actionButtonEnabled is false.
        app.ui.compose.Button(
            onClick = onPostClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = uiState.actionButtonEnabled,
            shape = RectangleShape
        ) {
            // The label follows the same mode flag as the checkbox above: post when isPinnedDialog
            // is true, save otherwise.
            Text(stringResource(if (isPinnedDialog) R.string.action_post else R.string.action_save))
        }
    }
}
