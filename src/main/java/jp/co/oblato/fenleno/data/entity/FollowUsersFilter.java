/*
 * Enumerates three filter choices with no extra data or behavior attached.
 */
package jp.co.oblato.fenleno.data.entity;

public enum FollowUsersFilter {
    ALL, NOTIFICATION_ON, NOTIFICATION_OFF
}
