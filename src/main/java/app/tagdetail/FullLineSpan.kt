/*
 * Gives lazy-grid items a span covering the whole line; with three columns, maxLineSpan is 3.
 */
package app.tagdetail

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal val FullLineSpan: (LazyGridItemSpanScope.() -> GridItemSpan) =
    { GridItemSpan(maxLineSpan) }
