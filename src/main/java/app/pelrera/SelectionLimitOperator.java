/*
 * Rechecks each row against the cap when only the count is known. Selected rows are kept; other
 * rows become DISABLE at 5 or more, and a DISABLE row becomes UNSELECT below 5.
 */
package app.pelrera;

import java.util.function.UnaryOperator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps selected state and applies the five-artist selection cap.
 */
public final class SelectionLimitOperator implements UnaryOperator {
	
	public final int selectedCount;
	
	public SelectionLimitOperator(int selectedCount) {
		this.selectedCount = selectedCount;
	}
	
	@Override
	public final Object apply(Object obj) {
		
		PelreRaItem item = (PelreRaItem) obj;
		Intrinsics.checkNotNullParameter(item, "artistItem");
		if (item.state != SelectionState.SELECTION) {
			if (this.selectedCount >= 5) {
				item = PelreRaItem.withState(item, SelectionState.DISABLE);
			} else if (item.state == SelectionState.DISABLE) {
				item = PelreRaItem.withState(item, SelectionState.UNSELECT);
			}
		}
		return item;
	}
}
