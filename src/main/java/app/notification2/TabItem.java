package app.notification2;

import factory.TabFragmentFactory;
import kotlin.jvm.functions.Function0;

/**
 * One pager tab, made of a title resource id and the factory that creates its page fragment.
 */
public final class TabItem {

    public final int titleResId;
    public final Function0 fragmentFactory;

    public TabItem(int titleResId, TabFragmentFactory fragmentFactory) {
        this.titleResId = titleResId;
        this.fragmentFactory = fragmentFactory;
    }

}
