/*
 * Shows the live archive detail screen in the app theme; back closes the activity, while edit
 * first returns RESULT_OK with the activity's own intent.
 */
package app.garrozo

import android.app.Activity
import androidx.compose.runtime.Composable
import app.theme.FenlenoTheme as AppTheme
import jp.co.oblato.fenleno.lornemex.detail.LorneMexDetailActivity
import screens.LiveArchiveDetailScreen

@Composable
fun LorneMexDetailActivity.LorneMexDetailContent() {
    AppTheme {
        LiveArchiveDetailScreen(
            coreNavigator = coreNavigator,
            onNavigateBack = { finish() },
            onEdit = {
                setResult(Activity.RESULT_OK, intent)
                finish()
            },
        )
    }
}
