/*
 * Renders the agreement dialog for a fragment's view model, and the mode value decides whether it
 * is wrapped in FenlenoTheme.
 */
package agreeterms.ui

import androidx.compose.runtime.Composable
import app.theme.FenlenoTheme
import jp.co.oblato.fenleno.auth.login.agreeterms.AgreeTermsDialogFragment

class AgreeTermsDialogContentLambda(
    val fragment: AgreeTermsDialogFragment,
    val mode: Int,
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            // A non-zero mode adds the theme and then renders through mode 0, so it recurses only
            // one level.
            0 -> AgreeTermsDialog(viewModel = fragment.viewModel)
            else -> FenlenoTheme(false) {
                AgreeTermsDialogContentLambda(
                    fragment,
                    0
                ).invoke()
            }
        }
    }
}
