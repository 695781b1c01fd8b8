package app.hilt.ui;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class LayoutFileMap {
    public static final HashMap layoutFileNames;

    static {
        // A capacity of 8 matches the eight entries. get returns null for any tag not listed, and
        // the values are boxed Integer resource ids.
        HashMap hashMap = new HashMap(8);
        layoutFileNames = hashMap;
        hashMap.put("layout/epoxy_item_header_home_lives_contest_section_0", R.layout.epoxy_item_header_home_lives_contest_section);
        hashMap.put("layout/epoxy_item_header_home_lives_section_0", R.layout.epoxy_item_header_home_lives_section);
        hashMap.put("layout/epoxy_item_header_home_movies_section_0", R.layout.epoxy_item_header_home_movies_section);
        hashMap.put("layout/epoxy_item_home_live_0", R.layout.epoxy_item_home_live);
        hashMap.put("layout/epoxy_item_home_live_match_0", R.layout.epoxy_item_home_live_match);
        hashMap.put("layout/epoxy_item_home_movie_0", R.layout.epoxy_item_home_movie);
        hashMap.put("layout/fragment_home_0", R.layout.fragment_home);
        hashMap.put("layout/fragment_recommended_movies_0", R.layout.fragment_recommended_movies);
    }
}
