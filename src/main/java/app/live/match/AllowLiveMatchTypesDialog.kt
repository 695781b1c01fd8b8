/*
 * Shows the allowed-match-type picker as a dialog fragment whose whole view is a Compose tree.
 * onCreateView builds a ComposeView and renders showScreen in the dark theme. It passes showScreen
 * two view models: a live view model shared across the activity and a match-types view model owned
 * by this dialog. getTheme supplies a transparent dialog overlay style.
 */
package app.live.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.theme.FenlenoTheme as ProvideFenlenoTheme
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.live.broadcaster.match.AllowLiveMatchTypesViewModel

class AllowLiveMatchTypesDialog : HiltDialogFragmentBase() {
    /**
     * Scoped to the host activity, so this dialog reads and changes the same instance the activity
     * and its other fragments use.
     */
    private val liveViewModel: jp.co.oblato.fenleno.live.LiveViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so each dialog instance gets its own state and it is cleared with
     * the fragment.
     */
    private val matchTypesViewModel: AllowLiveMatchTypesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // The composition is disposed when the fragment's view lifecycle ends, which can happen
        // before the fragment itself is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                viewLifecycleOwner))
        composeView.setContent {
            ProvideFenlenoTheme(darkTheme = true) {
                showScreen(liveViewModel = liveViewModel, matchTypesViewModel = matchTypesViewModel)
            }
        }
        return composeView
    }

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_Fenleno_Dialog_Transparent
    }

    companion object {
        /** Read by the Java handlers of the screen's controls. */
        const val CLASS_INIT = 0
    }
}
