/*
 * Triggers loading of the next history page from the view model as the user scrolls near the end
 * of the list.
 */
package brireto

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.giftpointhistory.BrireToHistoriesActivity

class BrireToHistoriesScrollListener(val activity: BrireToHistoriesActivity) : RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    val totalItemCount = layoutManager.itemCount
    // Example: with 20 items and position 15 as the last visible one, 15 + 5 >= 20 holds, so the
    // next page loads.
    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

    with(activity.viewModel) {
      // Returns early unless the last load succeeded, so scrolling during a load starts no
      // overlapping request.
      if (loadState != LoadState.SUCCESS) return
      // Request the next page once the last visible item is within 5 of the end
      if (lastVisibleItemPosition + 5 >= totalItemCount) loadNextPage()
    }
  }
}
