package jp.co.oblato.fenleno.data.entity.twitterauth

import android.os.Parcel
import android.os.Parcelable

/**
 * Twitter auth config class.
 *
 * @param consumerKey The consumer key of your Twitter app.
 * @param consumerSecret The consumer secret of your Twitter app.
 */
public data class TwitterAuthConfig(val consumerKey: String, val consumerSecret: String) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in createFromParcel: consumerKey first, then
     * consumerSecret.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(consumerKey)
        out.writeString(consumerSecret)
    }

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwitterAuthConfig> = Creator()
    }

    class Creator : Parcelable.Creator<TwitterAuthConfig> {
        override fun createFromParcel(parcel: Parcel): TwitterAuthConfig {
            // readString gives null for a parcelled null. Both fields are non-null, so a null here
            // throws rather than building a config.
            val consumerKey = parcel.readString()!!
            val consumerSecret = parcel.readString()!!
            return TwitterAuthConfig(consumerKey, consumerSecret)
        }

        override fun newArray(size: Int): Array<TwitterAuthConfig?> = arrayOfNulls(size)
    }
}
