/*
 * Captures the arguments of ExpandableText and replays the call when Compose invokes it with a
 * Composer.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class GroupDetailTextLambda(
    private val text: String,
    private val modifier: Modifier?,
    private val textStyleKey: TextStyle,
    private val color: Long,
    private val flags: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {

    /**
     * p2 is ignored. Bit 0 of the stored changed flags is set to force the call, and defaultFlags
     * is passed on as given.
     */
    override fun invoke(c: Composer?, p2: Int) {
        val composer = c

        jp.co.oblato.fenleno.group.detail.ExpandableText(
            text,
            modifier,
            textStyleKey,
            color,
            flags,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
