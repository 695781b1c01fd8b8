/*
 * Holds the arguments for one menu composable, and render dispatches on mode to one of four
 * composables. It casts the stored content callback to the shape that the chosen composable takes.
 */
package app.menu

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.components.menuActionButton
import app.components.menuToggleItem

/**
 * 按模式重新调用对应的菜单组件。
 */
class MenuComposableWrapper private constructor(private val mode: Int,
                                 private val content: Function<*>, private val modifier: Modifier, private val enabled: Boolean,
                                 private val changedFlags: Int, private val flags: Int) {
    constructor(changedFlags: Int, flags: Int, mode: Int, modifier: Modifier, content: () -> Unit,
                enabled: Boolean): this(mode, content, modifier, enabled, changedFlags, flags)

    /**
     * Takes content as an untyped Function so that a mode outside 0 to 2 can carry a (Boolean) ->
     * Unit toggle callback.
     */
    constructor(enabled: Boolean, content: Function<*>, modifier: Modifier, changedFlags: Int,
           flags: Int, mode: Int): this(mode, content, modifier, enabled, changedFlags, flags)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun render(
    ) {
        // Modes 0, 1 and 2 need content to be a () -> Unit; any other value, such as 3 or -1,
        // treats content as a (Boolean) -> Unit and passes enabled positionally to menuToggleItem.
        when (mode) {
            0 -> jalveVelButton(modifier = modifier, onClick = content as () -> Unit, enabled = enabled)
            1 -> playlistButton(modifier = modifier, onClick = content as () -> Unit, enabled = enabled)
            2 -> menuActionButton(modifier = modifier, onClick = content as () -> Unit, enabled = enabled)
            else -> menuToggleItem(enabled, content as (Boolean) -> Unit, modifier)
        }
    }
}
