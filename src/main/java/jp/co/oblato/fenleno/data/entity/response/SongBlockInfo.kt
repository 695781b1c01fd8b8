package jp.co.oblato.fenleno.data.entity.response

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The colours of a lyrics line as indexes into palettes, hex strings such as "FE455B", before and
 * after it is sung.
 */
@Parcelize
@Serializable
data class SongBlockInfo(
    var palettes: List<String> = emptyList(),
    @SerialName("pre_color") val preColor: Int,
    @SerialName("pre_shape_color") val preShapeColor: Int,
    @SerialName("post_color") val postColor: Int,
    @SerialName("post_shape_color") val postShapeColor: Int,
    @SerialName("color_change_flag") val colorChangeFlag: Int = 0,
) : Parcelable {
    fun getColor(index: Int): Int = Color.parseColor("#" + palettes[index])
}
