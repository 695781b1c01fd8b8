/*
 * Suspends until the data store's quality flow emits its first value, then converts that value
 * into a VideoQuality through fromValue.
 */
package dalnobex

import jp.co.oblato.fenleno.data.entity.VideoQuality
import jp.co.oblato.fenleno.live.LiveViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

public class VideoQualityLoader(
    private val viewModel: LiveViewModel,
) : suspend (CoroutineScope) -> VideoQuality {
    override suspend fun invoke(scope: CoroutineScope): VideoQuality =
        VideoQuality.fromValue(viewModel.dataStore.qualityFlow().first())
}
