/*
 * Enumerates actions, each carrying a fixed tag string exposed through getAnalyticsTag. For every
 * constant shown the tag is the constant name in lower case, so a tag can be read off from its
 * name. Constants are grouped by shared name prefix, with blank lines between groups.
 */
package jp.co.oblato.fenleno.data.entity;

public enum LoginRequiredAction {
    MAIN_FOLLOW_MOVIES("main_follow_movies"),
    MAIN_SEARCH_SONGS_SING("main_search_songs_sing"),
    MAIN_SEARCH_START_LIVE("main_search_start_live"),
    MAIN_SEARCH_FAVORITE_SONGS("main_search_favorite_songs"),
    MAIN_MY_PAGE_LOGIN_BUTTON("main_my_page_login_button"),
    MAIN_MY_PAGE_CREATE_GROUP_BUTTON("main_my_page_create_group_button"),
    MAIN_MY_PAGE_CREATE_PLAYLIST_BUTTON("main_my_page_create_playlist_button"),

    SEARCH_SONGS_SING("search_songs_sing"),
    SEARCH_USERS_FOLLOW("search_users_follow"),
    SONG_DETAIL_SING("song_detail_sing"),
    SONG_DETAIL_FAVORITE("song_detail_favorite"),
    ARTIST_DETAIL_SING("artist_detail_sing"),

    MOVIE_FOLLOW("movie_follow"),
    MOVIE_POST_CHEER("movie_post_cheer"),
    MOVIE_POST_COMMENT("movie_post_comment"),
    MOVIE_POST_GIFT("movie_post_gift"),
    MOVIE_FAVORITE("movie_favorite"),
    MOVIE_PURCHASE_COIN("movie_purchase_coin"),
    MOVIE_EXPORT("movie_export"),
    MOVIE_ADD_TO_PLAYLIST("movie_add_to_playlist"),

    LIVE_FOLLOW("live_follow"),
    LIVE_POST_CHEER("live_post_cheer"),
    LIVE_POST_COMMENT("live_post_comment"),
    LIVE_POST_GIFT("live_post_gift"),
    LIVE_PURCHASE_COIN("live_purchase_coin"),

    PROFILE_FOLLOW("profile_follow"),
    PROFILE_BLOCK("profile_block"),

    FOLLOWER_USERS_FOLLOW("follower_users_follow"),
    FOLLOW_USERS_FOLLOW("follow_users_follow"),

    GROUP_DETAIL_JOIN("group_detail_join"),
    USER_GROUPS_JOIN("user_groups_join"),
    SEARCH_GROUPS_JOIN("search_groups_join"),
    GROUP_MEMBERS_FOLLOW("group_members_follow"),

    SUBSCRIPTION_PURCHASE("subscription_purchase"),

    EVENT_DETAIL_SING("event_detail_sing"),
    /**
     * The lone semicolon ends the constant list, so a constant can be added above it without
     * touching the previous line's punctuation.
     */
    ;

    /**
     * Assigned once in the constructor and never changed; each constant holds its own value.
     */
    private final String analyticsTag;

    LoginRequiredAction(final String analyticsTag) {
        this.analyticsTag = analyticsTag;
    }

    /**
     * Returns the string given to this constant at declaration.
     */
    public String getAnalyticsTag() {
        return analyticsTag;
    }
}
