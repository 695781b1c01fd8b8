package app.ui.compose

import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import comment.field.ReplySendButtonIcon

/**
 * Dispatcher for multiple lambdas.
 */
class ListItemControlLambda private constructor(
    private val kind: Int,
    private val checked: Boolean,
    private val content: Function<*>?,
    private val flags: Int,
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * Kind 2 is fixed here. The enabled flag is stored in the checked field, which branch 2 passes
     * to IconButton as its enabled argument and to the send icon.
     */
    constructor(onClick: () -> Unit, enabled: Boolean, flags: Int) : this(2, enabled, onClick, flags)

    /**
     * Use kind 0 for a checkbox and 1 for a switch. Any other kind reaches the IconButton branch,
     * whose cast fails for a Boolean callback or null.
     */
    constructor(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, flags: Int, kind: Int) :
        this(kind, checked, onCheckedChange, flags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skipped only when the composer is skipping and the masked change bits read 2.
                if (changed and 0xB == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1772852612, changed, -1, "com.example.fenleno.core.ui.compose.CheckboxListItem.<anonymous> (ListItem.kt:119)")
                    }
                    // The flags expression shifts the caller's bits down by three and keeps bits 1
                    // to 6. Example: flags = 0x90 gives 0x12.
                    Checkbox(
                        checked,
                        content as ((Boolean) -> Unit)?,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        flags shr 3 and 0xE or (flags shr 3 and 0x70),
                        60,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            1 -> {
                if (changed and 0xB == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1748081057, changed, -1, "com.example.fenleno.core.ui.compose.SwitchListItem.<anonymous> (ListItem.kt:73)")
                    }
                    val onCheckedChange = content as ((Boolean) -> Unit)?
                    Switch(
                        checked,
                        onCheckedChange,
                        null,
                        null,
                        onCheckedChange != null,
                        null,
                        null,
                        composer,
                        flags shr 3 and 0xE or (flags shr 3 and 0x70),
                        108,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                if (changed and 0xB == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1126870241, changed, -1, "com.example.fenleno.group.comments.commenfield.ReplyCommentField.<anonymous> (CommentField.kt:88)")
                    }
                    // Bits 13 to 15 of flags move to 1 to 3 and bits 10 to 12 move to 7 to 9.
                    // Example: flags = 0x2000 gives 0x2 before the constant bits are added.
                    IconButton(
                        content as () -> Unit,
                        null,
                        checked,
                        null,
                        null,
                        composableLambda(composer, 684383484, true, ReplySendButtonIcon(checked)),
                        composer,
                        flags shr 12 and 0xE or (flags shr 3 and 0x380) or 0x30000,
                        26,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
