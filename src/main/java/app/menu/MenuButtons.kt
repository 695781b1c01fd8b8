/*
 * Share menu buttons. Each wraps ShareButton with a fixed icon, circle color and label, and the
 * caller supplies only the click action. The export and playlist buttons also take a modifier and
 * an enabled flag.
 */
package app.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.theme.AppColors
import app.ui.compose.ShareButton
import jp.co.oblato.fenleno.R

// The buttons of the share menu: an icon in a circle above its label.

@Composable
fun shareWithTwitterButton(onClick: () -> Unit) = ShareButton(R.drawable.ic_twitter, AppColors.color17, R.string.twitter, onClick)

@Composable
fun shareWithFacebookButton(onClick: () -> Unit) = ShareButton(R.drawable.ic_facebook_48dp, AppColors.color18, R.string.facebook, onClick)

@Composable
fun copyUrlButton(onClick: () -> Unit) = ShareButton(R.drawable.ic_copy_url, AppColors.color12, R.string.movie_menu_copy_url, onClick)

/**
 * Copy URL, other apps, export, playlist and report all use color12; only the X and Facebook
 * buttons get their own colors.
 */
@Composable
fun shareWithAppsButton(onClick: () -> Unit) = ShareButton(R.drawable.ic_other_apps_48dp, AppColors.color12, R.string.other_apps, onClick)

@Composable
fun reportButton(onClick: () -> Unit) = ShareButton(android.R.drawable.ic_dialog_alert, AppColors.color12, R.string.action_report, onClick)

/** Movie export; a disabled button is dimmed and takes no clicks. */
@Composable
fun jalveVelButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) = Box(modifier.alpha(if (enabled) 1f else 0.4f)) {
    // When disabled, the click still reaches ShareButton but is dropped here, so the only visible
    // change is the Box's 0.4 alpha.
    ShareButton(R.drawable.ic_exportable, AppColors.color12, R.string.movie_menu_export) { if (enabled) onClick() }
}

@Composable
fun playlistButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) = Box(modifier.alpha(if (enabled) 1f else 0.4f)) {
    // Uses the same dim-and-ignore handling as the export button: with enabled false the alpha is
    // 0.4 and the click does nothing.
    ShareButton(R.drawable.ic_playlist_add_24dp, AppColors.color12, R.string.movie_menu_add_to_playlist) { if (enabled) onClick() }
}
