// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.menu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.group.deleteButton
import app.group.startLiveButton
import kotlin.jvm.internal.Lambda

// Restart body of a button composable: `kind` selects the button that is called again.
class ActionLambda private constructor(
    val kind: Int,
    val content: () -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Public entry point that takes `kind` last and forwards it to the private constructor. The
     * content, modifier and both flag words are captured once and replayed unchanged on every
     * restart.
     */
    constructor(
        content: () -> Unit,
        modifier: Modifier,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int,
    ) : this(kind, content, modifier, changedFlags, defaultFlags)

    /**
     * The `changed` argument from the caller is not read. Each branch instead rebuilds its flags
     * from the stored `changedFlags` with bit 0 set, which the Compose runtime treats as a forced
     * call. It passes them through `updateChangedFlags` and hands `defaultFlags` on as stored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only 0 through 6 are matched explicitly, so any other value, negative ones included,
        // restarts `startLiveButton`.
        when (kind) {
            0 -> copyUrlButton(
                content,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            1 -> reportButton(
                content,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            2 -> shareWithAppsButton(
                content,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            3 -> shareWithFacebookButton(
                content,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            4 -> shareWithTwitterButton(
                content,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            5 -> singButton(
                content,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            // Kind 6 calls a button from the group package rather than a function in this package.
            6 -> deleteButton(
                content,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            else -> startLiveButton(
                content,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
        }
    }
}
