/*
 * Holds the code, state and session key as a Parcelable. It is written as three strings in
 * constructor order and rebuilt by reading them back positionally.
 */
package jp.co.oblato.fenleno.data.entity.twitterauth

import android.os.Parcel
import android.os.Parcelable

 public data class TwitterAuthCredentials(
     val code: String,
     val state: String,
     val sessionKey: String,
 ) : Parcelable {

     override fun describeContents(): Int {
         return 0
     }

     /**
      * The write order must match the positional reads in createFromParcel. For example, swapping
      * code and state here would silently exchange them on restore.
      */
     override fun writeToParcel(out: Parcel, flags: Int) {
         out.writeString(code)
         out.writeString(state)
         out.writeString(sessionKey)
     }

     public companion object {
         /**
          * Static field required for Android to find the creator.
          */
         @JvmField
         val CREATOR: Parcelable.Creator<TwitterAuthCredentials> = Creator()
     }

     class Creator : Parcelable.Creator<TwitterAuthCredentials> {
         override fun createFromParcel(parcel: Parcel): TwitterAuthCredentials {
             // Each !! throws NullPointerException if a read yields null, for example on a parcel
             // not produced by writeToParcel.
             return TwitterAuthCredentials(
                 parcel.readString()!!,
                 parcel.readString()!!,
                 parcel.readString()!!
             )
         }

         override fun newArray(size: Int): Array<TwitterAuthCredentials?> = arrayOfNulls(size)
     }
 }
