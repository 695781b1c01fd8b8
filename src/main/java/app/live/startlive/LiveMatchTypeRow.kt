package app.live.startlive

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType

/**
 * The items of AllowLiveMatchTypeRow's lazy row: one chip a match type, the current one selected;
 * a tap hands the type to onChange.
 */
class LiveMatchTypeRow(
    private val types: List<*>,
    private val current: AllowLiveMatchType?,
    private val onChange: (AllowLiveMatchType) -> Unit,
    private val changed: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(types.size) { index ->
            val type = types[index] as AllowLiveMatchType
            FilterChip(selected = type == current, onClick = { onChange(type) }, label = { Text(stringResource(type.labelResId)) })
        }
    }
}
