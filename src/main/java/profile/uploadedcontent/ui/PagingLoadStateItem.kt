/*
 * Keeps a paging load state and its retry callback, and draws both as the list's loading footer.
 */
package profile.uploadedcontent.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.compose.LoadingFooter
import jp.co.oblato.fenleno.data.entity.PagingLoadState

class PagingLoadStateItem(
	private val loadState: PagingLoadState,
	private val onRetry: () -> Unit
) {
	@Composable
	fun LazyItemScope.Content() = LoadingFooter(loadState, onRetry)
}
