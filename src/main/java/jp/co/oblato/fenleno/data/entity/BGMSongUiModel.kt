/*
 * Holds a song's display fields plus mutable loading, selection, download and playback flags, all
 * starting false.
 */
package jp.co.oblato.fenleno.data.entity

import jp.co.oblato.fenleno.data.entity.response.BGMSong

data class BGMSongUiModel(
    val id: Int,
    val title: String,
    val subTitle: String,
    val url: String,
    val imageUrl: String,
    var isLoading: Boolean = false,
    var isSelected: Boolean = false,
    var downloaded: Boolean = false,
    var isPlaying: Boolean = false,
) {
    /**
     * Copies the five song fields; every flag keeps its false default.
     */
    constructor(song: BGMSong) : this(
        id = song.id,
        title = song.title,
        subTitle = song.subtitle,
        url = song.url,
        imageUrl = song.imageUrl
    )
}
