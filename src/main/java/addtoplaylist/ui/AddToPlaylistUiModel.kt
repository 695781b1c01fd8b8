/*
 * Wraps a MoviePlaylist for the add-to-playlist list. It copies the playlist's fields and adds an
 * isAdded Compose state that the button reads and AddToPlaylistAction sets. Equality, hashing and
 * toString use only the copied fields.
 */
package addtoplaylist.ui

import androidx.compose.runtime.mutableStateOf
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist

class AddToPlaylistUiModel(moviePlaylist: MoviePlaylist) {

    val id = moviePlaylist.id

    val title = moviePlaylist.title

    val description = moviePlaylist.description

    val createdAt = moviePlaylist.createdAt

    val isPublic = moviePlaylist.isPublic

    /**
     * Starts false; loadPlaylistPage sets it from the server's list of playlists that already hold
     * the movie.
     */
    val isAdded = mutableStateOf(false)

    // isAdded is UI state and is left out of equality and hashing.
    override fun hashCode(): Int {
        // Folds each field in with the usual multiplier of 31; for example, id 5 starts the result
        // at 5 before the title is added.
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        // A null description adds 0, the same as an empty hash.
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + createdAt.hashCode()
        result = result * 31 + if (isPublic) 1 else 0
        return result
    }

    override fun toString(): String =
        "AddToPlaylistUiModel(id=$id, title=$title, description=$description, createdAt=$createdAt, isPublic=$isPublic)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddToPlaylistUiModel) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (createdAt != other.createdAt) {
            return false
        }
        return isPublic == other.isPublic
    }
}
