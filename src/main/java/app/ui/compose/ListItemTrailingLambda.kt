/*
 * Wraps one stored two-argument function as a (Composer, Int) -> Unit slot, with kind choosing
 * which three-bit field of flags goes with it. On invoke it either skips the group or, between
 * trace events, passes that field, the function and the composer to n_2.z.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Dispatches the composable slot lambdas used by ListItem composables.
 */
class ListItemTrailingLambda(
    private val content: kotlin.jvm.functions.Function2<*, *, *>,
    private val flags: Int,
    private val kind: Int,
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // All three kinds use the same skip test: changed and 0xB must equal 2 while the
                // composer is skipping. So changed 6 can skip and changed 7 composes.
                if (changed and 0xB == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1591834000, changed, -1, "com.example.fenleno.core.ui.compose.ListItem.<anonymous>.<anonymous>.<anonymous> (ListItem.kt:197)")
                    }
                    // Kind 0 reads bits 16 to 18 of flags. For flags 0x38000, shr 15 gives 7 and
                    // masking with 0xE gives 6.
                    if (android.support.v4.media.n_2.z(flags shr 15 and 0xE, content, composer)) {
                        traceEventEnd()
                    }
                }
            }
            1 -> {
                if (changed and 0xB == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1476433291, changed, -1, "com.example.fenleno.core.ui.compose.ListItem.<anonymous>.<anonymous>.<anonymous> (ListItem.kt:204)")
                    }
                    // Kind 1 masks flags without shifting, so flags 7 yields 6.
                    if (android.support.v4.media.n_2.z(flags and 0xE, content, composer)) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                if (changed and 0xB == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-356515847, changed, -1, "com.example.fenleno.core.ui.compose.ListItem.<anonymous>.<anonymous>.<anonymous> (ListItem.kt:211)")
                    }
                    // Any other kind shifts by 12, reading bits 13 to 15 of flags.
                    if (android.support.v4.media.n_2.z(flags shr 12 and 0xE, content, composer)) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
