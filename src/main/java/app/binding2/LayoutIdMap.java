package app.binding2;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

// Layout tags mapped to their layout resource ids.
public abstract class LayoutIdMap {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
        Integer value = R.layout.fragment_main;

        // The landscape and portrait tags both resolve to the same fragment_main layout id.
        sKeys.put("layout-land/fragment_main_0", value);
        sKeys.put("layout/fragment_main_0", value);
    }
}
