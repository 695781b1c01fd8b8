package app.edittags

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import jp.co.oblato.fenleno.edittags.EditTagsActivity

/**
 * The body is padded by the scaffold's insets. The back callback ignores its argument and finishes
 * the activity.
 */
fun editTagsScaffoldContent(activity: EditTagsActivity): @Composable (PaddingValues) -> Unit = { paddingValues ->
    val onFinish = remember(activity) { { _: Any? -> activity.finish() } }
    EditTagsScreen(Modifier.fillMaxSize().padding(paddingValues), 0, onFinish)
}
