/*
 * Row holder for BgmSongAdapter that keeps the row's binding and the adapter that created it, so
 * binding can reach the adapter's handler.
 */
package dalnobex;

import androidx.recyclerview.widget.RecyclerView;

import app.binding4.BgmSongBaseBinding;

public final class SongViewHolder extends RecyclerView.ViewHolder {
    public final BgmSongAdapter adapter;
    public final BgmSongBaseBinding binding;

    public SongViewHolder(BgmSongAdapter adapter, BgmSongBaseBinding binding) {
        // The binding's root view becomes the holder's item view.
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
