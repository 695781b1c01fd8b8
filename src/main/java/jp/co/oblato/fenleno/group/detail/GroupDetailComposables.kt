package jp.co.oblato.fenleno.group.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R

/** Bodies of the composable lambdas that the Java holders (DetailComposables, ...) wrap. */
object GroupDetailComposables {
    /** Label of the button under the empty following-movies list, which opens the recommended movies. */
    @JvmField val detailContentBody: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.see_recommended_movies)) }
}
