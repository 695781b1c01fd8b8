// Stand-in for the hosted sign-in UI's callback of aws-android-sdk-cognitoauth, which the registry does not serve.
// AWSMobileClient (served) names it; the app configures no hosted UI, so nothing calls it here.
package com.amazonaws.mobileconnectors.cognitoauth.handlers;

import com.amazonaws.mobileconnectors.cognitoauth.AuthUserSession;

public interface AuthHandler {
    void onSuccess(AuthUserSession session);

    void onSignout();

    void onFailure(Exception e);
}
