/*
 * Fills a LazyRow with two or three items. It adds a MenuActionItem for playlistAction only when
 * showPlaylistItem is true, then always a button for secondItem and a MenuActionItem for lastItem.
 */
package app.menu

import androidx.compose.foundation.lazy.LazyListScope

/**
 * LazyRow 的内容：可选的播放列表项、播放列表按钮和最后一项。
 */
class MenuPlaylistRowContent(private val showPlaylistItem: Boolean, private val playlistAction: () -> Unit,
                                  private val changedFlags: Int, private val secondItem: () -> Unit,
                                  private val showLastItem: Boolean, private val flags: Int,
                                  private val lastItem: () -> Unit) : (LazyListScope) -> Unit {
    override operator fun invoke(itemScope: LazyListScope) {
        with(itemScope) {
            if (showPlaylistItem) {
                item {
                    MenuActionItem(playlistAction, changedFlags, 9).run {
                        renderItem()
                    }
                }
            }
            item {
                // The onClick-first constructor gives mode 1 (playlistButton); showLastItem only
                // sets whether this button is enabled, and the last item is added either way.
                MenuItemComposable(secondItem, showLastItem, changedFlags, flags).run {
                    renderItem()
                }
            }
            item {
                MenuActionItem(lastItem, flags, 10).run {
                    renderItem()
                }
            }
        }
    }
}
