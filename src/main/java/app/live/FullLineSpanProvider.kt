/*
 * Builds the span for a lazy grid item that equals the line's full span, so the item fills a whole
 * row by itself.
 */
package app.live

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.jvm.internal.Lambda

/** `{ scope -> GridItemSpan(maxLineSpan) }` full-line span builder. */
object FullLineSpanProvider : Lambda<GridItemSpan>(1), (LazyGridItemSpanScope) -> GridItemSpan {
  override operator fun invoke(scope: LazyGridItemSpanScope): GridItemSpan =
      GridItemSpan(scope.maxLineSpan)
}
