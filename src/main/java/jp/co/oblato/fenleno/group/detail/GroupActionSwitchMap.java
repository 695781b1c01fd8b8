/*
 * Maps GroupActionButton2 ordinals to case numbers 1 to 3 for switches. NO_REQUEST is never set
 * and stays 0, so it falls to the default branch. Each NoSuchFieldError catch skips a constant
 * that is absent at run time.
 */
package jp.co.oblato.fenleno.group.detail;

public abstract class GroupActionSwitchMap {

	public static final int[] $SwitchMap$jp$co$mixi$fenleno$group$detail$GroupActionButton2;

	static {
		int[] map = new int[GroupActionButton2.values().length];
		try {
			map[GroupActionButton2.GROUP_SETTINGS.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[GroupActionButton2.ALREADY_MEMBER.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[GroupActionButton2.REQUESTED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$jp$co$mixi$fenleno$group$detail$GroupActionButton2 = map;
	}

}
