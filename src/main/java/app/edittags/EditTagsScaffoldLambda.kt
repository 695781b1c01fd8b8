package app.edittags

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.wrap.SwitchingCallback
import jp.co.oblato.fenleno.edittags.EditTagsActivity

/**
 * The body is padded by the scaffold's insets. Updated tags are returned as the activity's result
 * before it finishes.
 */
fun editTagsScaffoldContent(activity: EditTagsActivity): @Composable (PaddingValues) -> Unit = { paddingValues ->
    val onFinish = remember(activity) { { tags: List<String> -> SwitchingCallback(activity, 22).invoke(tags); Unit } }
    EditTagsScreen(onFinish, Modifier.fillMaxSize().padding(paddingValues))
}
