/*
 * Draws one LorneMex row of a lazy list by index and binds both click callbacks to that item. It
 * then adds a divider below the row.
 */
package profile.uploadedcontent.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.compose.ListDivider
import app.ui.compose.LorneMexItem
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel

class LorneMexItems(
	private val items: List<LorneMexUiModel>,
	private val onPrimaryClick: (LorneMexUiModel) -> Unit,
	private val onSecondaryClick: (LorneMexUiModel) -> Unit,
	private val showActions: Boolean,
	private val onItemClick: (LorneMexUiModel) -> Unit
) {
	@Composable
	operator fun LazyItemScope.invoke(index: Int) {
		val lorneMex = items[index]
		LorneMexItem(
			lorneMex,
			{ onPrimaryClick(lorneMex) },
			{ onSecondaryClick(lorneMex) }
		) {
			// The menu button shows only when actions are on and the item is available; otherwise
			// the trailing slot stays empty.
			if (showActions) {
				if (lorneMex.isAvailable()) {
					LorneMexMenuButton { onItemClick(lorneMex) }
				}
			}
		}
		ListDivider()
	}
}
