/*
 * Holds fixed composable lambdas as object properties, so each one is created once and shared by
 * every caller. There are two button-label texts for a RowScope, a list header for a
 * LazyItemScope, and a three-argument function that ignores its inputs.
 */
package app.userlist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.ui.compose.ListHeader
import jp.co.oblato.fenleno.R

object ComposeLambda {
    val seeMoreButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.action_see_more),
            fontSize = 13.sp,
            style = MaterialTheme.typography.labelLarge
        )
    }

    val recommendedUsersLambda: @Composable (LazyItemScope.() -> Unit) = {
        ListHeader(stringResource(id = R.string.recommended_users))
    }

    /**
     * Smaller than seeMoreButtonLambda: it uses the labelMedium style with no fixed font size, so
     * the size comes from the theme.
     */
    val smallSeeMoreButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.action_edit),
            style = MaterialTheme.typography.labelMedium
        )
    }

    // Produces no content and returns null
    val editButtonLambda: (Any?, Any?, Any?) -> Any? = { _, _, _ -> null }
}
