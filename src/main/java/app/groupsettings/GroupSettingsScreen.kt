/*
 * Shows a group settings list of three clickable rows, each with a title, subtitle and divider,
 * and connects each row to navigation. GroupSettingsContent only lays out the rows and calls the
 * handlers it is given. GroupSettingsScreen supplies handlers that read the group_id argument from
 * the back stack entry and navigate to a route built from that id.
 */
package app.groupsettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.compose.ListDivider
import app.ui.compose.ListItem
import jp.co.oblato.fenleno.R

/**
 * Each handler defaults to a shared no-op instance, so this content can be shown on its own
 * without any navigation.
 */
@Composable
fun GroupSettingsContent(
  onGroupProfileClick: () -> Unit = DefaultProfileCallback.instance,
  onManageMembersClick: () -> Unit = DefaultMembersCallback.instance,
  onAdminSettingsClick: () -> Unit = DefaultAdminCallback.instance,
) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
  ) {
    ListItem(
      title = stringResource(R.string.group_profile),
      subtitle = stringResource(R.string.group_profile_description),
      onClick = onGroupProfileClick,
    )
    ListDivider()
    ListItem(
      title = stringResource(R.string.manage_members),
      subtitle = stringResource(R.string.manage_members_description),
      onClick = onManageMembersClick,
    )
    ListDivider()
    ListItem(
      title = stringResource(R.string.admin_settings),
      subtitle = stringResource(R.string.admin_settings_description),
      onClick = onAdminSettingsClick,
    )
    ListDivider()
  }
}

@Composable
fun GroupSettingsScreen(entry: NavBackStackEntry, controller: NavController) {
  // If the entry has no arguments, a click returns early and does not navigate. For example, with
  // group_id 5 the profile row navigates to edit_group/5.
  GroupSettingsContent(
    onGroupProfileClick = {
      val id = entry.arguments?.getInt("group_id") ?: return@GroupSettingsContent
      controller.navigate("edit_group/$id")
    },
    onManageMembersClick = {
      val id = entry.arguments?.getInt("group_id") ?: return@GroupSettingsContent
      controller.navigate("manage_members/$id")
    },
    onAdminSettingsClick = {
      val id = entry.arguments?.getInt("group_id") ?: return@GroupSettingsContent
      controller.navigate("admin_settings/$id")
    },
  )
}
