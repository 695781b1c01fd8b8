/*
 * Loads the next page of groups once the last visible row comes within five of the end. This
 * happens only while uiState reports SUCCESS, so scrolling during other load states fires nothing.
 */
package app.profile.group

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState

class UserGroupsScrollListener(
    val fragment: UserGroupsFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Any other layout manager type throws ClassCastException.
        val recyclerViewChecked = recyclerView.layoutManager as LinearLayoutManager
        val itemCount = recyclerViewChecked.itemCount
        val lastVisibleItem = recyclerViewChecked.findLastVisibleItemPosition()
        val viewModel = this.fragment.viewModel
        val uiState = viewModel.uiState.value
        if (uiState?.loadState == LoadState.SUCCESS) {
            // 末尾から5件以内まで表示されたら次のページを読み込む
            if (lastVisibleItem + 5 >= itemCount) {
                viewModel.loadNextPage()
            }
        }
    }
}
