/*
 * Fixed set of analytics events, each carrying the exact event name that
 * AnalyticsTracker.logEvent2 sends to both Firebase Analytics and AppsFlyer.
 */
package app.ui;

public enum AnalyticsEvent {
    ENTER_SIGN_UP_VIEW("ks_enter_sign_up_view"),
    ENTER_MOVIE_VIEW("ks_enter_movie_view"),
    ENTER_LIVE_VIEW("ks_enter_live_view"),
    ENTER_SING_VIEW("ks_enter_sing_view"),
    TRY_TO_START_SING("ks_try_to_start_sing"),
    START_SING("ks_start_sing"),
    COMPLETE_FULL_SING("ks_complete_sing_when_finish"),
    COMPLETE_SING_WHILE_SINGING("ks_complete_sing_while_singing"),
    QUITE_SING("ks_quite_sing"),
    START_UPLOAD_MOVIE("ks_movie_start_upload"),
    COMPLETE_UPLOAD_MOVIE("ks_movie_complete_upload"),
    COMPLETE_SEND_GIFT("ks_gift_complete_sent"),
    SHARE_MOVIE("ks_share_movie");

    /**
     * The event name as reported; changing a string changes the name that both services receive.
     */
    private final String value;

    public final String getValue() {
        return value;
    }

    AnalyticsEvent(String value) {
        this.value = value;
    }

}
