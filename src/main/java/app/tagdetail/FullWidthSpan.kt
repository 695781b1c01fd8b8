/*
 * Lets a lazy-grid item take maxLineSpan cells, so it fills its entire row.
 */
package app.tagdetail

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal val FullWidthSpan: (LazyGridItemSpanScope.() -> GridItemSpan) =
    { GridItemSpan(maxLineSpan) }
