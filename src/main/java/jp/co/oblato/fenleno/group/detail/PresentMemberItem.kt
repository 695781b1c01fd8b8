/*
 * Emits, as a lazy list item, a button labelled with the retry string that calls onClick when
 * pressed.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.Button
import jp.co.oblato.fenleno.R

@Composable
fun LazyItemScope.PresentMemberItem(onClick: () -> Unit) {
    // wrapContentWidth keeps the button only as wide as its label.
    Button(onClick, Modifier.wrapContentWidth()) { Text(stringResource(R.string.retry)) }
}
