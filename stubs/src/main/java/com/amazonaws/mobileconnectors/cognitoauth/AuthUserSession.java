// Stand-in for the hosted sign-in UI's session of aws-android-sdk-cognitoauth, which the registry does not serve:
// the type that AuthHandler hands on. The app configures no hosted UI, so none is made here.
package com.amazonaws.mobileconnectors.cognitoauth;

public class AuthUserSession {
}
