package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState

/**
 * Tells whether a list is within 10 items of its end (kind 0) or of its start (other kinds).
 */
class NearListEndCheck(
    private val listState: LazyListState,
    private val kind: Int,
) : kotlin.jvm.functions.Function0<Boolean> {
    override fun invoke(): Boolean {
        when (kind) {
            0 -> {
                val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                // False while nothing is laid out. Example: 50 items with last visible index 40
                // gives 10, so true; index 39 gives 11, so false.
                return lastVisible != null &&
                    listState.layoutInfo.totalItemsCount - lastVisible.index <= 10
            }
            else -> {
                val firstVisible = listState.layoutInfo.visibleItemsInfo.firstOrNull()
                // The bound here is strict: first visible index 9 is true, 10 is false; no visible
                // items gives false.
                return firstVisible?.let { it.index < 10 } ?: false
            }
        }
    }
}
