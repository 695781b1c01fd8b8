/*
 * Draws the group share sheet from the view model of the "group" back-stack entry, so it reads the
 * group state the group screen holds. Three buttons get a GroupShareAction built from the same
 * context, names and controller, differing only in the last argument. The copy button writes a
 * link to the clipboard and closes the sheet.
 */
package app.share

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.compose.ShareBottomSheet
import com.google.android.gms.internal.measurement.EventInputRules
import jp.co.oblato.fenleno.group.GroupViewModel

/**
 * The share_group sheet: shares the group of the "group" entry's GroupViewModel through
 * GroupShareAction, or copies the group's link.
 */
@Composable
fun ShareGroupBottomSheet(entry: NavBackStackEntry, navController: NavController) {
    // Keyed on entry, so the lookup runs once per entry. getBackStackEntry throws if no "group"
    // entry is on the back stack, so this sheet must sit above the group screen.
    val groupEntry = remember(entry) { navController.getBackStackEntry("group") }
    val viewModel: GroupViewModel = hiltViewModel(groupEntry)
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val groupName = viewModel.getGroupState().name.orEmpty()
    val screenName = viewModel.screenName.orEmpty()
    ShareBottomSheet(
        onTwitterClick = GroupShareAction(context, groupName, screenName, navController, 0),
        onFacebookClick = GroupShareAction(context, groupName, screenName, navController, 2),
        onCopyUrlClick = {
            clipboard.setText(AnnotatedString(EventInputRules.f(screenName)))
            navController.popBackStack()
        },
        onOtherAppsClick = GroupShareAction(context, groupName, screenName, navController, 1),
    )
}
