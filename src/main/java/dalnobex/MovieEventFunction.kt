/*
 * Turns a receiver and a mode into a one-argument callback that either sets a camera preview's
 * movie video size or shows a throwable as a toast.
 */
package dalnobex

import android.content.Context
import androidx.media3.common.VideoSize
import app.live.broadcaster.CameraPreviewView
import app.ui.showToast

// mode 0: receiver is a CameraPreviewView; otherwise receiver is a Context
public class MovieEventFunction(
    private val receiver: Any?,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> (receiver as CameraPreviewView).setMovieVideoSize(it as VideoSize)
            else -> (receiver as Context).showToast(it as Throwable)
        }
    }
}
