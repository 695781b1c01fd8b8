/*
 * Pairs a tab's title string resource id with a factory that the pager adapter invokes to build
 * the tab's fragment.
 */
package app.notification2;

import kotlin.jvm.functions.Function0;

public final class TabItem {

    public final int titleRes;
    /**
     * Invoked each time a page is created; its result must be a Fragment.
     */
    public final Function0 fragmentFactory;

    public TabItem(int titleResId, Function0 fragmentFactory) {
        this.titleRes = titleResId;
        this.fragmentFactory = fragmentFactory;
    }

}
