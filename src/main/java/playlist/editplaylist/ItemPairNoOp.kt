/*
 * Callback for a pair of reorderable item positions that ignores them.
 */
package playlist.editplaylist

import org.burnoutcrew.reorderable.ItemPosition

object ItemPairNoOp : Function2<ItemPosition, ItemPosition, Unit> {
    override fun invoke(a: ItemPosition, b: ItemPosition) {}
}
