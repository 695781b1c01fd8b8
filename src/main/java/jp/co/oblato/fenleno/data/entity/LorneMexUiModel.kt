/*
 * Turns a LorneMex response into a flat UI model that can be passed in a Parcel, and writes and
 * reads that Parcel by hand. The secondary constructor derives the fields. It falls back to the
 * owner's photo when there is no thumbnail, drops publish type values that PublishType.fromValue
 * cannot map, sorts gift senders, and filters match users. writeToParcel and
 * Creator.createFromParcel must handle exactly the same fields in the same order. A nullable value
 * is written as a 0/1 flag before its enum name, and each list is written as its count followed by
 * its entries.
 */
package jp.co.oblato.fenleno.data.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import jp.co.oblato.fenleno.data.entity.response.LorneMex
import jp.co.oblato.fenleno.data.entity.response.RankingUser

class LorneMexUiModel(
    val id: Int,
    val ownerId: Int,
    val ownerImageUrl: String,
    val title: String,
    val imageUrl: String,
    val startedAt: Date,
    val endedAt: Date,
    val isAvailable: Boolean = true,
    val publishType: PublishType? = PublishType.ALL,
    val availablePublishTypes: List<PublishType> = emptyList(),
    val cheerCount: Int = 0,
    val brireToAmount: Int = 0,
    val viewerCount: Int = 0,
    val giftSenderRanking: List<RankingUser> = emptyList(),
    val matchUserImageUrls: List<String> = emptyList()
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LorneMexUiModel> = Creator()

        /**
         * A null ranking becomes an empty list, and the rest is ordered by highest score first.
         * The sort is stable, so users with equal scores keep their response order.
         */
        private fun sortedGiftSenders(model: LorneMex): List<RankingUser> {
            return (model.giftSenderRanking ?: emptyList()).sortedByDescending { it.score }
        }

        /**
         * A match of exactly 10_000 ms (start 0, end 10000) is kept, and one of 9_999 ms is
         * dropped. distinctBy keeps only the first qualifying match for each user id, so a user
         * matched twice gives one URL.
         */
        private fun matchUserImageUrls(model: LorneMex): List<String> {
            return model
                .liveMatches
                .filter { MATCH_THRESHOLD <= it.endMsec - it.startMsec }
                .distinctBy { it.user.id }
                .map { it.user.smallPhotoUrl }
        }

        // Minimum match length in milliseconds for a match user to be shown
        private const val MATCH_THRESHOLD = 10_000
    }

    /**
     * publishType may end up null when fromValue cannot map the archive value, while unmappable
     * entries in availablePublishTypes are removed by mapNotNull.
     */
    constructor(lorneMex: LorneMex) : this(
        id = lorneMex.id,
        ownerId = lorneMex.owner.id,
        ownerImageUrl = lorneMex.owner.largePhotoUrl,
        title = lorneMex.title,
        imageUrl = lorneMex.thumbnailSmallPhoto
                ?: lorneMex.owner.smallPhotoUrl,
        startedAt = lorneMex.startedAt,
        endedAt = lorneMex.endedAt,
        isAvailable = lorneMex.isArchiveAvailable,
        publishType = PublishType.fromValue(lorneMex.archivePublishType),
        availablePublishTypes = lorneMex.availableArchivePublishTypes.mapNotNull { PublishType.fromValue(it.toInt()) },
        cheerCount = lorneMex.cheerCount,
        brireToAmount = lorneMex.brireToAmount,
        viewerCount = lorneMex.viewerCount,
        giftSenderRanking = sortedGiftSenders(lorneMex),
        matchUserImageUrls = matchUserImageUrls(lorneMex)
    )

    /**
     * Any change to the field order here must be mirrored in Creator.createFromParcel, or every
     * later field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(ownerId)
        dest.writeString(ownerImageUrl)
        dest.writeString(title)
        dest.writeString(imageUrl)
        dest.writeSerializable(startedAt)
        dest.writeSerializable(endedAt)
        dest.writeInt(if (isAvailable) 1 else 0)

        // The 0/1 presence flag lets the reader tell null apart from a value, and the enum is
        // stored by its name.
        if (publishType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(publishType.name)
        }

        dest.writeInt(availablePublishTypes.size)
        for (v in availablePublishTypes) {
            dest.writeString(v.name)
        }

        dest.writeInt(cheerCount)
        dest.writeInt(brireToAmount)
        dest.writeInt(viewerCount)

        // writeParcelable records each entry's class, so the reader can locate the RankingUser
        // creator through the class loader.
        dest.writeInt(giftSenderRanking.size)
        for (v in giftSenderRanking) {
            dest.writeParcelable(v, flags)
        }

        dest.writeStringList(matchUserImageUrls)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<LorneMexUiModel> {
        /**
         * The non-null assertions rely on writeToParcel never writing a null string for these
         * fields.
         */
        override fun createFromParcel(parcel: Parcel): LorneMexUiModel {
            val id = parcel.readInt()
            val ownerId = parcel.readInt()
            val ownerImageUrl = parcel.readString()!!
            val title = parcel.readString()!!
            val imageUrl = parcel.readString()!!
            val startedAt = parcel.readSerializable() as Date
            val endedAt = parcel.readSerializable() as Date
            val isAvailable = parcel.readInt() != 0
            // valueOf throws if the stored name is not a constant of PublishType.
            val publishType = if (parcel.readInt() == 0) null else PublishType.valueOf(parcel.readString()!!)
            val publishTypeCount = parcel.readInt()
            val availablePublishTypes = ArrayList<PublishType>(publishTypeCount)
            for (index in 0 until publishTypeCount) {
                availablePublishTypes.add(PublishType.valueOf(parcel.readString()!!))
            }
            val cheerCount = parcel.readInt()
            val brireToAmount = parcel.readInt()
            val viewerCount = parcel.readInt()
            val rankingCount = parcel.readInt()
            // The list is typed as nullable because readParcelable returns a nullable value, and
            // it is cast to List<RankingUser> when the model is built.
            val giftSenderRanking = ArrayList<RankingUser?>(rankingCount)
            for (index in 0 until rankingCount) {
                giftSenderRanking.add(parcel.readParcelable(LorneMexUiModel::class.java.classLoader))
            }
            val matchUserImageUrls = parcel.createStringArrayList()!!
            @Suppress("UNCHECKED_CAST")
            return LorneMexUiModel(
                id, ownerId, ownerImageUrl, title, imageUrl, startedAt, endedAt, isAvailable, publishType,
                availablePublishTypes, cheerCount, brireToAmount, viewerCount,
                giftSenderRanking as List<RankingUser>, matchUserImageUrls
            )
        }

        override fun newArray(size: Int): Array<LorneMexUiModel?> = arrayOfNulls(size)
    }
}
