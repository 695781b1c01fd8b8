package dalnobex

import androidx.recyclerview.widget.LinearLayoutManager

/** Posted after a layout pass: scrolls the BGM list so the item at [position] comes into view. */
class EpoxyItemDalnoBexHeaderBinding(
    private val layoutManager: LinearLayoutManager,
    private val position: Int,
    @Suppress("unused") private val kind: Int,
) : Runnable {
    override fun run() = layoutManager.scrollToPosition(position)
}
