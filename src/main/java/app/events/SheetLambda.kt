/*
 * Stores up to four untyped arguments, two one-argument callbacks and a flags value, and replays
 * them into one of three composables when invoked with a Composer. Each public constructor fixes
 * the variant (0 for the bottom sheet, 1 for the group detail route, 2 for the group list) and
 * places its arguments into the shared slots in its own order. invoke reads the slots back, casts
 * each to the type its variant placed there, and restores the callee's parameter order. Every
 * branch passes updateChangedFlags(flags or 1), and the changed argument is not read.
 */
package app.events

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.groups.GroupList
import app.groups.GroupsUiState
import app.settings.BottomSheetHost
import jp.co.oblato.fenleno.group.detail.GroupDetailComposables2
import kotlin.jvm.internal.Lambda

// Restart lambda shared by three composables; `variant` is set by the chosen constructor.
class SheetLambda private constructor(
    val variant: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val onFirst: Function1<Any?, Unit>,
    val onSecond: Function1<Any?, Unit>,
    val flags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /**
     * Slots follow parameter order: scope, entry, sheet state, holder.
     */
    constructor(
        scope: ColumnScope,
        entry: NavBackStackEntry,
        state: ModalBottomSheetState,
        holder: SaveableStateHolder,
        onFirst: Function1<Any?, Unit>,
        onSecond: Function1<Any?, Unit>,
        flags: Int,
    ) : this(0, scope, entry, state, holder, onFirst, onSecond, flags)

    /**
     * The controller goes into the first slot and the entry into the second, the reverse of the
     * parameter order. The Uri callback and the action take the third and fourth slots.
     */
    constructor(
        entry: NavBackStackEntry,
        controller: NavController,
        onFirst: Function1<Any?, Unit>,
        onSecond: Function1<Any?, Unit>,
        onThird: Function1<android.net.Uri, Unit>,
        onAction: Function0<Unit>,
        flags: Int,
    ) : this(1, controller, entry, onThird, onAction, onFirst, onSecond, flags)

    /**
     * The two one-argument callbacks sit between the second and third actions in the parameters
     * but go to the dedicated callback fields, so the third action lands in the fourth slot.
     */
    constructor(
        state: GroupsUiState,
        onFirstAction: Function0<Unit>,
        onSecondAction: Function0<Unit>,
        onFirst: Function1<Any?, Unit>,
        onSecond: Function1<Any?, Unit>,
        onThirdAction: Function0<Unit>,
        flags: Int,
    ) : this(2, state, onFirstAction, onSecondAction, onThirdAction, onFirst, onSecond, flags)

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Only the three constructors call the private one, so variant is always 0, 1 or 2, and
        // the else branch serves exactly variant 2.
        when (variant) {
            0 -> {
                first as ColumnScope
                second as NavBackStackEntry
                third as ModalBottomSheetState
                fourth as SaveableStateHolder
                BottomSheetHost.sheetContent(
                    first,
                    second,
                    third,
                    fourth,
                    onFirst,
                    onSecond,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
            1 -> {
                first as NavController
                // Entry and controller are swapped back here, so the route receives the entry
                // first even though the controller was stored first.
                GroupDetailComposables2.groupDetailRoute(
                    second as NavBackStackEntry,
                    first,
                    onFirst,
                    onSecond,
                    third as Function1<android.net.Uri, Unit>,
                    fourth as Function0<Unit>,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
            else -> {
                first as GroupsUiState
                // Argument order matches the constructor: state, the first and second actions, the
                // two callbacks, then the third action taken from the fourth slot.
                GroupList(
                    first,
                    second as Function0<Unit>,
                    third as Function0<Unit>,
                    onFirst,
                    onSecond,
                    fourth as Function0<Unit>,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
        }
    }
}
