/*
 * Maps data-binding layout tags to layout resource ids. The map is built once at class load and
 * shared through a static field. Each key is a layout path followed by "_0". fragment_songs
 * appears under both "layout-land" and "layout", so either variant's tag resolves to the same
 * resource id.
 */
package search;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class LayoutFileIds {
    /**
     * A tag with no entry gets null from get, not an exception.
     */
    public static final HashMap layoutIds;
    static {
        // 15 is the number of keys put below: thirteen single layouts plus the two fragment_songs
        // tags.
        HashMap hashMap = new HashMap(15);
        layoutIds = hashMap;
        Integer num = R.layout.epoxy_item_artist;
        hashMap.put("layout/epoxy_item_artist_0", num);
        Integer num2 = R.layout.epoxy_item_artist_selected;
        hashMap.put("layout/epoxy_item_artist_selected_0", num2);
        Integer num3 = R.layout.epoxy_item_artist_selection;
        hashMap.put("layout/epoxy_item_artist_selection_0", num3);
        Integer num4 = R.layout.epoxy_item_header_artists;
        hashMap.put("layout/epoxy_item_header_artists_0", num4);
        Integer num5 = R.layout.epoxy_item_header_search_history;
        hashMap.put("layout/epoxy_item_header_search_history_0", num5);
        Integer num6 = R.layout.epoxy_item_header_songs;
        hashMap.put("layout/epoxy_item_header_songs_0", num6);
        Integer num7 = R.layout.epoxy_item_header_tags;
        hashMap.put("layout/epoxy_item_header_tags_0", num7);
        Integer num8 = R.layout.epoxy_item_search_history;
        hashMap.put("layout/epoxy_item_search_history_0", num8);
        Integer num9 = R.layout.epoxy_item_song_category;
        hashMap.put("layout/epoxy_item_song_category_0", num9);
        Integer num10 = R.layout.epoxy_item_tag;
        hashMap.put("layout/epoxy_item_tag_0", num10);
        Integer num11 = R.layout.fragment_home_search;
        hashMap.put("layout/fragment_home_search_0", num11);
        Integer num12 = R.layout.fragment_search;
        hashMap.put("layout/fragment_search_0", num12);
        Integer num13 = R.layout.fragment_search_songs;
        hashMap.put("layout/fragment_search_songs_0", num13);
        Integer num14 = R.layout.fragment_songs;
        // Both fragment_songs tags reuse num14, so the landscape and default variants resolve to
        // one id.
        hashMap.put("layout-land/fragment_songs_0", num14);
        hashMap.put("layout/fragment_songs_0", num14);
    }
}
