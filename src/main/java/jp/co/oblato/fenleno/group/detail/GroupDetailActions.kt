/*
 * Wraps one of three small UI actions as a no-argument function, picked by kind, with owner and
 * extra holding whatever that action needs. Kind 1 reads the rows a lazy list currently shows and
 * returns a Separator for each visible row whose card is a BooleanItem. Kind 0 clears a pending
 * value and raises a dialog flag. Any other kind hands extra to owner as a GroupListItem callback.
 * Kinds 0 and other return Unit.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class GroupDetailActions(
    val kind: Int,
    val owner: Any,
    val extra: Any,
) : () -> Any {

    /**
     * owner and extra must match kind; a wrong pairing throws ClassCastException when the action
     * runs.
     */
    private fun dismiss() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val pending = owner as MutableState<Any?>

                @Suppress("UNCHECKED_CAST")
                val dialog = extra as MutableState<Boolean>

                // The pending value is cleared first, then the dialog flag is set to true.
                pending.value = null
                dialog.value = true
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val onUiAction = owner as (GroupListItem) -> Unit
                val item = extra as GroupListItem
                onUiAction(item)
            }
        }
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> dismiss()

            1 -> {
                val listState = owner as LazyListState

                @Suppress("UNCHECKED_CAST")
                val displayCards = extra as List<GroupListItem?>

                // Item 0 of the list has no card; item i shows card i - 1
                return listState.layoutInfo.visibleItemsInfo.mapNotNull { info ->
                    if (info.index > 0 && info.index <= displayCards.size) {
                        // Null cards and cards that are not BooleanItem become null and are
                        // dropped by mapNotNull. For example, with two cards and visible rows 0, 1
                        // and 2, row 0 is skipped, row 1 reads card 0 and row 2 reads card 1.
                        displayCards[info.index - 1]?.takeIf { it is BooleanItem }
                            ?.let { card ->
                                val g = card as BooleanItem
                                // Each Separator pairs the card's flag with the row's current
                                // offset in the list layout.
                                Separator(g.flag, info.offset)
                            }
                    } else {
                        null
                    }
                }
            }

            else -> dismiss()
        }
        return Unit
    }
}
