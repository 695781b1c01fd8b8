// Stand-in for the Compose "reorderable" list library (org.burnoutcrew.composereorderable), which
// the registry does not serve: the members the app calls, written from its calls. Long-pressing a
// row or dragging its handle moves the row over the list; the list reports each move and the end.
package org.burnoutcrew.reorderable

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex

/** A row of the list: its index in the list and its key. */
data class ItemPosition(val index: Int, val key: Any?)

class ReorderableLazyListState(
    val listState: LazyListState,
    private val onMove: (ItemPosition, ItemPosition) -> Unit,
    private val canDragOver: ((ItemPosition, ItemPosition) -> Boolean)?,
    private val onDragEnd: ((Int, Int) -> Unit)?,
) {
    /** Key of the row being dragged, null when none is. */
    var draggingItemKey: Any? by mutableStateOf(null)
        private set
    /** How far the dragged row is drawn from its place in the list. */
    var draggingItemOffset by mutableFloatStateOf(0f)
        private set
    private var startIndex = -1
    private var currentIndex = -1

    private fun current(): LazyListItemInfo? =
        listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == draggingItemKey }

    /** Starts dragging the row of [key] (a handle knows its row) or the row under [y]. */
    fun start(key: Any?, y: Float) {
        val info = listState.layoutInfo.visibleItemsInfo.let { rows ->
            if (key != null) rows.firstOrNull { it.key == key } else rows.firstOrNull { y.toInt() in it.offset until it.offset + it.size }
        } ?: return
        draggingItemKey = info.key
        startIndex = info.index
        currentIndex = info.index
        draggingItemOffset = 0f
    }

    fun drag(dy: Float) {
        val dragged = current() ?: return
        draggingItemOffset += dy
        val middle = dragged.offset + draggingItemOffset + dragged.size / 2
        val target = listState.layoutInfo.visibleItemsInfo.firstOrNull {
            it.key != dragged.key && middle.toInt() in it.offset until it.offset + it.size
        } ?: return
        val from = ItemPosition(dragged.index, dragged.key)
        val to = ItemPosition(target.index, target.key)
        if (canDragOver?.invoke(to, from) == false) return
        onMove(from, to)
        // The row now sits at the target's place: the offset is kept relative to it.
        draggingItemOffset += dragged.offset - target.offset
        currentIndex = target.index
    }

    fun end() {
        if (draggingItemKey != null && startIndex >= 0) onDragEnd?.invoke(startIndex, currentIndex)
        draggingItemKey = null
        draggingItemOffset = 0f
        startIndex = -1
        currentIndex = -1
    }
}

@Composable
fun rememberReorderableLazyListState(
    onMove: (ItemPosition, ItemPosition) -> Unit,
    listState: LazyListState = rememberLazyListState(),
    canDragOver: ((draggedOver: ItemPosition, dragging: ItemPosition) -> Boolean)? = null,
    onDragEnd: ((startIndex: Int, endIndex: Int) -> Unit)? = null,
): ReorderableLazyListState {
    val move by rememberUpdatedState(onMove)
    val over by rememberUpdatedState(canDragOver)
    val end by rememberUpdatedState(onDragEnd)
    return remember(listState) {
        ReorderableLazyListState(listState, { a, b -> move(a, b) }, { a, b -> over?.invoke(a, b) ?: true }, { a, b -> end?.invoke(a, b) })
    }
}

/** Long-pressing a row of the list and dragging it moves it. */
fun Modifier.reorderable(state: ReorderableLazyListState): Modifier = pointerInput(state) {
    detectDragGesturesAfterLongPress(
        onDragStart = { state.start(null, it.y) },
        onDrag = { change, amount -> change.consume(); state.drag(amount.y) },
        onDragEnd = { state.end() },
        onDragCancel = { state.end() },
    )
}

/** A drag handle inside the row of [key]: dragging it moves the row at once. */
fun Modifier.detectReorder(state: ReorderableLazyListState, key: Any?): Modifier = pointerInput(state, key) {
    detectDragGestures(
        onDragStart = { state.start(key, 0f) },
        onDrag = { change, amount -> change.consume(); state.drag(amount.y) },
        onDragEnd = { state.end() },
        onDragCancel = { state.end() },
    )
}

/** A row that follows the finger while dragged, drawn above the others. */
@Composable
fun LazyItemScope.ReorderableItem(
    state: ReorderableLazyListState,
    key: Any?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    val dragging = state.draggingItemKey == key
    val draggedModifier = if (dragging) {
        Modifier.zIndex(1f).graphicsLayer { translationY = state.draggingItemOffset }
    } else {
        Modifier
    }
    Box(modifier.then(draggedModifier)) { content(dragging) }
}
