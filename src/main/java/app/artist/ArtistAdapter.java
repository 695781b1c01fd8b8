/*
 * Feeds a RecyclerView from a list of Artist items, one row per item. onCreateViewHolder inflates
 * an item_circle_image data binding and wraps it in a CircleImageViewHolder. onBindViewHolder
 * writes the item's image URL and name into that binding and attaches a ClickDispatcher holding
 * the adapter and the item. The list is read on each count and bind rather than copied, so its
 * size and order at that moment decide what is shown.
 */
package app.artist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.artistlist.ArtistListHandler;
import app.binding.user.UserRowBindingBase;
import kotlin.jvm.internal.Intrinsics;

import clicks.ClickDispatcher;

import java.util.List;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.Artist;

public final class ArtistAdapter extends RecyclerView.Adapter {

	public final List artists;
	public final ArtistListHandler listener;

	public ArtistAdapter(List artists, ArtistListHandler listener) {
		Intrinsics.checkNotNullParameter(artists, "artists");
		Intrinsics.checkNotNullParameter(listener, "listener");
		this.artists = artists;
		this.listener = listener;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Holders only come from onCreateViewHolder below, which builds nothing but
		// CircleImageViewHolder, so this cast holds.
		CircleImageViewHolder viewHolder = (CircleImageViewHolder) holder;
		Intrinsics.checkNotNullParameter(viewHolder, "holder");
		Artist item = (Artist) artists.get(position);
		UserRowBindingBase binding = viewHolder.binding;
		binding.setTitle(item.getImageUrl());
		binding.setSubtitle(item.getName());
		binding.getRoot().setOnClickListener(new ClickDispatcher(3, this, item));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// attachToRoot is false because the RecyclerView adds the row view to itself.
		UserRowBindingBase binding = DataBindingUtil.inflate(
			LayoutInflater.from(parent.getContext()), R.layout.item_circle_image, parent, false,
			DataBindingUtil.getDefaultComponent());
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
		return new CircleImageViewHolder(binding);
	}

	@Override
	public final int getItemCount() {
		return artists.size();
	}
}
