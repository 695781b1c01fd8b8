/*
 * Parcelable destinations for the main screen, where Search also carries whether new songs are
 * preselected.
 */
package jp.co.oblato.fenleno.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MainFragmentType : Parcelable {
    @Parcelize
    object Home : MainFragmentType()

    @Parcelize
    object Profile : MainFragmentType()

    @Parcelize
    data class Search(val selectNewSongs: Boolean = false) : MainFragmentType()
}
