/*
 * Placeholder content made of an image, a centered message and a full-width button that calls the
 * onClick given at construction. The class is itself a @Composable () -> Unit, so an instance can
 * be passed wherever composable content is expected.
 */
package app.home.followingmovie

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.FenlenoTheme
import app.ui.compose.Button
import jp.co.oblato.fenleno.R

class EmptyStateContent(
    private val onClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image's content description is the same string as the message, so screen readers
            // hear the text shown beneath it.
            Image(
                painter = painterResource(id = R.drawable.img_placeholder_empty),
                contentDescription = stringResource(id = R.string.placeholder_empty_following_movies)
            )

            val emptyText = stringResource(id = R.string.placeholder_empty_following_movies)
            // The text color comes from the app theme's primary color, while the type style comes
            // from MaterialTheme.
            val style = FenlenoTheme.colors.primary
            val typog = MaterialTheme.typography.bodyMedium
            // Only vertical padding is set: 16dp below the image and 24dp above the button.
            Text(
                text = emptyText,
                style = typog,
                color = style,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 24.dp)
            )

            // fillMaxWidth comes before padding, so the button spans the column minus 16dp on each
            // side.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                // To Kotlin a ComposableLambda is no RowScope function type: the content calls it.
                content = { DetailComposables.detailContent(this, currentComposer, 0) }
            )
        }
    }
}
