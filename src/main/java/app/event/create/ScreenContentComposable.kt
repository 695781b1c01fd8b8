/*
 * Chooses which screen to show for a navigation back-stack entry by an integer variant, passing
 * the entry and NavController straight to the chosen screen composable. Variants 0 to 21 each map
 * to one screen, and any other value, including a negative one, falls to SetEventFieldScreen.
 */
package app.event.create

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.measurement.y2_2
import app.event.description.EditEventDescriptionScreen
import app.event.description.CreateEventDescriptionScreen
import app.editevent.EditEventScreen
import app.event.judgement.EditEventRoute
import app.event.judgement.CreateEventJudgementScreen
import app.event.preview.PreviewEventScreen
import obbetia.SetObbeTiaScreen
import app.event.prize.SetCreateObbeTiaScreen
import app.event.title.SetEventTitleScreen
import app.event.title.SetEditObbeTiaScreen
import app.comment.PostCommentScreen
import app.event.setting.SetCreateEventTitleScreen
import app.event.setting.SetEditEventTitleScreen
import app.event.setting.SetEventFieldScreen
import group.creategroup.description.SetGroupDescriptionScreen
import app.creategroup.name.SetGroupNameScreen
import group.creategroup.screenname.SetGroupScreenNameScreen
import app.groupsettings.GroupSettingsScreen
import app.groupedit.EditGroupDescriptionScreen
import app.editgroup2.EditGroupNameScreen
import app.card.CardScreen

@Composable
fun ScreenContentComposable(
    entry: NavBackStackEntry,
    navController: NavController,
    changedFlags: Int,
    variant: Int,
) {
    // The number-to-screen table is fixed here, so callers must use the same numbering. Changing a
    // case changes the screen shown for every caller that passes that number.
    when (variant) {
        // CreateEventScreen has no import, so it resolves from this package.
        0 -> CreateEventScreen(entry, navController)
        1 -> EditEventDescriptionScreen(entry, navController)
        2 -> CreateEventDescriptionScreen(entry, navController)
        3 -> EditEventScreen(entry, navController)
        4 -> EditEventRoute(entry, navController)
        5 -> CreateEventJudgementScreen(entry, navController)
        6 -> PreviewEventScreen(entry, navController)
        7 -> SetObbeTiaScreen(entry, navController)
        8 -> SetCreateObbeTiaScreen(entry, navController)
        9 -> SetEventTitleScreen(entry, navController)
        10 -> SetEditObbeTiaScreen(entry, navController)
        11 -> PostCommentScreen(entry, navController)
        12 -> SetCreateEventTitleScreen(entry, navController)
        13 -> SetEditEventTitleScreen(entry, navController)
        14 -> SetGroupDescriptionScreen(entry, navController)
        15 -> SetGroupNameScreen(entry, navController)
        16 -> SetGroupScreenNameScreen(entry, navController)
        // Variant 17 calls c on y2_2 with the same two arguments as the other cases.
        17 -> y2_2.c(entry, navController)
        18 -> GroupSettingsScreen(entry, navController)
        19 -> EditGroupDescriptionScreen(entry, navController)
        20 -> EditGroupNameScreen(entry, navController)
        21 -> CardScreen(entry, navController)
        else -> SetEventFieldScreen(entry, navController)
    }
}
