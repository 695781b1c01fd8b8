/*
 * Shows a list of BGM song models in a RecyclerView, one data-bound item_bgm_song row per entry.
 * onCreateViewHolder inflates the row and wraps it in a SongViewHolder that remembers this
 * adapter. onBindViewHolder then sets the song at that position and this adapter's handler as the
 * row's variables. The adapter reads the list it was given directly, so getItemCount and binding
 * follow that list as it currently stands.
 */
package dalnobex;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding4.BgmSongBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.BGMSongUiModel;

public final class BgmSongAdapter extends RecyclerView.Adapter {
    public final List<BGMSongUiModel> songs;
    public final LiveSongHandler handler;
    public Integer selectedIndex;
    public Integer previousIndex;
    public Integer hoverIndex;
    public Integer pendingIndex;

    public BgmSongAdapter(ArrayList<BGMSongUiModel> songs, LiveSongHandler handler) {
        this.songs = songs;
        this.handler = handler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns SongViewHolder instances; any
        // other holder type would throw ClassCastException here.
        SongViewHolder viewHolder = (SongViewHolder)holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        BGMSongUiModel song = this.songs.get(position);
        Intrinsics.checkNotNullParameter(song, "song");
        BgmSongBaseBinding binding = viewHolder.binding;
        binding.setSong(song);
        // The holder's adapter is this adapter, so every row gets the same handler.
        binding.setViewModel(viewHolder.adapter.handler);
        // Applies the new variables at once, so a recycled row shows its new song in this pass
        // instead of after the next frame.
        binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = BgmSongBaseBinding.LAYOUT_ID;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // attachToParent is false because RecyclerView attaches the row view itself.
        BgmSongBaseBinding binding = (BgmSongBaseBinding)DataBindingUtil.inflate(inflater, R.layout.item_bgm_song, parent, false, defaultComponent);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new SongViewHolder(this, binding);
    }

    @Override
    public final int getItemCount() {
        return this.songs.size();
    }

}
