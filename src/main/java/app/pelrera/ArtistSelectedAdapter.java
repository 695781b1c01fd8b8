/*
 * Shows the selected artists in a RecyclerView: each entry of items becomes one
 * item_artist_update_selected row, with the artist's image URL and name bound. Callers edit items
 * directly, so each edit needs a notify call on the adapter, as the row click handler does with
 * notifyDataSetChanged.
 */
package app.pelrera;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.artist.binding.FollowUserBinding;
import clicks.ClickDispatcher;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.Artist;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the list of selected artists.
 */
public final class ArtistSelectedAdapter extends RecyclerView.Adapter {
	
	public final ArtistItemListener listener;
	/**
	 * Starts empty; its order is the display order and its size is the item count.
	 */
	public final ArrayList<Artist> items;
	
	public ArtistSelectedAdapter(ArtistItemListener listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		this.listener = listener;
		this.items = new ArrayList<>();
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		
		ArtistSelectedViewHolder holder = (ArtistSelectedViewHolder) viewHolder;
		Intrinsics.checkNotNullParameter(holder, "holder");
		// Position i indexes items directly, so it is valid only while items matches what the
		// adapter last reported.
		final Artist artist = items.get(i);
		String imageUrl = artist.getImageUrl();
		FollowUserBinding followUserBinding = holder.binding;
		followUserBinding.setImageUrl(imageUrl);
		followUserBinding.setUserName(artist.getName());
		// The listener is rebuilt on every bind, so a recycled row is tied to the artist now at
		// its position.
		followUserBinding.getRoot().setOnClickListener(new ClickDispatcher(1, this, artist));
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		
		Intrinsics.checkNotNullParameter(viewGroup, "parent");
		LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
		int bindingOption = FollowUserBinding.DEFAULT_BINDING_OPTION;
		DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
		// attachToParent is false because RecyclerView attaches the row itself.
		FollowUserBinding followUserBinding = (FollowUserBinding)
				DataBindingUtil.inflate(layoutInflaterFrom,
						R.layout.item_artist_update_selected, viewGroup, false,
						dataBindingComponent);
		Intrinsics.checkNotNullExpressionValue(followUserBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
		return new ArtistSelectedViewHolder(followUserBinding);
	}
	
	@Override
	public final int getItemCount() {
		return items.size();
	}
}
