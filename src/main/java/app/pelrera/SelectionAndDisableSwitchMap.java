/*
 * Maps SelectionState ordinals to switch case numbers: SELECTION to 1, DISABLE to 2, and any other
 * state to 0.
 */
package app.pelrera;

public abstract class SelectionAndDisableSwitchMap {
	
	public static final int[] $SwitchMap$app$pelrera$SelectionState;
	
	static {
		int[] map = new int[SelectionState.values().length];
		try {
			map[SelectionState.SELECTION.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[SelectionState.DISABLE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$pelrera$SelectionState = map;
	}
}
