package live.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Lets a grid item span the whole line
object MaxLineSpanProvider : (LazyGridItemSpanScope) -> GridItemSpan { override fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(scope.maxLineSpan) }
