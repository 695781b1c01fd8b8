/*
 * Requests the next artist page as the list is scrolled near its end. It does so only while the
 * fragment's view model reports SUCCESS, so no request fires while a load is running.
 */
package app.pelrera

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.artistdetail.update.PelreRaFragment
import jp.co.oblato.fenleno.data.entity.LoadState

class ArtistListScrollListener(
  private val fragment: PelreRaFragment
) : RecyclerView.OnScrollListener() {

  override fun onScrolled(
    recyclerView: RecyclerView,
    dx: Int,
    dy: Int
  ) {
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    val itemCount = layoutManager.itemCount
    // This is the position of the last visible item, not a count. With 40 items and position 35,
    // 35 + 5 >= 40, so the next page is requested.
    val visibleCount = layoutManager.findLastVisibleItemPosition()

    val viewModel = fragment.viewModel
    if (viewModel.loadState == LoadState.SUCCESS) {
      // Request the next page once the last visible item is within 5 items of the end
      if (visibleCount + 5 >= itemCount) {
        viewModel.loadNextPage()
      }
    }
  }
}
