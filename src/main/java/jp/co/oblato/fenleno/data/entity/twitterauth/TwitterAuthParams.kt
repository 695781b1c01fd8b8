/*
 * Carries the session key, partial token and state as a Parcelable. OAuthResponse embeds this
 * class's parcel layout directly, so changing it changes that class's layout too.
 */
package jp.co.oblato.fenleno.data.entity.twitterauth

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains parameters of the Twitter authorization
 *
 * @param sessionKey session_key
 * @param partialToken The partial token
 * @param state The state token
 */
public data class TwitterAuthParams(
    val sessionKey: String,
    val partialToken: String,
    val state: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Written as sessionKey, partialToken, state. createFromParcel passes its reads positionally,
     * so reordering either side puts the state into partialToken and vice versa.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sessionKey)
        out.writeString(partialToken)
        out.writeString(state)
    }

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwitterAuthParams> = Creator()

    }

    class Creator : Parcelable.Creator<TwitterAuthParams> {
        override fun createFromParcel(parcel: Parcel): TwitterAuthParams {
            // A null read fails through !! with NullPointerException rather than building a
            // partial object.
            return TwitterAuthParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TwitterAuthParams?> = arrayOfNulls(size)
    }
}
