/*
 * Predicate over reorderable item positions that answers true for every position.
 */
package playlist.editplaylist

import org.burnoutcrew.reorderable.ItemPosition

object AcceptAllItemsPredicate : Function1<ItemPosition, Boolean> {
    override fun invoke(it: ItemPosition): Boolean = true
}
