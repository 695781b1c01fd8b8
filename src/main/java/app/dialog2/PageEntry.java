/*
 * Pairs a page position with a no-argument factory that PagerFragmentAdapter calls to create that
 * page's Fragment.
 */
package app.dialog2;

import kotlin.jvm.functions.Function0;

public final class PageEntry {
    public final int position;
    public final Function0 factory;

    public PageEntry(int i, Function0 fragmentFactory) {
        this.position = i;
        this.factory = fragmentFactory;
    }
}
