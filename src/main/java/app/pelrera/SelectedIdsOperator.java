/*
 * Recomputes one row's state after the selection changes, applied through List.replaceAll, from
 * the selected ids and their count.
 */
package app.pelrera;

import java.util.List;
import java.util.function.UnaryOperator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sets each item's state from the selected ids and the selection count.
 */
public final class SelectedIdsOperator implements UnaryOperator {
	
	public final List selectedIds;
	
	public final int selectedCount;
	
	public SelectedIdsOperator(List selectedIds, int selectedCount) {
		this.selectedIds = selectedIds;
		this.selectedCount = selectedCount;
	}
	
	@Override
	public final Object apply(Object obj) {
		
		PelreRaItem artistItem = (PelreRaItem) obj;
		Intrinsics.checkNotNullParameter(selectedIds, "$selectedIds");
		Intrinsics.checkNotNullParameter(artistItem, "artistItem");
		
		// A listed id gives SELECTION. Otherwise a count of 5 or more gives DISABLE, and below
		// that a DISABLE row becomes UNSELECT: with count 4, a disabled row not in the ids is
		// freed. Other rows are returned as they are.
		if (selectedIds.contains(artistItem.artist.getId())) {
			return PelreRaItem.withState(artistItem, SelectionState.SELECTION);
		}
		if (selectedCount >= 5) {
			return PelreRaItem.withState(artistItem, SelectionState.DISABLE);
		}
		if (artistItem.state == SelectionState.DISABLE) {
			return PelreRaItem.withState(artistItem, SelectionState.UNSELECT);
		}
		return artistItem;
	}
}
