/*
 * Draws the Material edit icon, with the localized post-comment string as its content description
 * for accessibility.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R

@Composable
fun PostCommentIconLambda() {
    Icon(Icons.Default.Edit, stringResource(R.string.action_post_comment))
}
