package app.event.create

import androidx.activity.compose.ManagedActivityResultLauncher
import crop.CropFrameShape
import crop.CropRequest
import crop.CropSettings
import crop.CropSizeMode

/**
 * Launches a crop request whose shape and size depend on kind.
 */
class CropLauncherAction(
    private val launcher: ManagedActivityResultLauncher<CropRequest, *>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds 0 and 1 share one wide crop: 750x250 is a 3:1 frame.
            0, 1 -> {
                CropRequest(null, CropSettings())
                    .apply {
                        requestSize(750, 250, CropSizeMode.RESIZE_INSIDE)
                        aspectRatio(750, 250)
                    }
                    .let(launcher::launch)
            }

            else -> {
                // Every other kind gets an oval crop with a 1:1 ratio at 512x512.
                CropRequest(null, CropSettings())
                    .apply {
                        settings.cropShape = CropFrameShape.OVAL
                        requestSize(512, 512, CropSizeMode.RESIZE_INSIDE)
                        aspectRatio(1, 1)
                    }
                    .let(launcher::launch)
            }
        }
    }
}
