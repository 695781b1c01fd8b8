package com.google.android.play.core.splitinstall

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient

/**
 * The scrambled name under which the sign-up screens reach Play services' sign-in client:
 * o(activity).c(data) is the phone number that the phone number hint picker returned.
 */
object w_2 {
    @JvmStatic
    fun o(activity: Activity) = SignInClientCalls(Identity.getSignInClient(activity))

    class SignInClientCalls(private val client: SignInClient) {
        fun c(data: Intent): String = client.getPhoneNumberFromIntent(data)
    }
}
