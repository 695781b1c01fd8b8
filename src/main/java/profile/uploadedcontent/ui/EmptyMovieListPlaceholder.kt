/*
 * Shows the placeholder for an empty uploaded-movie list: a faded icon inside a theme-coloured
 * circle above a centred message. The message depends on whether the profile is the viewer's own.
 */
package profile.uploadedcontent.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.coroutine.context.AppUtils
import jp.co.oblato.fenleno.R

@Composable
fun EmptyMovieListPlaceholder(isOwnProfile: Boolean) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The icon is decorative because the text below carries the message. Modifier order
        // matters here: the circle is drawn at the full 120dp before padding, so the icon sits
        // 28dp inside it and is drawn 64dp wide (120 − 2 × 28).
        Icon(
            painter = painterResource(R.drawable.ic_sing_64dp),
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
                .background(AppUtils.themeColors().background, CircleShape)
                .padding(28.dp),
            tint = Color.White.copy(alpha = 0.56f),
        )
        // This 16dp gap keeps the message clear of the circle.
        Spacer(Modifier.height(16.dp))
        // isOwnProfile only chooses between two string resources. The colour, alignment and style
        // are the same for both.
        Text(
            text = stringResource(
                if (isOwnProfile) R.string.placeholder_empty_my_uploaded_movies
                else R.string.placeholder_empty_uploaded_movies
            ),
            color = AppUtils.themeColors().secondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
