package audience.ui;

import app.core.FragmentProvider;
import kotlin.jvm.functions.Function0;

/**
 * One pager tab: a title resource and a factory that creates its fragment on demand.
 */
public final class TabItem {
    public final int titleRes;
    public final Function0 fragmentFactory;

    public TabItem(int i, FragmentProvider fragmentFactory) {
        this.titleRes = i;
        this.fragmentFactory = fragmentFactory;
    }
}
