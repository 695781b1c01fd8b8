package jp.co.oblato.fenleno.group.detail

import androidx.compose.foundation.lazy.LazyListItemInfo

/** The section titles (admins, members) over the visible part of the member row. */
object SectionTitleInfo {
    /**
     * One Separator per section that has a visible member, at the x offset of its first visible
     * member (never left of the row's start).
     */
    fun currentVisible(visibleItems: List<LazyListItemInfo>, allSeparatedItems: List<Any>): List<Separator> =
        visibleItems
            .mapNotNull { info -> (allSeparatedItems.getOrNull(info.index) as? MemberItem)?.let { it.isAdmin to info.offset } }
            .distinctBy { it.first }
            .map { (isAdmin, offset) -> Separator(isAdmin, offset.coerceAtLeast(0)) }
}
