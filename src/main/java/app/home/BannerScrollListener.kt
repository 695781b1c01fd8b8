/*
 * Keeps the padded banner list looping: when a padding copy at either end becomes fully visible,
 * the pager jumps instantly to the real item it copies.
 */
package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BannerScrollListener(private val owner: BannerPager) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val itemCount = owner.adapter?.itemCount
        if (itemCount != null && itemCount > 1) {
            // Jumps from a padding item to the real item it copies.
            val firstCompletelyVisibleItemPosition =
                (owner.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            // For example, 3 banners give 5 items: position 4 copies the banner at position 1, and
            // position 0 copies the one at position 3.
            if (firstCompletelyVisibleItemPosition == itemCount - 1) {
                recyclerView.scrollToPosition(1)
            } else if (firstCompletelyVisibleItemPosition == 0) {
                recyclerView.scrollToPosition(itemCount - 2)
            }
        }
    }
}
