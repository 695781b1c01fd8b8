/*
 * Models one live broadcast decoded from a JSON response by kotlinx.serialization, and makes it
 * passable between Android components through Parcelize. The three Date fields are decoded by
 * DateSerializer. Absent nullable keys and is_audio_only fall back to their defaults, while the
 * other fields have none and must be present.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import app.token.DateSerializer
import java.util.Date

/**
 * The private agoraOwnerUid is exposed only through uid.
 */
@Parcelize
@Serializable
data class LiveDetail(
    val id: Int,
    val title: String,
    val owner: UserDetail,
    val status: Int,
    val tags: String, // ハッシュタグを" "区切りで
    @Serializable(DateSerializer::class) @SerialName("started_at") val startedAt: Date,
    @SerialName("remaining_time") val remainingTime: Float, // Second
    @SerialName("share_url") val shareUrl: String, // 共有用URL
    @SerialName("publish_type") val publishType: Int,
    @SerialName("category_text") val categoryText: String, // カテゴリテキスト指定
    val subscription: Subscription, // サブスクリプション
    @SerialName("cheer_count") val cheerCount: Int, // 拍手数
    @SerialName("viewer_count") val viewerCount: Int, // 視聴者数
    @SerialName("gift_point_amount") val brireToAmount: Int,  // ギフトポイント数
    @SerialName("gift_sender_ranking") val giftSenderRanking: List<RankingUser>? = null, // ランキング
    @Serializable(DateSerializer::class) @SerialName("created_at") val createdAt: Date,
    @Serializable(DateSerializer::class) @SerialName("updated_at") val updatedAt: Date,
    @SerialName("report_url") val reportUrl: String? = null, // レポートURL
    @SerialName("singing_song") val singingSong: Song? = null,
    @SerialName("singing_movie") val singingMovie: Movie? = null,
    @SerialName("live_match") val liveMatch: LiveMatchDetail? = null, // 対戦情報
    val group: LiveGroup? = null, // グループデータ
    @SerialName("is_audio_only") val isAudioOnly: Boolean = false,
    @SerialName("allow_live_match") val allowLiveMatch: Boolean, // Matchフラグ
    @SerialName("agora_owner_uid") private val agoraOwnerUid: Long? = null,
) : Parcelable {
    companion object {
        /**
         * Works out to 3,600,000 ms, one hour.
         */
        const val INITIAL_REMAINING_TIME_MS = 60 * 60 * 1000L
    }

    // This is recomputed from the current clock on every read, counting from now rather than from
    // startedAt. A remainingTime of 90.5 gives now plus 90,500 ms, with any sub-millisecond part
    // truncated.
    val endAtMs get() = System.currentTimeMillis() + (remainingTime * 1000).toLong()
    // This splits on each single space, so "a  b" gives a, an empty string and b, and empty tags
    // give one empty element.
    val tagList get() = tags.split(" ")

    /** agoraOwnerUid を Int に切り詰めたものであり一意ではない */
    val uid: Int? get() = agoraOwnerUid?.toInt()
}
