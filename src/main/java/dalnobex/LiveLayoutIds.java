/*
 * Maps layout tag strings, made of a resource folder, the layout name and an "_0" suffix, to the
 * matching R.layout ids. The map is filled once when the class loads and is then only read.
 * Portrait and landscape tags for activity_live, fragment_audience and fragment_broadcaster share
 * one id, since a layout's resource id is the same across configuration folders.
 */
package dalnobex;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class LiveLayoutIds {
    /**
     * 24 entries are stored; a capacity of 24 gives a table of 32 with a resize threshold of 24,
     * so filling it never triggers a resize.
     */
    public static final HashMap layoutIdMap = new HashMap(24);
    static {
        // The id is read into a local once and reused for both folder variants of the layout.
        Integer activityLayoutId = R.layout.activity_live;
        layoutIdMap.put("layout-land/activity_live_0", activityLayoutId);
        layoutIdMap.put("layout/activity_live_0", activityLayoutId);
        layoutIdMap.put("layout/activity_start_live_0", R.layout.activity_start_live);
        layoutIdMap.put("layout/dialog_match_requested_0", R.layout.dialog_match_requested);
        layoutIdMap.put("layout/dialog_request_duet_0", R.layout.dialog_request_duet);
        layoutIdMap.put("layout/dialog_request_match_0", R.layout.dialog_request_match);
        layoutIdMap.put("layout/epoxy_item_ended_live_audience_footer_0", R.layout.epoxy_item_ended_live_audience_footer);
        layoutIdMap.put("layout/epoxy_item_ended_live_broadcaster_footer_0", R.layout.epoxy_item_ended_live_broadcaster_footer);
        layoutIdMap.put("layout/epoxy_item_ended_live_content_0",R.layout.epoxy_item_ended_live_content);
        layoutIdMap.put("layout/epoxy_item_ended_live_header_0",R.layout.epoxy_item_ended_live_header);
        layoutIdMap.put("layout/epoxy_item_ended_live_placeholder_0",R.layout.epoxy_item_ended_live_placeholder);
        layoutIdMap.put("layout/epoxy_item_ended_live_read_more_button_0",R.layout.epoxy_item_ended_live_read_more_button);
        layoutIdMap.put("layout/epoxy_item_ended_live_setlist_movie_0", R.layout.epoxy_item_ended_live_setlist_movie);
        layoutIdMap.put("layout/epoxy_item_ended_live_setlist_song_0",R.layout.epoxy_item_ended_live_setlist_song);
        layoutIdMap.put("layout/epoxy_item_ended_live_setlists_placeholder_0",R.layout.epoxy_item_ended_live_setlists_placeholder);
        layoutIdMap.put("layout/epoxy_placeholder_live_events_0",R.layout.epoxy_placeholder_live_events);

        // Looking up a tag that is not listed returns null.
        Integer audienceLayoutId = R.layout.fragment_audience;
        layoutIdMap.put("layout/fragment_audience_0", audienceLayoutId);
        layoutIdMap.put("layout-land/fragment_audience_0", audienceLayoutId);
        Integer broadcasterLayoutId = R.layout.fragment_broadcaster;
        layoutIdMap.put("layout-land/fragment_broadcaster_0",broadcasterLayoutId);
        layoutIdMap.put("layout/fragment_broadcaster_0", broadcasterLayoutId);
        layoutIdMap.put("layout/fragment_ended_live_0", R.layout.fragment_ended_live);
        layoutIdMap.put("layout/fragment_live_events_0", R.layout.fragment_live_events);
        layoutIdMap.put("layout/item_bgm_song_0", R.layout.item_bgm_song);
        layoutIdMap.put("layout/layout_live_setting_0", R.layout.layout_live_setting);
    }
}
