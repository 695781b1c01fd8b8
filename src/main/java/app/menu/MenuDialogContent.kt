/*
 * Builds the share dialog's body from the MenuViewModel's menu state. The first row always holds
 * four share buttons, and a second row appears only for movie playback or a viewer's live. Every
 * button except copy URL, export and playlist gets a ShareAction built from the context, the
 * state, a dismiss callback and a case number that picks what it does.
 */
package app.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.ui.UrlOpener
import jp.co.oblato.fenleno.core.ui.common.menu.MenuViewModel
import jp.co.oblato.fenleno.jalvevel.JalveVelActivity

/**
 * The share menu of [fragment] for its "menu_type" argument: share to X, Facebook, copy the URL,
 * other apps; a movie adds export, add to playlist and report, a viewer's live adds report.
 */
@Composable
fun MenuDialogContent(fragment: ComposeFragment) {
    // Keying remember on the fragment skips a provider lookup on each recomposition. The provider
    // returns the same ViewModel for the fragment in any case.
    val viewModel = remember(fragment) { ViewModelProvider(fragment)[MenuViewModel::class.java] }
    val state = viewModel.menuState
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val done = { fragment.dismiss() }
    // ShareAction cases: 0 to 2 share text, link or chooser; 7 to 9 the same with the result image.
    val first = if (state is LiveResultShare) 7 else 0
    Surface {
        Column(Modifier.padding(16.dp), Arrangement.spacedBy(16.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                shareWithTwitterButton(ShareAction(context, state, done, first))
                shareWithFacebookButton(ShareAction(context, state, done, first + 1))
                copyUrlButton {
                    // Copy URL needs no ShareAction: it puts the state's share URL on the
                    // clipboard and closes the menu.
                    clipboard.setText(AnnotatedString(state.getShareUrl()))
                    done()
                }
                shareWithAppsButton(ShareAction(context, state, done, first + 2))
            }
            if (state is MoviePlaybackState) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Export shows only for exportable movies. For an account that is not VIP, it
                    // is shown dimmed and ignores clicks.
                    if (state.movie.isExportable) {
                        jalveVelButton({ fragment.startActivity(JalveVelActivity.createIntent(state.movie.id, context)) }, enabled = state.isVipAccount)
                    }
                    playlistButton({
                        // For movie 42, the URL ends in movie_id=42. The menu closes right after
                        // the link is opened.
                        UrlOpener.openUrl(context, "fenleno://account/playlists?movie_id=${state.movie.id}", null)
                        done()
                    })
                    // Movies report through case 13, while a viewer's live uses case 6.
                    reportButton(ShareAction(context, state, done, 13))
                }
            } else if (state is LiveAudienceShare) {
                // Any other state gets no second row.
                reportButton(ShareAction(context, state, done, 6))
            }
        }
    }
}
