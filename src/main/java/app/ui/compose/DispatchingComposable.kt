/*
 * Keeps every argument of one AllowLiveMatchTypeRow call so the row can be called again later,
 * with the same values, through whatever composer it is handed.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.live.startlive.AllowLiveMatchTypeRowKt
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType

/** Recomposes AllowLiveMatchTypeRow with the arguments of its last composition. */
class DispatchingComposable(
    private val types: List<*>,
    private val current: AllowLiveMatchType?,
    private val onChange: Function1<*, *>,
    private val modifier: Modifier,
    private val paddingValues: PaddingValues,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The stored change mask goes on with its lowest bit set (4 becomes 5), and the mask
        // passed to invoke is not used.
        AllowLiveMatchTypeRowKt.AllowLiveMatchTypeRow(types, current, onChange, modifier, paddingValues, composer, changed or 1, defaults)
    }
}
