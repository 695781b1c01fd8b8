/*
 * Supplies the group activity's Compose content. Index 0 renders GroupScreen with callbacks bound
 * to the activity, and any other index wraps that same index-0 content in FenlenoTheme.
 */
package app.group

import androidx.compose.runtime.Composable
import app.theme.FenlenoTheme
import jp.co.oblato.fenleno.group.GroupActivity
import screen.GroupScreen

class GroupContentLambda(private val activity: GroupActivity, private val index: Int) {
    @Composable
    operator fun invoke() {
        when (index) {
            // The five GroupItemClickRef indexes 0–4 each route one kind of screen click to its
            // own handler.
            0 -> GroupScreen(activity.coreNavigator, GroupActionRef(activity, 0), GroupItemClickRef(activity, 0), GroupItemClickRef(activity, 1), GroupItemClickRef(activity, 2), GroupItemClickRef(activity, 3), GroupItemClickRef(activity, 4), GroupActionRef(activity, 1))
            else -> FenlenoTheme { GroupContentLambda(activity, 0).invoke() }
        }
    }
}
