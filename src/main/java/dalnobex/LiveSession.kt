/*
 * A Parcelable value that carries a newly started live to the live screen. It writes its nine
 * fields in a fixed order and leaves reading to a shared MultiParcelCreator, so a change to either
 * side must be made to both.
 */
package dalnobex

import android.os.Parcel
import android.os.Parcelable
import app.menu.MultiParcelCreator
import app.sing.MakeupFilter
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.data.entity.response.LiveCredentials
import jp.co.oblato.fenleno.data.entity.response.UserDetail

/** A live just started from the start-live screen, handed to the live screen as broadcaster. */
data class LiveSession(
    @JvmField val id: Int,
    @JvmField val topic: String,
    @JvmField val credentials: LiveCredentials,
    @JvmField val title: String,
    @JvmField val owner: UserDetail,
    @JvmField val isAudioOnly: Boolean,
    @JvmField val allowLiveMatchType: AllowLiveMatchType,
    @JvmField val shareUrl: String?,
    @JvmField val filterEffect: MakeupFilter,
) : Parcelable {
    // Field for field the order MultiParcelCreator (kind 3) reads back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(topic)
        parcel.writeParcelable(credentials, flags)
        parcel.writeString(title)
        parcel.writeParcelable(owner, flags)
        // The flag is written as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isAudioOnly) 1 else 0)
        // Enums are written by name, so the reader has to turn each name back into the same
        // constant.
        parcel.writeString(allowLiveMatchType.name)
        parcel.writeString(shareUrl)
        parcel.writeString(filterEffect.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveSession> = MultiParcelCreator(3) as Parcelable.Creator<LiveSession>
    }
}
