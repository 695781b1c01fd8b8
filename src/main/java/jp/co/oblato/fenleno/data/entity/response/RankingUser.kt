/*
 * Pairs a mutable ranking score with a User that kotlinx.serialization can decode; as a Parcelable
 * it writes the score followed by the user's own parcel data.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class RankingUser(var score: Int, val user: User) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Score goes first because createFromParcel reads the int before handing the parcel to
        // User.CREATOR, so both sides must keep this order.
        out.writeInt(score)
        user.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankingUser> = object : Parcelable.Creator<RankingUser> {
            override fun createFromParcel(parcel: Parcel): RankingUser {
                return RankingUser(
                        parcel.readInt(),
                        User.CREATOR.createFromParcel(parcel)!!
                )
            }

            override fun newArray(size: Int): Array<RankingUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
