/*
 * Maps GroupSearchType ordinals to case numbers 1 and 2 for switch statements; a constant missing
 * at run time keeps slot 0 and reaches the default branch.
 */
package app.groups;

public abstract class GroupSearchTypeSwitchMap {
    public static final int[] $SwitchMap$app$groups$GroupSearchType;

    static {
        int[] iArr = new int[GroupSearchType.values().length];
        try {
            iArr[GroupSearchType.RECOMMENDED_GROUPS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[GroupSearchType.GROUP_SEARCH_RESULT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$groups$GroupSearchType = iArr;
    }
}
