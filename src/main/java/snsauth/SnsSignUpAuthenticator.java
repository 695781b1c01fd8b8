package snsauth;

/**
 * What an SNS sign-up carries from the service the user came from: a Google ID token or the
 * Twitter authorization. The sign-up request is chosen by its subclass.
 */
public abstract class SnsSignUpAuthenticator {
}
