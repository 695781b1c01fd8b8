/*
 * Names three user categories: official, live-available and normal.
 */
package app.userlist;

public enum UserBadgeType {
   OFFICIAL_USER,
   LIVE_AVAILABLE_USER,
   NORMAL_USER
}
