/*
 * Pairs a tab title string resource with a factory that TabPagerAdapter calls to build the tab's
 * Fragment.
 */
package audience.ui;

import kotlin.jvm.functions.Function0;

public final class TabItem {
    public final int titleRes;
    public final Function0 fragmentFactory;

    public TabItem(int i, Function0 fragmentFactory) {
        this.titleRes = i;
        this.fragmentFactory = fragmentFactory;
    }
}
