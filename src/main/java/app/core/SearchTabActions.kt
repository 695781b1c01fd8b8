package app.core

import androidx.fragment.app.Fragment
import app.movies.MoviesFragment
import app.search.song.SongsFragment
import search.artist.ui.LegacyArtistsFragment

/** The pages of the song picker's tabs, each made when the pager first shows it. */
object SearchTabActions {
    val SONG: () -> Fragment = { SongsFragment() }
    val ARTIST: () -> Fragment = { LegacyArtistsFragment() }
    val LIVE_WITH_MOVIE: () -> Fragment = { MoviesFragment() }
}
