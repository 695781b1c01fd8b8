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
import app.navigation.Screens
import app.ui.compose.LoadStatePlaceholder
import app.ui.compose.PrimaryChip
import app.ui.compose.SmallTextButton
import app.ui.showErrorToast
import app.ui.showToastRes
import app.theme.FenlenoTheme as AppTheme
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.lornemex.detail.LorneMexViewModel
import jp.co.oblato.fenleno.lornemex.detail.clip.ClipLorneMexViewModel

/**
 * Resolves the view models and wires their actions into the stateless overload below.
 */
@Composable
fun PostLorneMexScreen(
    navBackStackEntry: NavBackStackEntry,
    parentNavController: NavController,
    lorneMexViewModel: LorneMexViewModel,
    onNavigateBackWithSnackbar: () -> Unit
) {
    // getBackStackEntry throws IllegalArgumentException when no "clip_live_archive" entry is on
    // the parent back stack, so this screen must be opened from inside that route. The lookup is
    // redone only when navBackStackEntry changes.
    val backStackEntry = remember(navBackStackEntry) {
        parentNavController.getBackStackEntry("clip_live_archive")
    }
    // Scoping to the clip route's entry hands back the same ClipLorneMexViewModel instance that
    // screen holds, not a new one.
    val clipViewModel = hiltViewModel<ClipLorneMexViewModel>(backStackEntry)
    val clipUiState = clipViewModel.uiState
    val postLorneMexViewModel = hiltViewModel<PostLorneMexViewModel>()
    val uiState = postLorneMexViewModel.uiState

    // One-shot events are cleared before they are handled so they fire only once.
    if (uiState.postCompletedEvent != null) {
        postLorneMexViewModel.uiState = uiState.copy(postCompletedEvent = null)
        onNavigateBackWithSnackbar()
    }

    if (uiState.tagsCountError != null) {
        postLorneMexViewModel.uiState = uiState.copy(tagsCountError = null)
        showToastRes(R.string.error_tag_count, LocalContext.current)
    }

    uiState.error?.let { error ->
        postLorneMexViewModel.uiState = uiState.copy(error = null)
        LocalContext.current.showErrorToast(error)
    }

    val context = LocalContext.current
    // Keyed on Unit, the collector starts once and stays subscribed while this screen is composed.
    // Every emitted archive type re-runs setArchiveSource.
    LaunchedEffect(Unit) {
        lorneMexViewModel.postArchivingType.collect { archiveType ->
            if (archiveType == null) {
                // A null archive type means there is nothing to post, so the screen leaves itself
                // instead of loading.
                parentNavController.popBackStack()
                return@collect
            }
            postLorneMexViewModel.setArchiveSource(
                context = context,
                clipUiState = clipUiState,
                serviceId = archiveType.serviceId,
                id = archiveType.archiveId,
                streamTitle = archiveType.streamTitle
            )
        }
    }
    PostLorneMexScreen(
        uiState = uiState,
        onNavigateBack = {
            lorneMexViewModel.onPostClosed(uiState)
            parentNavController.popBackStack()
        },
        onInputChange = { postLorneMexViewModel.onInputChange(it) },
        onEditTags = { tags -> parentNavController.navigate(Screens.EditTags(tags)) },
        onTitleChange = { postLorneMexViewModel.onTitleChange(it) },
        onItemSelected = { postLorneMexViewModel.onSelected(it) },
        onShareClick = { postLorneMexViewModel.onShareClick(it) },
        onPostClick = { postLorneMexViewModel.dispatch(PostLorneMexAction.Post) },
        onRefresh = { postLorneMexViewModel.dispatch(PostLorneMexAction.Refresh) },
        onRetry = { postLorneMexViewModel.dispatch(PostLorneMexAction.Retry) },
        onArtworkAlpha = { alpha, aspect -> postLorneMexViewModel.updateArtworkAlpha(alpha, aspect) },
        onArtworkClick = { parentNavController.navigate(Screens.LorneMexDetail(uiState.input.originalPostId)) }
    )
}

/**
 * Takes only state and callbacks. Every callback defaults to a no-op, so a caller passes just the
 * ones it needs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PostLorneMexScreen(
    uiState: PostLorneMexUiState,
    onNavigateBack: () -> Unit = {},
    onInputChange: (PostLorneMexInput) -> Unit = {},
    onEditTags: (List<String>) -> Unit = {},
    onTitleChange: (TextFieldValue) -> Unit = {},
    onItemSelected: (String) -> Unit = {},
    onShareClick: (Boolean) -> Unit = {},
    onPostClick: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onRetry: () -> Unit = {},
    onArtworkAlpha: (Float, Float?) -> Unit = { _, _ -> },
    onArtworkClick: () -> Unit = {},
) {
    LoadStatePlaceholder(
        loadState = uiState.loadState,
        onRetry = onRetry,
        modifier = Modifier.fillMaxSize(),
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onNavigateBack) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                                contentDescription = stringResource(R.string.cd_back)
                            )
                        }
                    },
                    actions = {
                        TextButton(
                            modifier = Modifier.padding(end = 16.dp),
                            onClick = onPostClick,
                            enabled = uiState.canPost,
                            content = { Text(stringResource(R.string.post)) }
                        )
                    }
                )
            }
        ) { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .padding(innerPadding)
                    .imePadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item(contentType = "description") {
                    LiveFields(
                        modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
                        input = uiState.input,
                        onInputChange = onInputChange,
                        onTitleChange = onTitleChange,
                        onShareClick = { onShareClick(it) }
                    )
                }
                item(contentType = "artwork") {
                    Artwork(
                        uiState = uiState,
                        onArtworkClick = onArtworkClick,
                        onRetry = onRefresh,
                        onArtworkAlpha = onArtworkAlpha,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
                item(contentType = "recommended_tags") {
                    RecommendedTags(
                        tags = uiState.recommendedTags,
                        onItemSelected = onItemSelected
                    )
                }
                item(contentType = "tags") {
                    Tags(
                        tags = uiState.tags,
                        modifier = Modifier.clickable { onEditTags(uiState.tags) }
                    )
                }
            }
        }
    }
}

@Composable
fun Artwork(
    uiState: PostLorneMexUiState,
    onArtworkClick: () -> Unit,
    onRetry: () -> Unit,
    onArtworkAlpha: (alpha: Float, aspectRatio: Float?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        val context = LocalContext.current
        // The player view goes into the Box before BitmapFrame, so the artwork is drawn on top of
        // the video.
        if (uiState.player != null) {
            val alphaState = remember { mutableStateOf(0f) }
            // Unkeyed remember keeps one PlayerView for as long as this branch stays composed.
            // AndroidView's factory returns that instance, so recomposition never inflates a
            // second view.
            val currentPlayerView = remember {
                (View.inflate(context, R.layout.player_texture_view, null) as PlayerView).apply {
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    // The listener gets the same alphaState that the effect below watches.
                    setAspectRatioListener(AspectRatioStateListener(alphaState))
                }
            }
            // This re-runs whenever the alpha or the load state changes, but reports only after
            // the artwork loaded. The ratio is width over height, e.g. 1920 by 1080 gives about
            // 1.78. It is null without a surface view, and a zero height gives Infinity, or NaN
            // when both are zero.
            LaunchedEffect(alphaState.value, uiState.artworkLoadState) {
                if (uiState.artworkLoadState == LoadState.SUCCESS) {
                    onArtworkAlpha.invoke(
                        alphaState.value,
                        currentPlayerView.videoSurfaceView?.let { it.width.toFloat() / it.height }
                    )
                }
            }
            // Keyed on the player, so a replaced player is attached to the existing view instead
            // of a new view being built.
            LaunchedEffect(uiState.player) {
                currentPlayerView.player = uiState.player
            }
            AndroidView(
                factory = { currentPlayerView },
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape = RectangleShape)
                    .padding(4.dp),
            )
        }
        BitmapFrame(
            input = uiState.artwork,
            modifier = (
                if (uiState.artworkLoadState == LoadState.SUCCESS) {
                    // Clicks are wired only after a successful load, so a placeholder or failed
                    // image cannot open the detail screen.
                    Modifier.clickable(onClick = onArtworkClick)
                } else {
                    Modifier
                }
                )
                .fillMaxSize()
                .clip(RoundedCornerShape(4.dp)),
            placeholder = ColorPainter(AppTheme.colors.background),
            error = ColorPainter(AppTheme.colors.background),
            contentScale = ContentScale.Crop
        )
        if (uiState.artworkLoadState == LoadState.FAILED) {
            SmallTextButton(onClick = onRetry) {
                Text(stringResource(R.string.action_reload))
            }
        }
        // Keyed on uiState so the click check reads the current load state, not one from an
        // earlier composition.
        val onButtonClick = remember(uiState, onArtworkClick) {
            { if (uiState.artworkLoadState == LoadState.SUCCESS) onArtworkClick() }
        }
        // Its click follows the same rule as tapping the artwork: before a successful load it does
        // nothing.
        FilledIconButton(
            onClick = onButtonClick,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = 8.dp, y = 8.dp)
                .requiredSize(24.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = null,
            )
        }
    }
}

@Composable
fun RecommendedTags(
    tags: List<String>,
    onItemSelected: (String) -> Unit,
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
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The chip shows the tag with a "#" prefix, but the bare tag goes to
                    // onItemSelected.
                    items(tags) { tag ->
                        PrimaryChip(
                            text = "#$tag",
                            onClick = { onItemSelected(tag) },
                        )
                    }
                }
            }
        }
    }
}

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
