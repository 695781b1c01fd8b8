package live.ui

import androidx.compose.runtime.Composable
import app.theme.FenlenoTheme as ProvideFenlenoTheme
import jp.co.oblato.fenleno.home.live.LivesActivity

// Content set in LivesActivity.onCreate: kind 0 shows the lives screen, any other kind wraps it in the theme
class LivesScreenLambda(private val kind: Int, private val resId: Int, private val activity: LivesActivity, private val title: String?) {
  @Composable
  fun invoke() {
    // A non-zero kind recurses exactly once with kind 0, inside ProvideFenlenoTheme.
    when (kind) {
      0 -> LivesScreen(resId, activity.viewModel, title, LivesActionRef(0, activity), LiveClickRef(activity))
      else -> ProvideFenlenoTheme { LivesScreenLambda(0, resId, activity, title).invoke() }
    }
  }
}
