/*
 * Builds a share sheet's single row of four share buttons: Twitter, Facebook, copy URL and other
 * apps. Each button is wired to the matching callback given to the constructor. The instance keeps
 * the callbacks, and calling it as a composable emits the row.
 */
package app.ui.compose

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import jp.co.oblato.fenleno.R

class ShareBottomSheetContent(
    private val onTwitterClick: () -> Unit,
    private val onFacebookClick: () -> Unit,
    private val onCopyUrlClick: () -> Unit,
    private val onOtherAppsClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // horizontalScroll lets the row scroll sideways when the four buttons are wider than the
        // available width. rememberScrollState keeps the scroll position across recompositions.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start
        ) {
            ShareButton(
                iconRes = R.drawable.ic_twitter,
                backgroundColor = AppColors.color17,
                labelRes = R.string.twitter,
                onClick = onTwitterClick
            )

            ShareButton(
                iconRes = R.drawable.ic_facebook_48dp,
                backgroundColor = AppColors.color18,
                labelRes = R.string.facebook,
                onClick = onFacebookClick
            )

            // Copy URL and other apps both use color12 as background, while the two service
            // buttons each have their own colour.
            ShareButton(
                iconRes = R.drawable.ic_copy_url,
                backgroundColor = AppColors.color12,
                labelRes = R.string.movie_menu_copy_url,
                onClick = onCopyUrlClick
            )

            ShareButton(
                iconRes = R.drawable.ic_other_apps_48dp,
                backgroundColor = AppColors.color12,
                labelRes = R.string.other_apps,
                onClick = onOtherAppsClick
            )
        }
    }
}
