/*
 * Picks the trailing action button for a movie row in the uploaded list, and only on the viewer's
 * own profile.
 */
package profile.uploadedcontent.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import jp.co.oblato.fenleno.data.entity.MovieUiModel

@Composable
internal fun RowScope.MovieItemRowContent(
    isOwnProfile: Boolean,
    movie: MovieUiModel,
    onMenuClick: (MovieUiModel) -> Unit,
    onDeleteClick: (MovieUiModel) -> Unit,
) {
    // Other profiles get no trailing button at all.
    if (!isOwnProfile) return

    // A playable movie gets the more-actions menu. Any other movie can only be deleted.
    if (movie.isPlayable) {
        UploadedContentMoreActionButton(
            onClick = MovieClickAction(onMenuClick, movie),
        )
    } else {
        UploadedContentDeleteButton(
            onClick = MovieClickAction(onDeleteClick, movie),
        )
    }
}
