package app.pelrera;

/**
 * Selection state of an artist row.
 */
public enum SelectionState {
	/**
	 * Declaration order fixes the ordinals that the switch-map arrays index into.
	 */
	UNSELECT,
	DISABLE,
	SELECTION
}
