/*
 * Names the two social sign-in providers, Twitter and Google.
 */
package app.auth3;

public enum AuthProvider {
    TWITTER,
    GOOGLE
}
