/*
 * Builds the Jetpack Compose controls of the start-live setup screen: a header card with
 * thumbnail, title field and tags, a settings panel of category, match-type and publish-type
 * selectors, caution and share actions, video or audio chips, and the start button. The containers
 * take a nullable StartLiveViewModel and draw nothing when it is null. They show or hide their
 * parts by collecting its showSettings, showStartLiveSection and showBottomSheet flows, and send
 * user choices out through callbacks. StartLiveSettingScreen handles one-shot results in the
 * model's liveSettingsState (a subscription prompt, a started session, an error) by clearing each
 * field before acting on it. Every enum selector goes through SegmentedButtonCompose, which wraps
 * a view-based control in AndroidView and keeps its selected index in Compose state.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.startlive

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.coroutine.context.AppUtils
import app.image.BitmapFrame
import app.live.startlive.StartLiveUiState
import app.live.startlive.allowLiveMatchTypes
import app.live.startlive.copy
import app.live.startlive.publishTypes
import app.live.startlive.startedLive
import app.live.startlive.subscriptionRequired
import androidx.compose.material3.Button as CustomButton
import app.ui.compose.CustomChip
import app.ui.compose.TextFieldContent
import app.ui.showErrorToast
import dalnobex.LiveSession
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.data.entity.LiveCategory
import jp.co.oblato.fenleno.data.entity.PublishType
import jp.co.oblato.fenleno.live.broadcaster.startlive.StartLiveViewModel

/**
 * ARGB colours shared by this screen. This one is white at about 56% opacity and is used for the
 * small note text under the header.
 */
val noteTextColor = Color(0x8FFFFFFF)
/**
 * White at 25% opacity, drawn as the dividers between rows in SettingsBanner.
 */
val dividerColor = Color(0x40FFFFFF)
/**
 * Black at about 13% opacity. It backs the empty-tags pill, the off track of the publish switch
 * and the row behind every segmented control.
 */
val tintColor = Color(0x21000000)
/**
 * Opaque green for the checked track of the follows-only publish switch.
 */
val switchCheckedTrackColor = Color(0xFF20C46D)
/**
 * Video-mode background of the header card and the settings panel, black at 30%.
 * selectedChipColor, white at about 8%, replaces it when audio-only is on.
 */
val unselectedChipColor = Color(0x4D000000)
val selectedChipColor = Color(0x14FFFFFF)
/**
 * Fixed height given to the Switch in PublishTypeSwitch.
 */
val switchRowHeight = 32.dp

/**
 * Allowed-match-type row. Taps are forwarded as the tapped type. The highlighted segment follows
 * selectedType, so selectedType should be one of allowLiveMatchTypes.
 */
@Composable
fun AllowLiveMatchTypeSwitchSetting(
    allowLiveMatchTypes: List<AllowLiveMatchType>,
    selectedType: AllowLiveMatchType,
    onTabSelected: (AllowLiveMatchType) -> Unit = {}
) {
    // More than two options get a full-width segmented row below the title.
    if (allowLiveMatchTypes.size > 2) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .padding(horizontal = 12.dp, vertical = 16.dp)
        ) {
            CustomTitleDescription(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.allow_live_match_type),
                description = stringResource(R.string.allow_live_match_type_description)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // equalWeights = true and iconSize = 2f are passed only in this wide layout. Both
                // are handed unchanged to SegmentedButtonFactory.
                SegmentedButtonCompose(
                    values = allowLiveMatchTypes,
                    selectedTab = selectedType,
                    onTabSelected = { onTabSelected(it) },
                    labelMapper = { value -> stringResource(value.labelResId) },
                    equalWeights = true,
                    iconSize = 2f
                )
            }
        }
    } else {
        // This branch covers one or two types, and also an empty list. The title takes the
        // leftover width and the selector is fixed at 128dp to its right. For example, two types
        // share 128dp, while three types take the column branch above.
        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .padding(horizontal = 12.dp, vertical = 16.dp)
        ) {
            CustomTitleDescription(
                modifier = Modifier
                    .weight(1f),
                title = stringResource(R.string.allow_live_match_type),
                description = stringResource(R.string.allow_live_match_type_description)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.width(128.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                SegmentedButtonCompose(
                    values = allowLiveMatchTypes,
                    selectedTab = selectedType,
                    onTabSelected = { onTabSelected(it) },
                    labelMapper = { value -> stringResource(value.labelResId) }
                )
            }
        }
    }
}

/**
 * Category selector that lists every LiveCategory constant in declaration order, so adding a
 * constant adds a segment. Its description is null, so only the title is drawn.
 */
@Composable
fun CategoriesSwitchSetting(
    selectedCategory: LiveCategory,
    onTabSelected: (LiveCategory) -> Unit = {}
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(12.dp, 12.dp, 12.dp, 16.dp),
    ) {
        CustomTitleDescription(
            modifier = Modifier
                .weight(1f),
            title = stringResource(R.string.category),
            description = null
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.width(128.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // toMutableList turns the values() array into the List that the generic values
            // parameter needs.
            SegmentedButtonCompose(
                values = LiveCategory.values().toMutableList(),
                selectedTab = selectedCategory,
                onTabSelected = { onTabSelected(it) },
                labelMapper = { value -> stringResource(value.labelResId) }
            )
        }
    }
}

/**
 * Title over an optional description. The caller's modifier gets 12dp of end padding appended, so
 * the text keeps clear of the control to its right.
 */
@Composable
fun CustomTitleDescription(
    modifier: Modifier,
    title: String,
    description: String?
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.padding(end = 12.dp)
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleSmall.copy(Color.White),
        )
        // A null, empty or whitespace-only description skips both the 2dp gap and the second line.
        // The !! below holds because this check rules out null.
        if (description.isNullOrBlank().not()) {
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = description!!,
                style = MaterialTheme.typography.labelSmall.copy(Color.White, fontSize = 8.sp)
            )
        }
    }
}

/**
 * Header card of the setup screen, with the thumbnail on the left and the title field, tag line
 * and note stacked on the right. Every callback defaults to a no-op.
 */
@Composable
fun HeaderView(
    isAudioOnly: Boolean = false,
    thumbnailUrl: String,
    onThumbnailClick: () -> Unit = {},
    title: String,
    onTitleTextChange: (String) -> Unit = {},
    tags: List<String>,
    onMenuItemClick: (List<String>) -> Unit = {},
    showAudioSwitch: Boolean = false,
) {

    // Adds 30dp of top padding only when showAudioSwitch is set.
    Column(
        modifier = Modifier
            .padding(top = if (showAudioSwitch) 30.dp else 0.dp)) {
        // The background marks the mode: unselectedChipColor for video and selectedChipColor for
        // audio-only. SettingsBanner uses the same pair of colours.
        Box(modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = if (isAudioOnly == false) {
                    unselectedChipColor
                } else {
                    selectedChipColor
                }
            )) {

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                LiveOwnerPhoto(
                    photo = thumbnailUrl,
                    onClick = onThumbnailClick,
                    modifier = Modifier
                        .padding(start = 6.dp, top = 6.dp, bottom = 6.dp)
                        .clip(shape = RoundedCornerShape(8.dp))
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 0.dp, end = 8.dp)) {
                    // Edits go straight to onTitleTextChange, and the field shows whatever title
                    // the caller passes back. The field is single-line with maxLength 50 and no
                    // counter.
                    TextFieldContent.CustomTextField(
                        text = title,
                        onValueChange = onTitleTextChange,
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = MaterialTheme.typography.titleSmall.copy(
                            color = Color.White,
                            fontSize = 14.sp
                        ),
                        label = stringResource(id = R.string.live_title),
                        isSingleLine = true,
                        maxLength = 50,
                        showCounts = false,
                        contentPadding = PaddingValues(start = 10.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
                    )
                    // A tap anywhere on the tag line reports the whole current tags list, not one
                    // tag.
                    LiveTags(
                        tags = tags,
                        onTagClick = { onMenuItemClick(tags) },
                        modifier = Modifier.padding(start = 10.dp)
                    )

                    // Fixed note text, drawn in noteTextColor at 8sp.
                    Text(
                        modifier = Modifier.padding(start = 10.dp, top = 12.dp, end = 6.dp, bottom = 6.dp),
                        text = stringResource(id = R.string.str_note_start_live),
                        style = MaterialTheme.typography.titleSmall.copy(
                            color = noteTextColor,
                            fontSize = 8.sp
                        )
                    )
                }
            }
        }
    }

}

/**
 * Square 88dp thumbnail loaded by BitmapFrame, with a tap-hint icon over its top-start corner. The
 * box, the image and the icon all call the same onClick.
 */
@Composable
fun LiveOwnerPhoto(
    photo: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .size(88.dp)
                .clip(RoundedCornerShape(4.dp))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.TopStart
        ) {
            // The placeholder and the error painter both paint the theme background colour, so a
            // missing or failed image leaves a plain square. Crop fills the square without
            // distortion.
            BitmapFrame(
                data = photo,
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .size(88.dp)
                    .clip(shape = RoundedCornerShape(4.dp)),
                placeholder = ColorPainter(AppUtils.themeColors().background),
                error = ColorPainter(AppUtils.themeColors().background),
                contentScale = ContentScale.Crop
            )
            // Turns off Material 3's minimum interactive size enforcement inside this block, so
            // the hint icon keeps its own size over the photo.
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                // indication = null gives no ripple. The interaction source is remembered so it
                // survives recomposition.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_tap),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable(
                            indication = null,
                            onClick = onClick,
                            interactionSource = remember { MutableInteractionSource() }
                        )
                )
            }
        }

    }
}

/**
 * Tag line under the title. When there are tags it shows them comma-joined on a transparent
 * background. When there are none it shows the tags label as a tinted pill with 16dp corners, 12dp
 * start padding and an arrow.
 */
@Composable
fun LiveTags(
    tags: List<String>,
    onTagClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Recomputed only when the tags list changes, because tags is the key of remember. For
    // example, ["music", "chat"] gives "music, chat".
    val tagsText by remember(tags) { derivedStateOf { tags.joinToString(separator = ", ") { it } } }
    Box(
        modifier = modifier
            .wrapContentWidth()
            .clip(RoundedCornerShape(if (tags.isEmpty()) 16.dp else 0.dp))
            .clickable(onClick = { onTagClick() }),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.background(
                color = if (tags.isNotEmpty()) Color.Transparent else tintColor
            )
                .padding(start = if (tags.isEmpty()) 12.dp else 0.dp, end = 0.dp)
        ) {
            Row(
                modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // ifBlank also catches non-empty lists whose joined text is blank, such as [" "].
                // In that case the label is shown, but because tags is not empty there is no tint,
                // no pill corners and no arrow.
                Text(
                    text = tagsText.ifBlank { stringResource(id = R.string.tags) },
                    modifier = Modifier.padding(start = 0.dp),
                    style = MaterialTheme.typography.titleSmall.copy(
                        color = Color.White,
                        fontSize = 10.sp
                    )
                )
                // The arrow appears only in the empty state.
                if (tags.isEmpty()) {
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_left),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 6.dp, end = 4.dp),
                    )
                }
            }
        }
    }
}

/**
 * Video and audio-only chips, with exactly one selected according to isAudioOnly. Each click
 * passes the current value, the callback and the chip index (0 for video, 1 for audio) to
 * ArtistItemListener.onIsAudioOnlyChangeClicked. This composable never calls onIsAudioOnlyChange
 * itself.
 */
@Composable
fun IsAudioOnlyChips(
    isAudioOnly: Boolean,
    onIsAudioOnlyChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {

    // One listener instance is kept across recompositions by remember.
    val itemListener = remember { ArtistItemListener() }

    Row(
        modifier = modifier
            .padding(top = 0.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {

        CustomChip(
            selected = isAudioOnly.not(),
            onClick = {
                itemListener.onIsAudioOnlyChangeClicked(
                    isAudioOnly, onIsAudioOnlyChange, 0
                )
            },
            icon = ImageVector.vectorResource(id = R.drawable.ic_live_type_video),
            label = stringResource(id = R.string.video_live)
        )

        CustomChip(
            selected = isAudioOnly,
            onClick = {
                itemListener.onIsAudioOnlyChangeClicked(
                    isAudioOnly, onIsAudioOnlyChange, 1
                )
            },
            icon = ImageVector.vectorResource(id = R.drawable.ic_live_audio_mode),
            label = stringResource(id = R.string.audio_only)
        )

    }

}

/**
 * icon and title are resource ids, a drawable and a string. The whole row is the tap target and
 * fills the height its parent allows.
 */
@Composable
fun LiveActionItem(
    icon: Int,
    title: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxHeight()
            .clickable(onClick = onClick)
            .padding(horizontal = 0.dp)
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.White
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(id = title),
            style = MaterialTheme.typography.labelSmall.copy(color = Color.White)
        )

    }
}

/**
 * Caution and share actions in one row. The weighted spacer between them pushes the two actions to
 * opposite edges.
 */
@Composable
fun LiveCautionAndShareBanner(
    model: StartLiveViewModel?,
    onWarningClick: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A null model draws nothing. Every container below starts with the same early return.
    model ?: return

    // Uses the same showSettings flow as SettingSectionContainer, so this row appears and hides
    // together with the settings panel. It fades in over 200ms and out over 150ms.
    val visible by model.showSettings.collectAsState()

    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(tween(durationMillis = 200)),
        exit = fadeOut(tween(durationMillis = 150)),
        modifier = Modifier.padding(horizontal = 0.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier.fillMaxWidth(),
        ) {
            LiveActionItem(
                icon = R.drawable.ic_info_icon_small,
                title = R.string.str_caution_title,
                onClick = onWarningClick
            )
            Spacer(modifier = Modifier.weight(1f))
            LiveActionItem(
                icon = R.drawable.ic_share,
                title = R.string.share,
                onClick = onShareClick
            )
        }
    }
}

/**
 * Bottom action column holding the flip-camera action, the video and audio chips and the start
 * button. It is shown while showStartLiveSection is true, with 100ms fades in and out.
 */
@Composable
fun StartLiveSectionContainer(
    model: StartLiveViewModel?,
    onCameraClick: () -> Unit = {},
    onIsAudioOnlyChange: (Boolean) -> Unit,
    isAudioOnly: Boolean = false,
    onStartStreamingClick: () -> Unit = {},
) {
    model ?: return

    val showActions = model.showStartLiveSection.collectAsState()
    AnimatedVisibility(
        visible = showActions.value,
        enter = fadeIn(tween(durationMillis = 100)),
        exit = fadeOut(tween(durationMillis = 100))
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth(),
        ) {
            LiveActionItem(
                icon = R.drawable.ic_flip, title = R.string.flip, onClick = onCameraClick
            )
            IsAudioOnlyChips(
                isAudioOnly = isAudioOnly,
                onIsAudioOnlyChange = onIsAudioOnlyChange
            )
            // The weighted spacer takes the column's remaining height, so the start button sits at
            // the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // enabled is read from liveSettings.shareButtonEnabled during composition. The label
            // switches on the isAudioOnly value passed in by the caller, not on liveSettings.
            StartLiveButton(
                onClick = onStartStreamingClick,
                isAudioOnly = isAudioOnly,
                enabled = model.liveSettings.shareButtonEnabled
            )
        }
    }
}

/**
 * Entry composable. It first reacts to one-shot fields in the model's settings state, then draws
 * StartLiveSettingUI.
 */
@Composable
fun StartLiveSettingScreen(
    viewModel: StartLiveViewModel,
    onStartLiveSuccess: (LiveSession) -> Unit,
    showSubscriptionDialog: () -> Unit,
) {
    // This snapshot is read once, and all three checks below test it. One composition can
    // therefore handle a subscription prompt, a started session and an error together.
    val state = viewModel.liveSettings

    if (state.subscriptionRequired != null) {
        // The field is cleared before the dialog is invoked, so the next composition sees null and
        // does not prompt again. This copy starts from the snapshot rather than from
        // liveSettingsState.value.
        viewModel.liveSettingsState.value = state.copy(subscriptionRequired = null)
        showSubscriptionDialog.invoke()
    }

    val startedLive = state.startedLive
    if (startedLive != null) {
        // Same clear-then-act order for the started session. onStartLiveSuccess gets the session
        // taken from the snapshot, which is no longer in the state afterwards.
        viewModel.liveSettingsState.value = viewModel.liveSettingsState.value.copy(startedLive = null)
        onStartLiveSuccess.invoke(startedLive)
    }

    // The error is cleared before the toast so it is shown once per error. Each copy starts from
    // the current value, so fields cleared above stay cleared.
    state.error?.let {
        viewModel.liveSettingsState.value = viewModel.liveSettingsState.value.copy(error = null)
        showErrorToast(LocalContext.current, it)
    }

    StartLiveSettingUI(model = viewModel)

}

/**
 * Holds only the model's bottom sheet. While showBottomSheet is true, a white rectangular
 * ModalBottomSheet with empty content appears over a transparent scrim. A dismiss request calls
 * onDismissSheet, and the sheet stays in composition until showBottomSheet turns false.
 */
@Composable
fun StartLiveSettingUI(
    model: StartLiveViewModel?
) {
    model ?: return
    val isOn = model.showBottomSheet.collectAsState()
    // Remembered outside the if, so the same sheet state object is reused each time the sheet is
    // shown.
    val sheetState = rememberModalBottomSheetState()
    Box(
        modifier = Modifier
            .background(Color.Transparent)
    ) {
        Box(
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                .fillMaxSize()
                .background(Color.Transparent)
        ) {
            if (isOn.value == true) {
                ModalBottomSheet(
                    onDismissRequest = { model.onDismissSheet() },
                    sheetState = sheetState,
                    shape = RectangleShape,
                    containerColor = Color.White,
                    scrimColor = Color.Transparent,
                    content = {}
                )
            }
        }
    }
}

/**
 * Rounded settings panel that stacks the category, allowed-match-type and publish-type rows. Its
 * background follows the audio-only mode, as in HeaderView.
 */
@Composable
fun SettingsBanner(
    uiState: StartLiveUiState,
    onShareOutsideClick: (LiveCategory) -> Unit = {},
    onShareFollowerClick: (AllowLiveMatchType) -> Unit = {},
    OnPublicConfigChange: (PublishType) -> Unit = {},
) {
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .clip(shape = RoundedCornerShape(24.dp))
            .background(color = if (uiState.isAudioOnly == false) {
                unselectedChipColor
            } else {
                selectedChipColor}
            )
    ) {
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows receive their lists and current selections from uiState. Taps go out through
            // the callbacks; for example, a category tap calls onShareOutsideClick with that
            // LiveCategory.
            CategoriesSwitchSetting(
                selectedCategory = uiState.category,
                onTabSelected = onShareOutsideClick
            )
            Divider(
                modifier = Modifier.padding(horizontal = 12.dp),
                color = dividerColor
            )
            AllowLiveMatchTypeSwitchSetting(
                allowLiveMatchTypes = uiState.allowLiveMatchTypes,
                selectedType = uiState.allowLiveMatchType,
                onTabSelected = onShareFollowerClick
            )

            // When publishType is GROUP, no divider is drawn above the publish settings.
            // PublishTypeSettings still runs and draws nothing if its mode is NONE.
            if (uiState.publishType != PublishType.GROUP) {
                Divider(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    color = dividerColor
                )
            }
            PublishTypeSettings(
                publishTypes = uiState.publishTypes,
                defaultType = uiState.publishType,
                onBannerClick = OnPublicConfigChange
            )
        }
    }
}

/**
 * Slides the settings panel up from below when showSettings turns true and back down when it turns
 * false. Each slide takes 300ms with FastOutSlowInEasing.
 */
@Composable
fun SettingSectionContainer(
    model: StartLiveViewModel?,
    onShareOutsideClick: (LiveCategory) -> Unit = {},
    onShareFollowerClick: (AllowLiveMatchType) -> Unit = {},
    OnPublicConfigChange: (PublishType) -> Unit = {},
    onProductionProviderClick: () -> Unit = {},
    isAudioOnly: Boolean = false,
) {
    model ?: return

    val collectAsState = model.showSettings.collectAsState()
    val interactionSource = remember { MutableInteractionSource() }
    // The offset lambdas return the panel's own full height, so the panel starts and ends exactly
    // one height below its resting place.
    AnimatedVisibility(visible = collectAsState.value,
        modifier = Modifier.padding(horizontal = 0.dp),
        enter = slideInVertically(
            initialOffsetY = { it },
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
        ),
        exit = slideOutVertically(
            targetOffsetY = { it },
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
        )) {
        // Any tap on the panel that no inner control consumes calls onProductionProviderClick,
        // with no ripple. The interaction source is remembered above so it persists across
        // recompositions.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .clickable(
                    indication = null,
                    interactionSource = interactionSource,
                    onClick = onProductionProviderClick
                )
                .clip(shape = RoundedCornerShape(24.dp))
        ) {
            SettingsBanner(
                uiState = model.liveSettings,
                onShareOutsideClick = onShareOutsideClick,
                onShareFollowerClick = onShareFollowerClick,
                OnPublicConfigChange = OnPublicConfigChange
            )
        }
    }
}

/**
 * Start button. Its label is the fixed text "Share Audio" in audio-only mode and the start_live
 * string otherwise, and the same text serves as the icon's content description.
 */
@Composable
fun StartLiveButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isAudioOnly: Boolean = true,
    enabled: Boolean = true
) {
    // The button's container is transparent, so this box's background, white at 20% opacity, shows
    // behind it.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(color = Color(0x33FFFFFF))
            .clip(shape = RoundedCornerShape(24.dp))
    ) {

        // disabledContentColor is set to onPrimary, so the disabled label uses that colour instead
        // of the Material default.
        CustomButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                disabledContentColor = MaterialTheme.colorScheme.onPrimary
            ),
            contentPadding = PaddingValues(horizontal = 0.dp)
        ) {
            val start = if (isAudioOnly) "Share Audio" else stringResource(R.string.start_live)

            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(0.dp)
                        .background(Color.Transparent),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        modifier = Modifier
                            .size(rememberStartIconSize())
                            .padding(4.dp),
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_start_live),
                        contentDescription = start,
                        tint =  Color.White
                    )
                    // The gap between icon and label is 16dp in audio mode and 4dp otherwise.
                    Spacer(Modifier.size(if (isAudioOnly)16.dp else 4.dp))
                    Text(
                        text = start,
                        style = MaterialTheme.typography.titleSmall.copy(
                            Color.White,
                            letterSpacing = 0.sp,
                            fontFamily = FontFamily.SansSerif,
                            fontWeight = FontWeight.Bold,
                            fontSize = 10.sp
                        ),
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.wrapContentSize(),
                        textAlign = TextAlign.Center,
                        color = Color.White
                    )
                }
            }
        }

    }
}

/**
 * Returns 20dp only when the screen is narrower than 360dp and densityDpi is below 300. For
 * example, 320dp at 240dpi gives 20dp, while 320dp at 320dpi or 400dp at 240dpi gives 30dp. It
 * reads LocalConfiguration, so the result follows configuration changes.
 */
@Composable
fun rememberStartIconSize(): Dp {
    val configuration = LocalConfiguration.current
    val density = configuration.densityDpi
    val screenWidthDp = configuration.screenWidthDp

    return if (screenWidthDp < 360 && density < 300) 20.dp else 30.dp
}

/**
 * Publish types shown as a full-width segmented row under a title. This is the CHIPS form chosen
 * by PublishTypeSettings.
 */
@Composable
fun PublishTypeChips(
    modifier: Modifier = Modifier,
    publishTypes: List<PublishType>,
    defaultType: PublishType,
    onBannerClick: (PublishType) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.padding(
            start = 12.dp,
            end = 12.dp,
            top = 16.dp,
            bottom = 12.dp
        )
    ) {
        Text(
            text = stringResource(R.string.publish_type),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.titleSmall.copy(Color.White),
        )
        SegmentedButtonCompose(
            values = publishTypes,
            selectedTab = defaultType,
            onTabSelected = onBannerClick,
            labelMapper = { value -> stringResource(value.labelResId) }
        )
    }
}

/**
 * Picks the publish-type control from resolvePublishTypeMode(publishTypes), recomputed only when
 * the list changes. The result is a switch, a segmented row, or nothing for NONE.
 */
@Composable
fun PublishTypeSettings(
    publishTypes: List<PublishType>,
    defaultType: PublishType,
    onBannerClick: (PublishType) -> Unit
) {
    val mode by remember(publishTypes) { derivedStateOf { resolvePublishTypeMode(publishTypes) } }
    when (mode) {
        PublishTypeMode.SWITCH -> PublishTypeSwitch(publishTypes, defaultType, onBannerClick)
        PublishTypeMode.CHIPS -> PublishTypeChips(
            publishTypes = publishTypes,
            defaultType = defaultType,
            onBannerClick = onBannerClick
        )
        PublishTypeMode.NONE -> Unit
    }
}

/**
 * Follows-only switch. It is on when defaultType is FOLLOWS, and toggling it reports FOLLOWS or
 * ALL. Any other defaultType shows the switch off.
 */
@Composable
fun PublishTypeSwitch(
    publishTypes: List<PublishType>,
    defaultType: PublishType,
    OnPublicConfigChange: (PublishType) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 12.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(R.string.enable_follows_publish_type),
                style = MaterialTheme.typography.titleSmall.copy(Color.White),
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = stringResource(R.string.enable_follows_publish_type_description),
                style = MaterialTheme.typography.labelSmall.copy(Color.White, fontSize = 8.sp)
            )
        }
        // Enabled only when ALL is among publishTypes. For example, a list of just [FOLLOWS] shows
        // a locked switch, which is on when defaultType is FOLLOWS.
        Switch(
            modifier = Modifier
                .height(switchRowHeight)
                .padding(top = 0.dp, end = 4.dp, bottom = 0.dp),
            checked = defaultType == PublishType.FOLLOWS,
            onCheckedChange = { checked ->
                OnPublicConfigChange.invoke(if (checked) PublishType.FOLLOWS else PublishType.ALL)
            },
            thumbContent = {},
            enabled = publishTypes.contains(PublishType.ALL),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = switchCheckedTrackColor,
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = tintColor,
                uncheckedBorderColor = Color.Transparent,
            ),
        )

    }
}

/**
 * Bridges a view-based SegmentedControl into Compose. The selected index starts from
 * values.indexOf(selectedTab) and follows later selectedTab changes from the caller; a
 * selectedTab missing from values gives -1.
 */
@Composable
fun <T : Enum<T>> SegmentedButtonCompose(
    values: List<T>,
    selectedTab: T,
    onTabSelected: (T) -> Unit,
    labelMapper: @Composable (T) -> String,
    equalWeights: Boolean = false,
    iconSize: Float = 1f
) {
    // State for storing the selected tab index
    val selectedState = remember { mutableStateOf(values.indexOf(selectedTab)) }
    // Re-syncs the index after each selectedTab change from the caller. The effect runs after
    // composition and writes the state, which makes update push the new index to the view.
    LaunchedEffect(selectedTab) { selectedState.value = values.indexOf(selectedTab) }
    // Reads the same state by delegation. Because update reads selectedIndex, that block reruns
    // whenever the index changes.
    var selectedIndex by selectedState

    // Define labels for the segments
    val labels = values.map { value -> labelMapper(value) }

    // The middle segment counts one and a half times as wide as the others.
    val weights = values.sumOf {
        // Example: for [A, B, C] the middle item is values[1] = B, so weights = 1 + 1.5 + 1 = 3.5.
        // For [A, B] the middle item is also values[1], giving 2.5. An empty list yields 0,
        // because the lambda never runs.
        if (it == values[values.size / 2]) 1.5 else 1.0
    }.toFloat()

    Row(modifier = Modifier
        .fillMaxWidth()
        .background(color = tintColor, shape = RoundedCornerShape(20.dp))
        .padding(4.dp)
    ) {
        // factory runs only once, when the view is created. On later recompositions only update
        // runs, and it sets only the selected index, so values, labels and weights stay as they
        // were at creation.
        AndroidView(
            // The group selects a tapped segment itself and stores its index in selectedState
            // before onTabSelected runs.
            factory = SegmentedButtonFactory(values, equalWeights, iconSize, ArrayList(labels), selectedState, weights) {
                // The factory reports the tapped value without a type, and it is cast back to T.
                // The cast holds as long as the reported value is one of values.
                @Suppress("UNCHECKED_CAST")
                onTabSelected(it as T)
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent, RoundedCornerShape(20.dp)),
            update = { segmentedControl ->
                // Set the selected segment index
                segmentedControl.setPosition(selectedIndex, false)
            }
        )
    }

}
