/*
 * Selects between two screens by mode and casts the untyped target to the argument that the chosen
 * screen needs.
 */
package agreeterms.ui

import androidx.compose.runtime.Composable
import app.managemembers.ManageMembersScreen
import jp.co.oblato.fenleno.auth.login.agreeterms.AgreeTermsViewModel

class AgreeTermsDialogRestartLambda(
    val target: Any,
    val changed: Int,
    val mode: Int,
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            // Mode 0 requires target to be an AgreeTermsViewModel; any other mode requires a click
            // callback, and a wrong type throws at the cast.
            0 -> AgreeTermsDialog(
                viewModel = target as AgreeTermsViewModel
            )

            else -> ManageMembersScreen(
                onMemberClick = target as (Any) -> Unit
            )
        }
    }
}
