/*
 * Maps GroupTab ordinals to case numbers 1 to 3 for switches, skipping any constant missing at run
 * time.
 */
package jp.co.oblato.fenleno.group.detail;

public abstract class GroupTabSwitchMap {

	public static final int[] $SwitchMap$jp$co$mixi$fenleno$group$detail$GroupTab;

	static {
		int[] map = new int[GroupTab.values().length];
		try {
			map[GroupTab.FEEDS.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[GroupTab.COMMENTS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[GroupTab.EVENTS.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$jp$co$mixi$fenleno$group$detail$GroupTab = map;
	}

}
