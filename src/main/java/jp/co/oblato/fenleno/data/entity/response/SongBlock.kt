package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One lyrics line: its characters and rubies, when it starts (ms, null if untimed) and its colours.
 */
@Parcelize
@Serializable
data class SongBlock(
    var timestamp: Int? = null,
    val characters: List<SongCharacter>,
    val rubies: List<SongRuby> = emptyList(),
    val info: SongBlockInfo,
) : Parcelable
