/*
 * Grid item that draws a section's header at full width, passing the section title, which falls
 * back to the segment label when blank.
 */
package app.live

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun LazyGridItemScope.SegmentGridItem(section: Section) {
    SectionHeader(segment = section.segment, modifier = Modifier.fillMaxWidth(), title = section.title)
}
