/*
 * When invoked, builds CropImageOptions for the given kind and launches the cropper with them
 * wrapped in CropImageInput. requestSize takes a single width and height pair and uses it for both
 * the output request size and a fixed aspect ratio, so the frame and the output share one shape.
 */
package app.event.create

import androidx.activity.compose.ManagedActivityResultLauncher
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import crop.CropImageInput

class CropLauncherAction(
    private val launcher: ManagedActivityResultLauncher<Any, *>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds 0 and 1 get a fixed 3:1 rectangle, 750 by 250.
            0, 1 -> {
                CropImageOptions()
                    .apply {
                        requestSize(750, 250)
                    }
                    .let { launcher.launch(CropImageInput(options = it)) }
            }

            else -> {
                // Every other kind gets a fixed 1:1 oval, 512 by 512.
                CropImageOptions()
                    .apply {
                        cropShape = CropImageView.CropShape.OVAL
                        requestSize(512, 512)
                    }
                    .let { launcher.launch(CropImageInput(options = it)) }
            }
        }
    }

    /** The output size, fitted inside width x height, and the frame fixed at that ratio. */
    private fun CropImageOptions.requestSize(width: Int, height: Int) {
        outputRequestWidth = width
        outputRequestHeight = height
        outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
        aspectRatioX = width
        aspectRatioY = height
        fixAspectRatio = true
    }
}
