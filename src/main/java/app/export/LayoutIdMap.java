package app.export;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class LayoutIdMap {
    public static final HashMap<String, Integer> layoutByResId = new HashMap<>(4);

    static {
        // Four layout/key pairs are put here, matching the initial capacity of 4. Each key ends
        // in "_0".
        layoutByResId.put("layout/activity_movie_export_0", R.layout.activity_movie_export);
        layoutByResId.put("layout/epoxy_item_filter_0", R.layout.epoxy_item_filter);
        layoutByResId.put("layout/fragment_edit_movie_0", R.layout.fragment_edit_movie);
        layoutByResId.put("layout/fragment_export_confirmation_0", R.layout.fragment_export_confirmation);
    }
}
