/*
 * Three constants, SIGNUP, LOGIN and CONNECT; AuthModeMappings maps their ordinals to case
 * numbers.
 */
package auth;

public enum AuthMode {
    SIGNUP,
    LOGIN,
    CONNECT
}
