/*
 * Singleton composable that turns a PublishType into text by resolving the string resource held in
 * its labelResId.
 */
package app.startlive

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.data.entity.PublishType

internal object PublishTypeLabelLambda : @Composable (PublishType) -> String {

    @Composable
    override operator fun invoke(type: PublishType): String {
        return stringResource(type.labelResId)
    }
}
