package app.export;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class LayoutIdMap {
    public static final HashMap<String, Integer> layoutByResId = new HashMap<>(4);

    static {
        // Four layout/key pairs are passed here, matching the initial capacity of 4. Each key ends
        // in "_0".
        androidx.media3.common.util.a_2.y(R.layout.activity_movie_export, layoutByResId, "layout/activity_movie_export_0", R.layout.epoxy_item_filter, "layout/epoxy_item_filter_0", R.layout.fragment_edit_movie, "layout/fragment_edit_movie_0", R.layout.fragment_export_confirmation, "layout/fragment_export_confirmation_0");
    }
}
