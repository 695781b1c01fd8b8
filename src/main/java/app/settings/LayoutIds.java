/*
 * Maps the key "layout/activity_statistics_0" to its layout resource id, in a one-entry map filled
 * at class load.
 */
package app.settings;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

/**
 * 設定 レイアウトID定義クラスです。
 */
public abstract class LayoutIds {
    public static final HashMap<String, Integer> layouts = new HashMap<>(1);

    static {
        layouts.put("layout/activity_statistics_0", Integer.valueOf(R.layout.activity_statistics));
    }
}
