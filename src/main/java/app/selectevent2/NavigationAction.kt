/*
 * Maps a mode number to a no-argument navigation callback: 0 sets is_success on the previous back
 * stack entry and pops back, 1 opens share_group, any other value opens create_playlist.
 */
package app.selectevent2

import androidx.navigation.NavController

internal class NavigationAction(
    private val mode: Int,
    private val controller: NavController
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                controller.previousBackStackEntry?.savedStateHandle?.set("is_success", true)
                controller.popBackStack()
            }

            1 -> controller.navigate("share_group")
            else -> controller.navigate("create_playlist")
        }
    }
}
