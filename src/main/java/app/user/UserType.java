/*
 * Three kinds of user: official, live-available and normal.
 */
package app.user;

public enum UserType {
    OFFICIAL_USER,
    LIVE_AVAILABLE_USER,
    NORMAL_USER
}
