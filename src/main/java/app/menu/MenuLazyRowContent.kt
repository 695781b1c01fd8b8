/*
 * Supplies the LazyListScope content of a menu row: an optional leading button followed by four
 * MenuActionItem entries, each wrapping one click callback. Because it implements (LazyListScope)
 * -> Unit, an instance can be passed wherever a LazyListScope.() -> Unit content block is
 * expected.
 */
package app.menu

import androidx.compose.foundation.lazy.LazyListScope

/**
 * LazyRow 的内容：按顺序添加各个菜单项。
 */
class MenuLazyRowContent(private val showFirstItem: Boolean, private val showSecondItem: Boolean,
                              private val firstItem: () -> Unit, private val changedFlags: Int,
                              private val flags: Int, private val secondItem: () -> Unit,
                              private val thirdItem: () -> Unit, private val fourthItem: () -> Unit,
                              private val fifthItem: () -> Unit) : (LazyListScope) -> Unit {

    override operator fun invoke(itemScope: LazyListScope) {
        with(itemScope) {
            // With showFirstItem false the row has four items; with it true, it has five.
            if (showFirstItem) {
                item {
                    // The enabled-first constructor gives mode 0 (jalveVelButton), and
                    // showSecondItem decides whether that button is enabled; for example,
                    // showFirstItem true with showSecondItem false adds a disabled first button.
                    MenuItemComposable(showSecondItem, firstItem, changedFlags, flags).run {
                        renderItem()
                    }
                }
            }
            // Each MenuActionItem is built when the list content runs and is captured by its item
            // block; only the third argument, 5 to 8, differs between them.
            MenuActionItem(secondItem, changedFlags, 5).run {
                item {
                    renderItem()
                }
            }
            MenuActionItem(thirdItem, changedFlags, 6).run {
                item {
                    renderItem()
                }
            }
            MenuActionItem(fourthItem, changedFlags, 7).run {
                item {
                    renderItem()
                }
            }
            MenuActionItem(
                fifthItem, changedFlags, 8
            ).run {
                item {
                    renderItem()
                }
            }
        }
    }
}
