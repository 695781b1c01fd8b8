/*
 * Renders the inside of a follow button as row content, chosen by the isFollowing state held in
 * the given UserItemState. Because that state is read inside the composable, flipping it
 * recomposes this content and swaps the label without any call from the button itself.
 */
package app.user

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Button content: the unfollow label while following, otherwise the follow icon and label.
internal class FollowButtonContent(val viewModel: UserItemState) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Reading through the delegate subscribes this composable to the state, so each change
        // re-runs invoke.
        val isFollowing by viewModel.isFollowing

        if (isFollowing) {
            // Zero letter spacing is set on both labels, so switching between them keeps the same
            // text style.
            Text(
                text = androidx.compose.ui.res.stringResource(jp.co.oblato.fenleno.R.string.action_unfollow),
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
            )
        } else {
            // The icon's description reuses the follow string, so assistive tools announce the
            // same word as the visible label.
            androidx.compose.foundation.Image(
                painter = painterResource(jp.co.oblato.fenleno.R.drawable.ic_follow_button),
                contentDescription = androidx.compose.ui.res.stringResource(jp.co.oblato.fenleno.R.string.action_follow),
            )
            Text(
                text = androidx.compose.ui.res.stringResource(jp.co.oblato.fenleno.R.string.action_follow),
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
            )
        }
    }
}
