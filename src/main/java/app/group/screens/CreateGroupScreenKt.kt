/*
 * Renders the form for creating a group and connects it to a CreateGroupViewModel.
 * CreateGroupRoute gets the view model and reads its state. It handles one-time outcomes (success
 * or error) by clearing them in the state, then showing a toast. It then passes the state, plus
 * callbacks that write a modified copy back to model.state, into the stateless CreateGroupScreen.
 * The screen only reads the state it is given and reports taps upward, so every edit travels back
 * through the route's callbacks and returns as a new state.
 */
package app.group.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import color.IconBackground
import app.group.copy
import app.ui.compose.ListDivider
import app.ui.compose.Button as PrimaryButton
import app.ui.compose.SwitchListItem as SwitchItem
import app.ui.compose.CircleIconUri as UriImage
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.group.creategroup.CreateGroupViewModel
import app.theme.themeColors as appColors
import app.ui.CropImageContract as GetImageContract
import app.ui.showErrorToast
import app.ui.showToastRes

@Composable
fun CreateGroupRoute(
    navBackStackEntry: NavBackStackEntry,
    navController: NavController,
    onBackClick: () -> Unit
) {
    // The lookup is remembered per navBackStackEntry, so getBackStackEntry runs again only when
    // the entry changes. It requires an entry with the route "create_group" on the back stack;
    // getBackStackEntry throws if there is none.
    val parentEntry = remember(navBackStackEntry) {
        navController.getBackStackEntry("create_group")
    }
    // Scoping hiltViewModel to the "create_group" entry rather than this screen's own entry means
    // any destination that asks for the view model with that same entry gets this same instance.
    val model: CreateGroupViewModel = hiltViewModel(parentEntry)
    // The state is read once per composition, so every branch below and the captured lambdas see
    // the same snapshot.
    val state = model.currentState()

    // The success flag is cleared to null before the toast and onBackClick run. When the screen
    // recomposes after the write, it sees null and does not toast or navigate back a second time.
    if (state.createState == LoadState.SUCCESS) {
        model.state.value = state.copy(createState = null)
        showToastRes(R.string.group_created, LocalContext.current)
        onBackClick()
    }

    // The error is treated as a one-shot event: it is nulled in the state before the toast is
    // shown, so a later composition does not show the same error again.
    state.error?.let {
        model.state.value = state.copy(error = null)
        showErrorToast(LocalContext.current, it)
    }

    // The result is applied only when uriContent is non-null. Any result without a URI leaves
    // imageUri unchanged.
    val getImageLauncher = rememberLauncherForActivityResult(contract = GetImageContract()) {
        it.uriContent?.let { uri ->
            model.state.value = state.copy(imageUri = uri)
        }
    }

    // The name, screen-name and description rows open separate destinations through the NavigateTo
    // helpers; only the photo and the two switches edit the state from here.
    CreateGroupScreen(
        state = state,
        onImageClick = {
            getImageLauncher.launch(Unit)
        },
        onNameClick = NavigateToSetGroupName(navController),
        onScreenNameClick = NavigateToSetGroupScreenName(navController),
        onDescriptionClick = NavigateToSetGroupDescription(navController),
        onPublicChange = { model.state.value = model.currentState().copy(isPublic = it) },
        onLiveLimitedChange = { model.state.value = model.currentState().copy(isLiveLimited = it) },
        onCreate = CreateGroupButtonAction(model)
    )
}

/**
 * The screen has no state of its own apart from scroll position, and it changes nothing itself;
 * every visible value comes from state and every interaction goes to one of the callbacks.
 */
@Composable
public fun CreateGroupScreen(
    state: CreateGroupUiState,
    onImageClick: () -> Unit,
    onNameClick: () -> Unit,
    onScreenNameClick: () -> Unit,
    onDescriptionClick: () -> Unit,
    onPublicChange: (Boolean) -> Unit,
    onLiveLimitedChange: (Boolean) -> Unit,
    onCreate: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // The whole photo area is one tap target. The label, the image and the edit badge are
        // stacked inside the Box, so a tap on any of them launches the image picker.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onImageClick() }
        ) {
            Text(
                text = stringResource(id = R.string.photo),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = appColors().secondary,
                style = MaterialTheme.typography.labelMedium,
            )
            // With no picked image a placeholder drawable is shown on a circular IconBackground;
            // once imageUri is set, the URI image takes the same centred 96dp slot with the same
            // 24dp vertical padding, so the layout does not move.
            if (state.imageUri == null) {
                Image(
                    painter = painterResource(id = R.drawable.ic_group),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(vertical = 24.dp)
                        .requiredSize(96.dp)
                        .background(
                            color = IconBackground,
                            shape = CircleShape
                        ),
                    contentScale = ContentScale.Inside
                )
            } else {
                UriImage(
                    uri = state.imageUri,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(vertical = 24.dp)
                        .requiredSize(96.dp)
                )
            }

            // The badge is centred, then pushed off-centre by uneven padding. A 32dp icon with
            // 88dp start padding is 120dp wide, which puts its centre 44dp right of the box
            // centre. With 64dp bottom padding it is 96dp tall, which puts its centre 32dp up.
            // That lands it near the top-right edge of the 96dp (48dp radius) photo circle.
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = stringResource(id = R.string.action_edit),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = 88.dp, bottom = 64.dp)
                    .requiredSize(32.dp)
                    .background(
                        color = MaterialTheme.colorScheme.primary,
                        shape = CircleShape
                    )
                    .padding(6.dp),
                tint = Color.White
            )
        }
        ListDivider()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onNameClick() },
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(id = R.string.group_name),
                    color = appColors().secondary,
                    style = MaterialTheme.typography.labelMedium
                )
                // The label reads "required" until isNameInvalid() is true; then it switches to
                // the length message, formatted with 1 and 15.
                Text(
                    text = if (state.isNameInvalid()) {
                        stringResource(
                            id = R.string.input_error_text_length,
                            1,
                            15
                        )
                    } else {
                        stringResource(id = R.string.required)
                    },
                    modifier = Modifier.padding(start = 4.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // A blank name, including whitespace only, shows a hint built with the same 1 and 15
            // figures instead of the entered text.
            if (state.name.isBlank()) {
                Text(
                    text = stringResource(
                        id = R.string.hint_text_length,
                        1,
                        15
                    ),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    color = appColors().secondary,
                    style = MaterialTheme.typography.bodyLarge
                )
            } else {
                Text(
                    text = state.name,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    color = appColors().primary,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
        ListDivider()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onScreenNameClick() },
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(id = R.string.screen_name),
                    color = appColors().secondary,
                    style = MaterialTheme.typography.labelMedium
                )
                // Unlike the other rows, both branches here pick a resource id and share one
                // stringResource call, because neither message takes format arguments.
                Text(
                    text = stringResource(
                        id = if (state.isScreenNameInvalid()) {
                            R.string.input_error_screen_name
                        } else {
                            R.string.group_screen_name_description
                        }
                    ),
                    modifier = Modifier.padding(start = 4.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // isBlank decides between the hint and the entered value, so a screen name of only
            // spaces is displayed as the hint.
            if (state.screenName.isBlank()) {
                Text(
                    text = stringResource(id = R.string.hint_screen_name),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    color = appColors().secondary,
                    style = MaterialTheme.typography.bodyLarge
                )
            } else {
                Text(
                    text = state.screenName,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    color = appColors().primary,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
        ListDivider()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onDescriptionClick() },
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(id = R.string.group_description),
                    color = appColors().secondary,
                    style = MaterialTheme.typography.labelMedium
                )
                // The description row follows the same pattern as the name row, with 10 and 1000
                // as the figures in both the error label and the blank hint.
                Text(
                    text = if (state.isDescriptionInvalid()) {
                        stringResource(
                            id = R.string.input_error_text_length,
                            10,
                            1000
                        )
                    } else {
                        stringResource(id = R.string.required)
                    },
                    modifier = Modifier.padding(start = 4.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            if (state.description.isBlank()) {
                Text(
                    text = stringResource(
                        id = R.string.hint_text_length,
                        10,
                        1000
                    ),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    color = appColors().secondary,
                    style = MaterialTheme.typography.bodyLarge
                )
            } else {
                Text(
                    text = state.description,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    color = appColors().primary,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
        ListDivider()
        // This switch is inverted on both sides: it shows checked when isPublic is false, and a
        // toggle reports the negation. For example, turning the switch on gives it = true, calls
        // onPublicChange(false), and stores isPublic = false.
        SwitchItem(
            title = stringResource(id = R.string.group_public),
            checked = !state.isPublic,
            onChange = { onPublicChange(!it) },
            modifier = Modifier.fillMaxWidth(),
            subtitle = stringResource(id = R.string.group_public_description),
        )
        ListDivider()
        // The live-limited switch maps straight to isLiveLimited, with no inversion.
        SwitchItem(
            title = stringResource(id = R.string.group_live_limited),
            checked = state.isLiveLimited,
            onChange = onLiveLimitedChange,
            modifier = Modifier.fillMaxWidth(),
            subtitle = stringResource(id = R.string.group_live_limited_description),
        )
        ListDivider()
        Text(
            text = stringResource(id = R.string.create_group_cautions),
            modifier = Modifier.padding(16.dp),
            color = appColors().tertiary,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(Modifier.weight(1f))
        // canCreate() decides whether the button is enabled. onCreate receives no arguments, so
        // the action has to take everything it needs from the view model passed to
        // CreateGroupButtonAction.
        PrimaryButton(
            onClick = onCreate,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = state.canCreate(),
            shape = RectangleShape
        ) {
            Text(
                text = stringResource(id = R.string.action_create),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
