package app.hilt.ui;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

/**
 * Lookup filled with layout resource ids and tag strings. Capacity 8 matches the eight id and tag
 * pairs passed in the two calls below. Each tag is "layout/" plus the layout name plus "_0".
 */
public abstract class LayoutFileMap {
    public static final HashMap layoutFileNames;

    static {
        HashMap hashMap = new HashMap(8);
        layoutFileNames = hashMap;
        androidx.media3.common.util.a_2.y(R.layout.epoxy_item_header_home_lives_contest_section, hashMap, "layout/epoxy_item_header_home_lives_contest_section_0", R.layout.epoxy_item_header_home_lives_section, "layout/epoxy_item_header_home_lives_section_0", R.layout.epoxy_item_header_home_movies_section, "layout/epoxy_item_header_home_movies_section_0", R.layout.epoxy_item_home_live, "layout/epoxy_item_home_live_0");
        androidx.media3.common.util.a_2.y(R.layout.epoxy_item_home_live_match, hashMap, "layout/epoxy_item_home_live_match_0", R.layout.epoxy_item_home_movie, "layout/epoxy_item_home_movie_0", R.layout.fragment_home, "layout/fragment_home_0", R.layout.fragment_recommended_movies, "layout/fragment_recommended_movies_0");
    }
}
