/*
 * Builds the group section's top app bar and the buttons shown in it. GroupTopAppBar reads the
 * current navigation route and maps it to a title string resource, using the groups title for any
 * route not listed. It then passes the route, the back-stack state and the join-live callback to
 * GroupTopAppBarContent, which fills the bar's actions. DeleteButton, JoinLiveButton and
 * StartLiveButton are standalone buttons. JoinLiveButton draws a sweep-gradient vector over a
 * linear-gradient background, and StartLiveButton stacks an Android view behind a transparent
 * button whose content gets a Lottie composition loaded from a raw resource.
 */
package app.group

import jp.co.oblato.fenleno.data.entity.response.BroadcastingLive
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.Path
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.co.oblato.fenleno.R
import app.ui.compose.GradientAppBar
import app.theme.AppColors

@Composable
fun GroupTopAppBar(
    navController: NavController,
    onBackButtonClick: () -> Unit,
    onJoinLiveButtonClick: (BroadcastingLive) -> Unit
) {
    // Reading the State's value during composition makes the bar recompose on every navigation
    // change; before any destination exists the route is null and falls to the else branch.
    val backStackEntryState = navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntryState.value?.destination?.route
    // Navigation Compose stores the route pattern with placeholders in destination.route, not the
    // filled-in arguments, so each case must match the declared pattern exactly:
    // "group_members/{group_id}" yields the members title, while any unlisted or renamed route
    // silently shows R.string.groups.
    GradientAppBar(
        title = stringResource(
            id = when (currentRoute) {
                "set_group_name" -> R.string.group_name
                "set_group_description" -> R.string.group_description
                "set_group_screen_name" -> R.string.screen_name
                "create_group_detail" -> R.string.create_group
                "group_members/{group_id}" -> R.string.members
                "post_comment/{group_id}" -> R.string.action_post
                "reply_comment_list/{group_id}/{comment_id}" -> R.string.reply_group_comment
                "update_comment/{group_id}/{comment_id}" -> R.string.action_edit
                "update_reply_comment/{group_id}/{comment_id}" -> R.string.action_edit
                "group_settings/{group_id}" -> R.string.group_settings
                "edit_group_detail/{group_id}" -> R.string.edit_profile
                "edit_group_name/{group_id}" -> R.string.group_name
                "edit_group_description/{group_id}" -> R.string.group_description
                "manage_members/{group_id}" -> R.string.manage_members
                "admin_settings/{group_id}" -> R.string.admin_settings
                "set_create_event_title" -> R.string.event_title
                "set_create_event_description" -> R.string.event_description
                "set_create_event_prize" -> R.string.prize
                "set_create_event_judgement" -> R.string.judgement
                "create_event_detail", "preview_create_event" -> R.string.create_event
                "edit_event_detail", "preview_edit_event" -> R.string.edit_event
                "set_edit_event_title" -> R.string.event_title
                "set_edit_event_description" -> R.string.event_description
                "set_edit_event_prize" -> R.string.prize
                "set_edit_event_judgement" -> R.string.judgement
                "event_detail/{event_id}" -> R.string.events
                "set_event_ranking/{event_id}" -> R.string.entries
                else -> R.string.groups
            }
        ),
        actions = {
            with(GroupTopAppBarContent(currentRoute, backStackEntryState, navController, onJoinLiveButtonClick)) {
                // The content object is rebuilt with the current route and state each time the
                // actions slot recomposes, then invoked with that object as receiver.
                invoke()
            }
        },
        onNavigationClick = onBackButtonClick
    )
}

@Composable
fun DeleteButton(
    onDeleteButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The content color comes from LocalContentColor rather than the theme's button color, so the
    // label matches whatever color surrounds the button, such as the app bar's content color.
    TextButton(
        modifier = modifier,
        onClick = onDeleteButtonClick,
        colors = ButtonDefaults.textButtonColors(contentColor = LocalContentColor.current)
    ) {
        Text(text = stringResource(id = R.string.delete))
    }
}

@Composable
fun JoinLiveButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters: clipping first rounds both the gradient and the sweep overlay to 4dp
    // corners, and clickable comes before padding, so the 8dp padding is both painted and part of
    // the touch target.
    Text(
        text = text,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.onPrimary,
        maxLines = 1,
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(Brush.linearGradient(AppColors.gradient1))
            .paint(
                rememberSweepPainter(),
                contentScale = ContentScale.FillBounds
            )
            .clickable { onClick() }
            .padding(8.dp)
    )
}

/** Vector painter drawn over the join button's gradient background. */
@Composable
private fun rememberSweepPainter(): VectorPainter =
    rememberVectorPainter(
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false
    ) { _, _ ->
        Path(
            pathData = addPathNodes("M0,0h24v24h-24z"),
            fill = Brush.sweepGradient(listOf(Color.Transparent, Color.White.copy(alpha = 0.3f)))
        )
    }

@Composable
fun StartLiveButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The composition loads asynchronously, so its value stays null at first and the content must
    // tolerate that.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ic_live_anim))
    val lastClickTime = remember { mutableStateOf(0L) }
    Box(
        modifier = modifier.padding(vertical = 8.dp)
    ) {
        // matchParentSize takes the outer Box's size from the button, so the 4dp vertical padding
        // makes the background view 4dp shorter than the button at both the top and the bottom.
        Box(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .matchParentSize()
        ) {
            // The factory runs once to create the view from the composition's Context. fillMaxSize
            // stretches it over the inset box.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { LiveButtonBackground(it) }
            )
        }
        // The transparent container and the zero vertical content padding let the Android view
        // behind the button show through at full height.
        app.ui.compose.Button(
            onClick = {
                lastClickTime.value = System.currentTimeMillis()
                onClick()
            },
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
            modifier = Modifier.padding(0.dp)
        ) {
            // The looping icon and the label; the icon draws nothing until the raw resource has loaded.
            with(StartLiveButtonContent(composition)) { invoke() }
        }
    }
}
