/*
 * A static table, filled once when the class loads, from data-binding layout tags (the layout path
 * plus a "_0" suffix) to layout resource ids. A lookup with any other key returns null.
 */
package app.artist2;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class LayoutResourceMap {
    public static final HashMap layoutResources;

    static {
        HashMap val = new HashMap(4);
        layoutResources = val;
        // Registers the four layouts of this module together with their binding tags
        val.put("layout/fragment_artist_detail_0", R.layout.fragment_artist_detail);
        val.put("layout/fragment_artist_songs_0", R.layout.fragment_artist_songs);
        val.put("layout/fragment_artist_update_0", R.layout.fragment_artist_update);
        val.put("layout/item_artist_update_selected_0", R.layout.item_artist_update_selected);
    }
}
