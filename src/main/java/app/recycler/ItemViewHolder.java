/*
 * RecyclerView holder whose item view is a single BannerImageView, passed straight to the base
 * constructor.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.home.BannerImageView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(BannerImageView bannerImageView) {
        super(bannerImageView);
    }
}
