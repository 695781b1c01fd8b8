package app.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ItemViewHolder
import app.ui.UrlOpener
import jp.co.oblato.fenleno.data.entity.response.Banner

class BannerAdapter(banners: List<Banner>) : RecyclerView.Adapter<ItemViewHolder>() {
    // Pads the list with the last and the first banner so the pager can loop.
    private val banners = if (banners.size > 1) {
        val l = banners + listOf(banners.first())
        // For banners A, B, C this yields C, A, B, C, A; a single banner or an empty list stays
        // unpadded.
        listOf(banners.last()) + l
    } else {
        banners
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder always creates a BannerImageView.
        val v = holder.itemView as BannerImageView
        val banner = banners[position % banners.size]
        v.setBanner(banner)
        v.setOnClickListener { UrlOpener.openUrl(v.context, banner.url, null) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(BannerImageView(parent.context))
    }

    override fun getItemCount(): Int {
        return banners.size
    }
}
