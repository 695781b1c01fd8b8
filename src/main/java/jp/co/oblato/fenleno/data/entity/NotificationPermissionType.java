/*
 * Two plain constants with no fields, values or methods attached.
 */
package jp.co.oblato.fenleno.data.entity;

public enum  NotificationPermissionType {
    SIGNUP,
    FOLLOW_USER
}
