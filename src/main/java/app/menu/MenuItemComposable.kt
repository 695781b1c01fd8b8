/*
 * Remembers a button's click handler and enabled flag; which button it draws depends on the
 * secondary constructor the caller uses.
 */
package app.menu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * 按模式显示对应的菜单按钮：模式 0 为 jalveVelButton，其余为 playlistButton。
 */
class MenuItemComposable private constructor(private val mode: Int,
                              private val onClick: () -> Unit, private val enabled: Boolean,
                              private val changedFlags: Int, private val flags: Int
) {
    /**
     * The onClick-first parameter order selects mode 1, which renders playlistButton.
     */
    constructor(onClick: () -> Unit, enabled: Boolean, changedFlags: Int,
                flags: Int): this(1,
        onClick, enabled, changedFlags, flags)

    /**
     * Enabled-first parameter order selects mode 0, which renders jalveVelButton.
     */
    constructor(enabled: Boolean, onClick: () -> Unit, changedFlags: Int,
                flags: Int): this(0,
        onClick, enabled, changedFlags, flags)

    @Composable
    fun LazyItemScope.renderItem() {
        when (mode) {
            0 -> jalveVelButton(enabled = enabled, onClick = onClick)
            else -> playlistButton(enabled = enabled, onClick = onClick)
        }
    }
}
