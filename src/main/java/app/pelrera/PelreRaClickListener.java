package app.pelrera;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.LinkedHashSet;

import app.artist.binding.SearchArtistBinding;
import jp.co.oblato.fenleno.artistdetail.update.PelreRaFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves two buttons: action 0 clears the search box, and any other value
 * submits the current selection.
 */
public final class PelreRaClickListener implements View.OnClickListener {
	
	public final int action;
	public final PelreRaFragment fragment;
	
	public PelreRaClickListener(PelreRaFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		
		switch (action) {
			
			case 0:
				int i = PelreRaFragment.DEFAULT_FLAG;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				
				SearchArtistBinding binding = fragment.binding;
				// The binding, the field and its text are each checked for null, so a click after
				// the view is gone does nothing.
				if (binding != null) {
					AppCompatEditText searchEditText = binding.searchEditText;
					if (searchEditText != null) {
						Editable text = searchEditText.getText();
						if (text != null) {
							text.clear();
						}
					}
				}
				break;
			
			default:
				i = PelreRaFragment.DEFAULT_FLAG;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				
				// The clicked view is disabled before submitting, so further taps on it are
				// ignored until something enables it again.
				view.setEnabled(false);
				// The ids of the chosen grid (picks made under earlier searches too) and of the selected rows, each once,
				// as the Edit-profile picker saves them.
				LinkedHashSet selectedIds = new LinkedHashSet();
				for (Object id : fragment.getViewModel().getSelectedArtistIds()) {
					selectedIds.add(String.valueOf(id));
				}
				// Join the ids of the selected artists with "."
				fragment.refresh(kotlin.collections.CollectionsKt.joinToString(selectedIds, ".", "", "", -1, "...", null));
		}
	}
}
