/*
 * Builds a static table from data binding layout tags to layout resource ids, filled once in the
 * static initializer below. A caller looks up a tag string and gets the boxed Integer id back, or
 * null from HashMap.get for a tag with no entry.
 */
package app.epoxy;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class DataBindingLayouts {
    /**
     * Raw map whose keys are String tags and whose values are Integer ids boxed from the int
     * resource constants.
     */
    public static final HashMap layouts;

    static {
        // Capacity 27 equals the entries added below: 24 id/tag pairs, then the three puts after them.
        HashMap hashMap = new HashMap(27);
        // The public field is assigned before the puts, so it and the local name refer to the one
        // map being filled.
        layouts = hashMap;
        // A tag is the layout path plus "_0".
        hashMap.put("layout/activity_badges_0", R.layout.activity_badges);
        hashMap.put("layout/activity_coin_histories_0", R.layout.activity_coin_histories);
        hashMap.put("layout/activity_follow_users_0", R.layout.activity_follow_users);
        hashMap.put("layout/activity_follower_users_0", R.layout.activity_follower_users);
        hashMap.put("layout/dialog_bulk_notification_settings_0", R.layout.dialog_bulk_notification_settings);
        hashMap.put("layout/dialog_notification_settings_0", R.layout.dialog_notification_settings);
        hashMap.put("layout/dialog_profile_menu_0", R.layout.dialog_profile_menu);
        hashMap.put("layout/epoxy_item_badge_0", R.layout.epoxy_item_badge);
        hashMap.put("layout/epoxy_item_coin_history_0", R.layout.epoxy_item_coin_history);
        hashMap.put("layout/epoxy_item_create_group_button_0", R.layout.epoxy_item_create_group_button);
        hashMap.put("layout/epoxy_item_feed_comment_0", R.layout.epoxy_item_feed_comment);
        hashMap.put("layout/epoxy_item_feed_movie_0", R.layout.epoxy_item_feed_movie);
        hashMap.put("layout/epoxy_item_feed_reply_button_0", R.layout.epoxy_item_feed_reply_button);
        hashMap.put("layout/epoxy_item_feed_reply_button_disabled_0", R.layout.epoxy_item_feed_reply_button_disabled);
        hashMap.put("layout/epoxy_item_feed_reply_comment_0", R.layout.epoxy_item_feed_reply_comment);
        hashMap.put("layout/epoxy_item_feed_reply_comment_from_me_0", R.layout.epoxy_item_feed_reply_comment_from_me);
        hashMap.put("layout/epoxy_item_feed_title_0", R.layout.epoxy_item_feed_title);
        hashMap.put("layout/epoxy_item_follow_user_0", R.layout.epoxy_item_follow_user);
        hashMap.put("layout/epoxy_item_follower_user_0", R.layout.epoxy_item_follower_user);
        hashMap.put("layout/epoxy_item_gift_point_history_0", R.layout.epoxy_item_gift_point_history);
        hashMap.put("layout/epoxy_item_my_follow_user_0", R.layout.epoxy_item_my_follow_user);
        hashMap.put("layout/epoxy_placeholder_coin_histories_0", R.layout.epoxy_placeholder_coin_histories);
        hashMap.put("layout/epoxy_placeholder_feeds_0", R.layout.epoxy_placeholder_feeds);
        hashMap.put("layout/expandable_text_layout_0", R.layout.expandable_text_layout);
        // Boxed once and stored under both the default and the layout-land tag, because both
        // folders hold a fragment_profile file that shares a single resource id; the platform
        // picks the landscape file when it inflates.
        Integer num = R.layout.fragment_profile;
        hashMap.put("layout/fragment_profile_0", num);
        hashMap.put("layout-land/fragment_profile_0", num);
        hashMap.put("layout/item_user_group_0", R.layout.item_user_group);
    }
}
