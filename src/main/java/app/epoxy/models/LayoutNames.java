/*
 * Holds a static lookup from layout tag strings, each a layout path with a _0 suffix, to the
 * resource id of the matching layout. It is filled once when the class loads.
 */
package app.epoxy.models;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

// Layout tag names mapped to their layout resource ids.
public abstract class LayoutNames {
    public static final HashMap layoutNames;

    static {
        // A tag that is not listed below, including a listed name with another numeric suffix,
        // gets null from get.
        HashMap hashMap = new HashMap(16);
        layoutNames = hashMap;
        // Values are stored as autoboxed Integer resource ids, because the raw HashMap holds
        // objects.
        hashMap.put("layout/common_swipe_refresh_list_0", R.layout.common_swipe_refresh_list);
        hashMap.put("layout/dialog_follow_message_0", R.layout.dialog_follow_message);
        hashMap.put("layout/dialog_gift_sender_ranking_0", R.layout.dialog_gift_sender_ranking);
        hashMap.put("layout/dialog_review_0", R.layout.dialog_review);
        hashMap.put("layout/dialog_user_info_0", R.layout.dialog_user_info);
        // For example, get("layout/epoxy_item_comment_loading_0") returns
        // R.layout.epoxy_item_comment_loading, which CommentLoadingModel also returns as its
        // default layout.
        hashMap.put("layout/epoxy_item_comment_loading_0", R.layout.epoxy_item_comment_loading);
        hashMap.put("layout/epoxy_item_footer_paging_list_0", R.layout.epoxy_item_footer_paging_list);
        hashMap.put("layout/epoxy_item_live_event_0", R.layout.epoxy_item_live_event);
        hashMap.put("layout/epoxy_item_ranking_user_0", R.layout.epoxy_item_ranking_user);
        hashMap.put("layout/epoxy_item_song_0", R.layout.epoxy_item_song);
        hashMap.put("layout/epoxy_placeholder_0", R.layout.epoxy_placeholder);
        hashMap.put("layout/epoxy_placeholder_comments_0", R.layout.epoxy_placeholder_comments);
        hashMap.put("layout/epoxy_placeholder_products_0", R.layout.epoxy_placeholder_products);
        hashMap.put("layout/gift_sender_ranking_0", R.layout.gift_sender_ranking);
        hashMap.put("layout/item_circle_image_0", R.layout.item_circle_image);
        hashMap.put("layout/item_profile_favorite_artist_0", R.layout.item_profile_favorite_artist);
    }
}
