/*
 * Builds the edit-tags screen for an activity: inside the app theme, a scaffold with a gradient
 * top bar titled by the edit_tags string and a body from editTagsScaffoldContent.
 */
package app.edittags

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.theme.FenlenoTheme
import app.ui.compose.GradientAppBar
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.edittags.EditTagsActivity

fun editTagsContent(activity: EditTagsActivity): @Composable () -> Unit = {
    FenlenoTheme {
        Scaffold(
            topBar = {
                GradientAppBar(
                    title = stringResource(R.string.edit_tags),
                    onNavigationClick = remember(activity) {
                        // Remembered per activity, so recompositions reuse one callback; tapping
                        // navigation finishes the activity.
                        TagActionRef(activity, TagActionRef.ActionType.ACTION)
                    },
                )
            },
            content = editTagsScaffoldContent(activity),
        )
    }
}
