/*
 * Stacks one Choice per entry of items in a full-width column, top-aligned, passing each entry's
 * type value, whether it is the selection, and a click callback carrying that entry.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun <T> AlertDialogContent(
    items: List<T>,
    itemType: (T?) -> Int,
    selection: T?,
    onItemClick: (T?) -> Unit,
) {
    Column (
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        content = {
            for (item in items) {
                // Selection is decided by ==, so equals rules and every entry equal to selection
                // is marked.
                Choice (itemType(item), item == selection, { onItemClick.invoke(item) }, Modifier.fillMaxWidth())
            }
        },
    )
}
