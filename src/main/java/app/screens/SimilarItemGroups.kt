/*
 * Each call reads the items fresh from holder.items through ImageUtils.toItemList, so nothing is
 * cached between calls.
 */
package app.screens

import app.di2.ListHolder
import app.wrap.ImageUtils
import kotlin.jvm.internal.Lambda

/**
 * Tag 0 returns the holder's items; any other tag pairs each item with the other items that share its key.
 */
class SimilarItemGroups(
    @JvmField val holder: ListHolder,
    @JvmField val tag: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (tag) {
        0 -> ImageUtils.toItemList(holder.items)
        else -> {
            @Suppress("UNCHECKED_CAST")
            val list = ImageUtils.toItemList(holder.items) as List<BaseCheerDialogFragment>
            val outerList = mutableListOf<Pair<BaseCheerDialogFragment, List<BaseCheerDialogFragment>>>()
            for (item1 in list) {
                val group = buildList {
                    for (item2 in list) {
                        // The identity check leaves out only the item itself, so equal but
                        // distinct copies still count. With keys [a, b, a], each a is paired with
                        // the other, and b is dropped because its group is empty.
                        if (item1 !== item2 && item1.key == item2.key) add(item2)
                    }
                }.takeIf { it.isNotEmpty() }

                if (group != null) {
                    outerList += Pair(item1, group)
                }
            }
            // If two items are equal, toMap keeps the later pair.
            outerList.toMap()
        }
    }
}
