/*
 * Tags each origin constant with a fixed string returned by getAnalyticsTag; every tag shown is
 * the constant name in lower case.
 */
package jp.co.oblato.fenleno.data.entity;

public enum MovieOrigin {
    HOME_MOVIES("home_movies"),
    OFFICIAL_MOVIES("official_movies"),
    FEATURED_MOVIES("featured_movies"),
    RANKING_MOVIES("ranking_movies"),
    LATEST_MOVIES("latest_movies"),
    FIRST_MOVIES("first_movies"),
    CLIPPED_LIVE_ARCHIVES("clipped_live_archives"),
    FOLLOWING_MOVIES("following_movies"),
    SONG_MOVIES("song_movies"),
    TAG_MOVIES("tag_movies"),
    MY_PAGE_UPLOADED_MOVIES("my_page_uploaded_movies"),
    MY_PAGE_FEEDS("my_page_feeds"),
    GROUP_FEEDS("group_feeds"),
    MY_PAGE_FAVORITE_MOVIES("my_page_favorite_movies"),
    PROFILE_UPLOADED_MOVIES("profile_uploaded_movies"),
    PROFILE_FAVORITE_MOVIES("profile_favorite_movies"),
    STATISTICS_MOVIES("statistics_movies"),
    EVENT_MOVIES("event_movies"),
    PLAYLIST_MOVIES("playlist_movies"),
    DEEP_LINK("deep_link"),
    /**
     * The semicolon on the next line ends the constant list; a new constant needs a comma after
     * UNKNOWN or must go before it.
     */
    UNKNOWN("unknown")
    ;

    /**
     * Set once per constant.
     */
    private final String analyticsTag;

    MovieOrigin(final String analyticsTag) {
        this.analyticsTag = analyticsTag;
    }

    public String getAnalyticsTag() {
        return analyticsTag;
    }
}
