/*
 * Two-value enum that tells the MOVIE and LIVE gift menus apart.
 */
package app.gift2;

public enum GiftMenuType {
    MOVIE,
    LIVE
}
