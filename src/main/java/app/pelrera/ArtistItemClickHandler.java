/*
 * Handles a tap on an artist row by adding it to or removing it from the fragment's selection,
 * keeping the adapter's list and the view model's artists LiveData in step. A row already held is
 * removed from both. A new row is added only while fewer than five are held, and every row's state
 * is then recomputed. Unless the cap makes it return early, it ends by refreshing the adapter and
 * calling the view model's toggleSelection.
 */
package app.pelrera;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.oblato.fenleno.artistdetail.update.PelreRaFragment;
import pelrera.ArtistItemCallback;
import jp.co.oblato.fenleno.artistdetail.update.PelreRaViewModel;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.Artist;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistItemClickHandler implements ArtistItemCallback {
	
	public final PelreRaFragment fragment;
	
	public ArtistItemClickHandler(PelreRaFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void toggleSelection(PelreRaItem artistItem, View view) {
		Intrinsics.checkNotNullParameter(artistItem, "artistItem");
		Intrinsics.checkNotNullParameter(view, "view");
		PelreRaFragment fragment = this.fragment;
		ArtistSelectedAdapter adapter = fragment.adapter;
		
		// Check whether the artist is already among the selected ones
		ArrayList<Artist> items = adapter.items;
		// Membership is matched by id, not by object equality, and the scan runs to the end of the
		// list.
		boolean exists = false;
		int index = 0;
		for (Artist artist : items) {
			int currentIndex = index++;
			if (currentIndex < 0) {
				CollectionsKt.throwIndexOverflow();
				throw null;
			}
			Artist it = artist;
			if (artistItem.artist.getId() == it.getId()) {
				exists = true;
			}
		}
		
		if (!exists) {
			// At five selections the tap is ignored: nothing is refreshed or toggled.
			if (items.size() < 5) {
				items.add(artistItem.artist);
				PelreRaViewModel viewModel = fragment.getViewModel();
				Artist newArtist = artistItem.artist;
				viewModel.getClass();
				Intrinsics.checkNotNullParameter(newArtist, "artist");
				
				MutableLiveData artistsLiveData = viewModel.artistsLiveData;
				List currentArtists = (List) artistsLiveData.getValue();
				if (currentArtists == null) {
					currentArtists = CollectionsKt.emptyList();
				}
				
				// A copy is edited so that the list held by the LiveData stays unchanged until
				// setValue replaces it.
				ArrayList copyArtists = new ArrayList(currentArtists);
				boolean containsArtist = false;
				if (!copyArtists.isEmpty()) {
					Iterator it = copyArtists.iterator();
					while (it.hasNext()) {
						if (((Artist) it.next()).getId() == newArtist.getId()) {
							containsArtist = true;
							break;
						}
					}
				}
				
				// The same id and cap checks run again on the LiveData list; if either fails, the
				// adapter list still keeps the artist added above.
				if (!containsArtist && copyArtists.size() < 5) {
					copyArtists.add(newArtist);
					artistsLiveData.setValue(copyArtists);
					
					// Recompute each item's state from the selected ids
					List updateIds = viewModel.getSelectedArtistIds();
					// The count is the number of selected ids, so with 5 ids every row outside
					// them becomes DISABLE.
					int count = updateIds.size();
					viewModel.items.replaceAll(new SelectedIdsOperator(updateIds, count));
					
					viewModel.updateLoadState(LoadState.SUCCESS);
				}
			} else {
				return;
			}
		} else {
			items.remove(artistItem.artist);
			fragment.getViewModel().removeArtist(artistItem.artist);
		}
		adapter.notifyDataSetChanged();
		fragment.getViewModel().toggleSelection(artistItem);
	}
}
