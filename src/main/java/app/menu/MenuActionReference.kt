/*
 * Runs one of four menu actions chosen by caseIndex. Case 0 works on a MenuViewModel and either
 * starts the login coroutine or flags the playlist to open. Every other case casts receiver to
 * MenuSheetFragment, so the receiver's class has to match the index.
 */
package app.menu

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.core.ui.common.menu.MenuViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.subscription.SubscriptionDialogFragment

/** Bound menu actions of [MenuViewModel] (case 0) and [MenuSheetFragment] (other cases). */
@Suppress("UNCHECKED_CAST")
class MenuActionReference(
    private val receiver: Any,
    private val caseIndex: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val menu = receiver as MenuViewModel
                val menuState = menu.menuState
                // The safe cast makes the click do nothing unless the menu is showing a playback
                // state.
                val chevron = menuState as? MoviePlaybackState
                if (chevron != null) {
                    // Logged-out users get the login flow instead. Setting addToPlaylistEvent to
                    // Unit signals the playlist to open.
                    if (!menu.accountRepository.isLoggedIn) {
                        // MenuLoginCoroutine is cast to a suspend block and runs in
                        // viewModelScope.
                        menu.viewModelScope.launch(
                            block = MenuLoginCoroutine(menu, null) as suspend CoroutineScope.() -> Unit,
                        )
                    } else {
                        // copy keeps every other field of the playback state.
                        menu.menuState = chevron.copy(addToPlaylistEvent = Unit)
                    }
                }
            }
            1 -> {
                val fragment = receiver as MenuSheetFragment
                // The coroutine runs in the fragment's lifecycleScope and is cancelled with that
                // lifecycle.
                fragment.lifecycleScope.launch { fragment.loginForJalveVel() }
            }
            2 -> {
                val fragment = receiver as MenuSheetFragment
                val childFragmentManager = fragment.childFragmentManager
                val dialog = SubscriptionDialogFragment()
                // The mode travels in the fragment arguments under "ARG_KEY_MODE".
                dialog.arguments = bundleOf("ARG_KEY_MODE" to SubscriptionDialogFragment.Mode.MOVIE_EXPORT)
                // The class name serves as the fragment tag in the child fragment manager.
                dialog.show(childFragmentManager, SubscriptionDialogFragment::class.java.name)
            }
            else -> {
                (receiver as MenuSheetFragment).dismiss()
            }
        }
    }
}
