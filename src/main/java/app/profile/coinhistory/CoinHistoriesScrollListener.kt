/*
 * Triggers paging for the coin history list as the user scrolls near its end. It requests more
 * only while the view model's load state is SUCCESS, which both load paths set when they finish.
 */
package app.profile.coinhistory

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.coinhistory.CoinHistoriesActivity

public class CoinHistoriesScrollListener(private val activity: CoinHistoriesActivity) : RecyclerView.OnScrollListener() {
  public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    // The cast throws ClassCastException if the list uses another layout manager.
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    val itemCount = layoutManager.itemCount
    // With 20 items and position 15 the last one visible, 15 + 5 >= 20 triggers loadMore.
    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
    val viewModel = activity.viewModel
    // Loads the next page once the list is scrolled to within five items of its end.
    if ((viewModel.loadState == LoadState.SUCCESS) && (lastVisibleItemPosition + 5 >= itemCount)) viewModel.loadMore()
  }
}
