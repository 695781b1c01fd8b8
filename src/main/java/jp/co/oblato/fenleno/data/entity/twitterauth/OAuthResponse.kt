/*
 * Wraps a TwitterAuthParams so it can travel as a Parcelable. Its parcel layout is exactly the
 * wrapped params' fields, with nothing written before or after them.
 */
package jp.co.oblato.fenleno.data.entity.twitterauth

import android.os.Parcel
import android.os.Parcelable

/**
 * Class that holds the OAuth response from Twitter.
 */
public data class OAuthResponse(val authToken: TwitterAuthParams) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writing is fully delegated, and Creator reads back through TwitterAuthParams.CREATOR, so the
     * two sides stay symmetric only while both delegate.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        authToken.writeToParcel(out, flags)
    }

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OAuthResponse> = Creator()

    }

    class Creator : Parcelable.Creator<OAuthResponse> {
        override fun createFromParcel(parcel: Parcel): OAuthResponse =
            OAuthResponse(TwitterAuthParams.CREATOR.createFromParcel(parcel))

        /**
         * Slots start as null until callers fill them.
         */
        override fun newArray(size: Int): Array<OAuthResponse?> = arrayOfNulls(size)
    }
}
