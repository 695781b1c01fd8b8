/*
 * Draws the filled back-arrow icon, labelled for accessibility with the localized action_back
 * string; callers draw it by invoking the object directly.
 */
package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R

/**
 * 上部メニューの戻るボタンのアイコン
 */
object GradientAppBarBackIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(id = R.string.action_back)
        )
    }
}
