/*
 * Wraps the stateful GroupList in FenlenoTheme, taking both view models from the given
 * SearchGroupsFragment.
 */
package app.groups

import androidx.compose.runtime.Composable
import app.theme.FenlenoTheme

@Composable
fun GroupsFragmentContent(fragment: SearchGroupsFragment) {
    FenlenoTheme {
        GroupList(
            groupsViewModel = fragment.groupsViewModel,
            searchViewModel = fragment.legacySearchViewModel
        )
    }
}
