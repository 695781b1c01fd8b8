package app.epoxy.models;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

// Layout tag names mapped to their layout resource ids.
public abstract class LayoutNames {
    public static final HashMap layoutNames;

    static {
        HashMap hashMap = new HashMap(16);
        layoutNames = hashMap;
        androidx.media3.common.util.a_2.y(R.layout.common_swipe_refresh_list, hashMap, "layout/common_swipe_refresh_list_0", R.layout.dialog_follow_message, "layout/dialog_follow_message_0", R.layout.dialog_gift_sender_ranking, "layout/dialog_gift_sender_ranking_0", R.layout.dialog_review, "layout/dialog_review_0");
        androidx.media3.common.util.a_2.y(R.layout.dialog_user_info, hashMap, "layout/dialog_user_info_0", R.layout.epoxy_item_comment_loading, "layout/epoxy_item_comment_loading_0", R.layout.epoxy_item_footer_paging_list, "layout/epoxy_item_footer_paging_list_0", R.layout.epoxy_item_live_event, "layout/epoxy_item_live_event_0");
        androidx.media3.common.util.a_2.y(R.layout.epoxy_item_ranking_user, hashMap, "layout/epoxy_item_ranking_user_0", R.layout.epoxy_item_song, "layout/epoxy_item_song_0", R.layout.epoxy_placeholder, "layout/epoxy_placeholder_0", R.layout.epoxy_placeholder_comments, "layout/epoxy_placeholder_comments_0");
        androidx.media3.common.util.a_2.y(R.layout.epoxy_placeholder_products, hashMap, "layout/epoxy_placeholder_products_0", R.layout.gift_sender_ranking, "layout/gift_sender_ranking_0", R.layout.item_circle_image, "layout/item_circle_image_0", R.layout.item_profile_favorite_artist, "layout/item_profile_favorite_artist_0");
    }
}
