/*
 * A Navigation-component navigator with EventDetailIcons destinations that holds the
 * ModalBottomSheetState for a sheet. navigate and popBackStack pass entries to the attached
 * NavigatorState with transitions, and the sheet's content lambda hands this navigator to
 * ScreenContentLambda with kind 0.
 */
package app.events

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

/**
 * ModalBottomSheetState を使って BottomSheet のナビゲーションを行う Navigator
 */
@Navigator.Name("BottomSheetNavigator")
class BottomSheetNavigator(
    val sheetState: ModalBottomSheetState,
) : Navigator<EventDetailIcons>() {

    /**
     * Starts false and becomes true in onAttach.
     */
    val visible = mutableStateOf(false)
    val content: @Composable ColumnScope.() -> Unit = {
        ScreenContentLambda(this@BottomSheetNavigator, 0).sheetContent(this)
    }

    // シートのコンテンツから protected な state を参照するためのアクセサ
    internal val navigatorState: NavigatorState
        get() = state

    /**
     * Each destination is built with an empty content lambda.
     */
    override fun createDestination(): EventDetailIcons =
        EventDetailIcons(this) {}

    /**
     * The base call runs first so that state, and with it navigatorState, is set before visible
     * turns true.
     */
    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        visible.value = true
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Extras?,
    ) {
        // Entries are pushed in list order, so the last entry in the list ends up on top.
        entries.forEach { entry ->
            state.pushWithTransition(entry)
        }
    }
}
