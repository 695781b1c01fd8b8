/*
 * Replays the fragment's list visibility animation whenever the observed adapter reports a full
 * change, an insertion or a removal. Range changes and moves keep the empty default methods, so
 * they trigger nothing.
 */
package app.pelrera;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.oblato.fenleno.artistdetail.update.PelreRaFragment;

public final class PelreRaDataObserver extends RecyclerView.AdapterDataObserver {
	
	public final PelreRaFragment fragment;
	
	public PelreRaDataObserver(PelreRaFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onChanged() {
		PelreRaFragment.animateListVisibility(fragment);
	}
	
	@Override
	public final void onItemRangeInserted(int positionStart, int itemCount) {
		PelreRaFragment.animateListVisibility(fragment);
	}
	
	@Override
	public final void onItemRangeRemoved(int positionStart, int itemCount) {
		PelreRaFragment.animateListVisibility(fragment);
	}
}
