/*
 * Tags each of four constants with a fixed snake_case string exposed through getAnalyticsTag.
 */
package jp.co.oblato.fenleno.data.entity;

public enum LiveOrigin {
    HOME_LIVES("home_lives"),
    LIVES("lives"),
    PROFILE_LIVE("profile_live"),
    GROUP_LIVE("group_live");

    /**
     * Set once per constant in the constructor.
     */
    private final String analyticsTag;

    LiveOrigin(final String analyticsTag) {
        this.analyticsTag = analyticsTag;
    }

    public String getAnalyticsTag() {
        return analyticsTag;
    }
}
