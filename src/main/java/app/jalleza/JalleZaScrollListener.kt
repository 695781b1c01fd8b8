/*
 * Requests the next badge page while the user scrolls near the end of a list laid out by a
 * LinearLayoutManager.
 */
package app.jalleza

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.editprofile.jalleza.JalleZaFragment

class JalleZaScrollListener(
    val fragment: JalleZaFragment
)
    : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        // 最後尾に表示されている position を取得
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // 読み込み状態が終わったものかつ、最後尾付近にまだ読み込んでないアイテムがあるか判定
        val viewModel = fragment.viewModel
        // Loading starts only after a successful load and once the last visible item is within 5
        // of the end: with 40 items, position 35 gives 40 >= 40 and loads, while 34 does not.
        if (viewModel.loadState == LoadState.SUCCESS &&
            lastVisibleItemPosition + 5 >= totalItemCount
        )
        {
            // 次のページを読み込む
            viewModel.loadNextBadges()
        }
    }
}
