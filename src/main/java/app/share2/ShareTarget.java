/*
 * Three share destinations: Twitter, Facebook, or other apps.
 */
package app.share2;

public enum ShareTarget {
    TWITTER,
    FACEBOOK,
    APPS
}
