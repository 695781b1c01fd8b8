/*
 * Draws one filter chip for the default movie type.
 */
package app.garnera

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.movies.DefaultMoviesType
import app.movies.MovieTypeFilter
import jp.co.oblato.fenleno.R

/** The first movie-type chip: the user's uploaded movies. */
@Composable
fun MovieTypeHeader(filter: MovieTypeFilter, onSelect: (Any?) -> Unit) {
    // Selected whenever the filter is a DefaultMoviesType; a click always reports
    // DefaultMoviesType.instance, even when the chip is already selected, so the chip cannot be
    // turned off from here.
    FilterChip(
        selected = filter is DefaultMoviesType,
        onClick = { onSelect(DefaultMoviesType.instance) },
        label = { Text(stringResource(R.string.my_uploaded_movies)) },
    )
}
