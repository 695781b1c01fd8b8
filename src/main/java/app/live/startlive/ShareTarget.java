/*
 * Names the three share destinations: TWITTER, FACEBOOK and APPS.
 */
package app.live.startlive;

public enum ShareTarget {
    TWITTER,
    FACEBOOK,
    APPS;
}
