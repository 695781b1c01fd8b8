/*
 * Keeps a row's FollowUserBinding so that binding code can set its fields; its root is the
 * holder's item view.
 */
package app.pelrera;

import androidx.recyclerview.widget.RecyclerView;

import app.artist.binding.FollowUserBinding;

public final class ArtistSelectedViewHolder extends RecyclerView.ViewHolder {
	
	public final FollowUserBinding binding;
	
	public ArtistSelectedViewHolder(FollowUserBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}
}
