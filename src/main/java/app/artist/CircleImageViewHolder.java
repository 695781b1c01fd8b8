/*
 * Keeps one inflated row binding so a bind can reach its views, with the binding's root serving as
 * the item view.
 */
package app.artist;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.user.UserRowBindingBase;

public final class CircleImageViewHolder extends RecyclerView.ViewHolder {

	public final UserRowBindingBase binding;

	public CircleImageViewHolder(UserRowBindingBase binding) {
		super(binding.getRoot());
		this.binding = binding;
	}
}
