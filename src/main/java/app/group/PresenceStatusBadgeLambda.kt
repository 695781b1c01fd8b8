/*
 * Captures the arguments of a MemberIcon call and replays them when invoked as a composable, so
 * the badge can be passed on as a parameterless composable; every invocation renders the same
 * captured values.
 */
package app.group

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.oblato.fenleno.data.entity.UserPresenceStatus

class PresenceStatusBadgeLambda(
    private val modifier: Modifier,
    private val name: String,
    private val presenceStatus: UserPresenceStatus,
    private val description: String,
    private val updatedAt: androidx.compose.ui.unit.TextUnit,
    private val content: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        MemberIcon(
            modifier,
            name,
            presenceStatus,
            description,
            updatedAt,
            content
        )
    }
}
