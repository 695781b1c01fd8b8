package eventdetail

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.movies.MovieTypeFilter
import app.movies.PlaylistsType
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist

/** A movie-type chip for one playlist: selecting it shows that playlist's movies. */
@Composable
fun MovieTypeRowItem(item: Any?, filter: MovieTypeFilter, onSelect: (Any?) -> Unit) {
    val playlist = item as MoviePlaylist
    val type = PlaylistsType(playlist.id)
    FilterChip(selected = filter == type, onClick = { onSelect(type) }, label = { Text(playlist.title) })
}
