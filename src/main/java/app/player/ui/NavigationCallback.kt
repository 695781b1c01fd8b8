/*
 * Turns one callback into a navigation step chosen by its action code. Codes 0 and 1 write the
 * value into the previous back-stack entry's saved state and pop; codes outside 0 to 5 do so only
 * for a SongUiModel, otherwise just popping. Codes 2 to 5 navigate to a route built from the
 * value. Each branch casts the value, so a wrong type throws.
 */
package app.player.ui

import androidx.navigation.NavController
import app.group2.GroupEventUiModel
import jp.co.oblato.fenleno.data.entity.SongUiModel

class NavigationCallback(
    private val action: Int,
    private val navController: NavController,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            // Even with no previous entry the stack is still popped, and the artwork is dropped.
            0 -> {
                val artwork = value as Artwork
                val previousBackStackEntry = navController.previousBackStackEntry
                if (previousBackStackEntry != null) {
                    previousBackStackEntry.savedStateHandle.set("artwork", artwork.bitmap)
                    previousBackStackEntry.savedStateHandle.set(
                        "position_millis",
                        artwork.timestampMillis,
                    )
                }
                navController.popBackStack()
            }

            1, 3, 4 -> invokeList(value as List<*>)
            2 -> {
                val event = value as GroupEventUiModel
                navController.navigate("event_detail/${event.id}")
            }

            5 -> {
                val songId = (value as Number).toInt()
                navController.navigate("add_to_playlist/$songId/true")
            }

            else -> {
                if (value is SongUiModel) {
                    navController.previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("song", value)
                }
                navController.popBackStack()
            }
        }
    }

    private fun invokeList(list: List<*>) {
        // Action 1 returns the list as "tags"; 3 and 4 pass it on space-joined, e.g. ["a", "b"]
        // gives edit_tags?tags=a b.
        when (action) {
            1 -> {
                navController.previousBackStackEntry?.savedStateHandle?.set("tags", list)
                navController.popBackStack()
            }

            else -> navController.navigate("edit_tags?tags=${list.joinToString(" ")}")
        }
    }
}
