/*
 * Builds the screen for posting a clip taken from a live archive. PostLorneMexScreen gets the post
 * and clip view models, handles one-shot events from the post state, starts a setup job once per
 * back-stack entry and passes state and callbacks to PostLorneMexContent. VideoPlayer layers a
 * reused PlayerView under an artwork frame and pauses playback when it leaves composition.
 * RecommendedTags and Tags render tag lists with a "#" prefix.
 */
package app.lornemex.ui

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.image.BitmapFrame
import app.ui.compose.PrimaryChip
import app.ui.showErrorToast
import app.ui.showToastRes
import app.theme.FenlenoTheme as AppTheme
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.lornemex.detail.clip.post.PostLorneMexViewModel
import app.garrozo.LorneMexViewModel2
import app.player.ui.ActionLambda
import app.player.ui.NavigationCallback
import app.selectevent.SelectEventNavigator
import android.view.TextureView
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavHostController
import jp.co.oblato.fenleno.lornemex.detail.clip.ClipLorneMexViewModel

/**
 * The post step of clipping a live archive: the clip screen's state (range and setlist) seeds
 * this screen once, results of the tag, artwork and event screens come back through the saved
 * state, and [onPosted] runs once the clip is posted.
 */
@Composable
fun PostLorneMexScreen(
    navBackStackEntry: NavBackStackEntry,
    navController: NavHostController,
    lorneMexViewModel: LorneMexViewModel2,
    onPosted: () -> Unit,
) {
    // getBackStackEntry throws IllegalArgumentException when no "clip_live_archive" entry is on
    // the back stack, so this screen must be opened from inside that route. Scoping to that entry
    // hands back the clip screen's own view model.
    val clipEntry = remember(navBackStackEntry) { navController.getBackStackEntry("clip_live_archive") }
    val clipViewModel: ClipLorneMexViewModel = hiltViewModel(clipEntry)
    // With no owner given, hiltViewModel uses the current owner, so this view model belongs to
    // this screen, unlike the clip view model above.
    val viewModel: PostLorneMexViewModel = hiltViewModel()
    val context = LocalContext.current
    val uiState = viewModel.uiState()

    // One-shot events are cleared before they are handled so they fire only once.
    if (uiState.postCompletedEvent != null) {
        // Writing to mutableUiState during composition schedules a recomposition, and in that pass
        // the field reads null, so onPosted is not called again.
        viewModel.mutableUiState.value = viewModel.uiState().copy(postCompletedEvent = null)
        onPosted()
    }
    if (uiState.tagsCountError != null) {
        viewModel.mutableUiState.value = viewModel.uiState().copy(tagsCountError = null)
        // The toast text comes from a string resource, so no message travels in the state beyond
        // the non-null marker.
        showToastRes(R.string.error_tag_count, context)
    }
    // let binds the error before the field is cleared, so the toast still receives it after the
    // state no longer holds it.
    uiState.error?.let { error ->
        viewModel.mutableUiState.value = viewModel.uiState().copy(error = null)
        context.showErrorToast(error)
    }
    // Keyed on navBackStackEntry, so the job starts once for this entry rather than on every
    // recomposition, and it is cancelled when the screen leaves composition.
    LaunchedEffect(navBackStackEntry) {
        LorneMexSetupJob(navController, viewModel, context, lorneMexViewModel, clipViewModel.uiState, null).invoke(this, null)
    }
    // The related-event callback passes the current eventId, the setlist's songId (null when there
    // is no setlist) and the archive's start time as Date.time in milliseconds.
    PostLorneMexContent(
        uiState = uiState,
        onTagsClick = NavigationCallback(2, navController),
        onInputChange = ViewModelSetterRef(viewModel, 2),
        onRecommendedTagClick = ViewModelSetterRef(viewModel, 3),
        onPublicSettingChange = ViewModelSetterRef(viewModel, 0),
        onRelatedEventChange = {
            SelectEventNavigator.navigateToSelectEvent(
                navController, uiState.eventId, uiState.setlist?.songId, null, true,
                lorneMexViewModel.lorneMex.startedAt.time,
            )
        },
        onFavoriteChange = ViewModelSetterRef(viewModel, 1),
        onPostClick = ViewModelActionRef(viewModel, 0),
        onSharePlayer = { ActionLambda(navController, lorneMexViewModel, 5, uiState).invoke() },
        onPlayerStop = { uiState.player?.pause() },
        onTextureViewUpdate = ArtworkReadyRef(viewModel),
    )
}

/**
 * The clip's player with the captured artwork over it. A tap opens the artwork editor; leaving the
 * screen pauses the player. Once the video has its aspect ratio, [onTextureViewUpdate] captures the
 * artwork from the texture view.
 */
@Composable
fun VideoPlayer(
    uiState: PostLorneMexUiState,
    onSharePlayer: () -> Unit,
    onPlayerStop: () -> Unit,
    onTextureViewUpdate: (TextureView, Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Taps only do something once the artwork has loaded with SUCCESS; while it is loading or
    // after it has FAILED the box ignores clicks.
    Box(
        modifier = modifier.clickable(enabled = uiState.artworkLoadState == LoadState.SUCCESS, onClick = onSharePlayer),
        contentAlignment = Alignment.Center
    ) {
        val context = LocalContext.current
        // With no player, only the artwork frame and the optional retry text are drawn.
        if (uiState.player != null) {
            // Starts at 0f, and the same state object goes to both the aspect-ratio listener and
            // ArtworkAlphaEffect, so they read and write one value.
            val alphaState = remember { mutableStateOf(0f) }
            // Unkeyed remember keeps one PlayerView for as long as this branch stays composed.
            val currentPlayerView = remember {
                (View.inflate(context, R.layout.player_texture_view, null) as PlayerView).apply {
                    // ZOOM fills the view and crops the video to keep its aspect ratio, matching
                    // the Crop scale used for the artwork below.
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    useController = false
                    setAspectRatioListener(AspectRatioStateListener(alphaState))
                }
            }
            ArtworkAlphaEffect(uiState, onTextureViewUpdate, currentPlayerView, alphaState)
            // Keyed on the player, so a new player instance restarts the attach job and cancels
            // the one for the old instance.
            LaunchedEffect(uiState.player) {
                PlayerViewAttachJob(currentPlayerView, uiState, null).invoke(this, null)
            }
            // The effect below is keyed on Unit and never restarts, so rememberUpdatedState lets
            // onDispose call the latest onPlayerStop instead of the one from the first
            // composition.
            val currentOnPlayerStop = rememberUpdatedState(onPlayerStop)
            DisposableEffect(Unit) {
                onDispose { currentOnPlayerStop.value() }
            }
            // The factory returns the remembered view, so AndroidView does not inflate a new
            // PlayerView when it recomposes.
            AndroidView(
                factory = { currentPlayerView },
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape = RectangleShape),
            )
        }
        // Drawn after the player inside the Box, so the artwork sits on top; the placeholder and
        // error painters both use the background colour.
        BitmapFrame(
            data = uiState.artwork,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(4.dp)),
            placeholder = ColorPainter(AppTheme.colors.background),
            error = ColorPainter(AppTheme.colors.background),
            contentScale = ContentScale.Crop
        )
        // Shown over the artwork on failure; clicks stay off in this state because only SUCCESS
        // enables the Box's clickable.
        if (uiState.artworkLoadState == LoadState.FAILED) {
            Text(stringResource(R.string.try_again))
        }
    }
}

/**
 * Shows a labelled block of recommended tags, either as a scrolling row of chips or as a
 * placeholder message when the list is empty.
 */
@Composable
fun RecommendedTags(
    tags: List<String>,
    onTagClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(bottom = 4.dp),
    ) {
        Text(
            text = stringResource(R.string.recommended_tags),
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
            color = AppTheme.colors.primary,
            style = MaterialTheme.typography.labelMedium
        )
        when {
            // An empty list still keeps the label, and the message box has a minimum height of
            // 48dp so the section keeps some height without chips.
            tags.isEmpty() -> {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .defaultMinSize(minHeight = 48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.placeholder_empty_search_results),
                        color = AppTheme.colors.primary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

            else -> {
                // LazyRow composes only the chips in view, with 16dp side padding and 8dp between
                // chips.
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The chip shows the tag with a "#" prefix, but the bare tag goes to
                    // onTagClick.
                    items(tags) { tag ->
                        PrimaryChip(
                            text = "#$tag",
                            onClick = { onTagClick(tag) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the chosen tags under a label, one per line with a "#" prefix, so ["live", "tour"] becomes
 * "#live\n#tour"; an empty list gives an empty text. The edit icon has no click handler of its
 * own, so any click has to come from the caller's modifier.
 */
@Composable
fun Tags(
    tags: List<String>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the column take all width the icon leaves over, which keeps the icon at
        // the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            Text(
                text = stringResource(R.string.tags),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                text = tags.joinToString("\n") { "#$it" },
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.titleMedium
            )
        }
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = stringResource(R.string.action_edit),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
