/*
 * Maps a video quality to its label string resource for the dialog items.
 */
package videoquality

import jp.co.oblato.fenleno.data.entity.VideoQuality

object VideoQualityLabelMapper : (VideoQuality) -> Int {
  override operator fun invoke(q: VideoQuality) = q.labelResId
}
