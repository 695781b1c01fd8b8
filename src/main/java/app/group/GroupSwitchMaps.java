/*
 * Builds lookup arrays, indexed by enum ordinal, that give GroupActionButton2 and GroupTab
 * constants the case numbers 1 to 3 for switch statements. Both arrays are filled once when the
 * class loads.
 */
package app.group;

import jp.co.oblato.fenleno.group.detail.GroupActionButton2;
import jp.co.oblato.fenleno.group.detail.GroupTab;

// Ordinal lookup tables used by switches over GroupActionButton2 and GroupTab.
public abstract class GroupSwitchMaps {
    public static final int[] $SwitchMap$jp$co$mixi$fenleno$group$detail$GroupActionButton2;
    public static final int[] $SwitchMap$jp$co$mixi$fenleno$group$detail$GroupTab;

    static {
        // The array is sized by the enum loaded at run time, so every ordinal has a slot.
        // Constants not assigned below, such as REQUESTED, keep 0, which matches none of the case
        // numbers.
        int[] actionButtonTypes = new int[GroupActionButton2.values().length];
        // Each assignment has its own try. A constant missing at run time then raises
        // NoSuchFieldError for that entry only, and the rest of the table is still filled.
        try {
            actionButtonTypes[GroupActionButton2.GROUP_SETTINGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionButtonTypes[GroupActionButton2.NO_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionButtonTypes[GroupActionButton2.ALREADY_MEMBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jp$co$mixi$fenleno$group$detail$GroupActionButton2 = actionButtonTypes;
        int[] tabs = new int[GroupTab.values().length];
        try {
            tabs[GroupTab.FEEDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tabs[GroupTab.COMMENTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tabs[GroupTab.EVENTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jp$co$mixi$fenleno$group$detail$GroupTab = tabs;
    }
}
