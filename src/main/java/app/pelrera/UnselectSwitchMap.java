/*
 * Maps UNSELECT's ordinal to switch case 1; every other SelectionState ordinal stays 0.
 */
package app.pelrera;

public abstract class UnselectSwitchMap {
	
	public static final int[] $SwitchMap$app$pelrera$SelectionState;
	
	static {
		int[] map = new int[SelectionState.values().length];
		try {
			map[SelectionState.UNSELECT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$pelrera$SelectionState = map;
	}
}
