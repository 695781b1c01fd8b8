/*
 * The three account error kinds that AccountErrorEvent carries to say which failure occurred.
 */
package app.event2;

public enum AccountErrorType {
    NOT_LOGGED_IN,
    ACTIVATION_REQUIRED,
    TOKEN_EXPIRED
}
