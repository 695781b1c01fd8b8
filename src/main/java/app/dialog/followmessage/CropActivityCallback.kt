/*
 * Runs one crop-screen action chosen by index: cancel and finish, load an image URI, set the
 * rotation, set the horizontal or vertical flip, or launch the image picker. Each action takes its
 * value from the single payload argument.
 */
package app.dialog.followmessage

import android.app.Activity
import android.net.Uri
import jp.co.oblato.fenleno.core.ui.common.CropImageActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class CropActivityCallback(val activity: CropImageActivity, val index: Int) :
    Function1<Any?, Unit>, Lambda<Unit>(1) {

    // Toggles the horizontal (index 3) or vertical flip of the crop view when it differs from the requested state.
    fun updateFlip(flipped: Boolean?) {
        val cropImageView = activity.cropImageView ?: return
        when (index) {
            // The flip is toggled only on a mismatch; a null request always mismatches, so null
            // toggles the current state.
            3 -> if (cropImageView.isFlippedHorizontally != flipped) {
                cropImageView.isFlippedHorizontally = !cropImageView.isFlippedHorizontally
            }
            else -> if (cropImageView.isFlippedVertically != flipped) {
                cropImageView.isFlippedVertically = !cropImageView.isFlippedVertically
            }
        }
    }

    override fun invoke(p0: Any?) {
        when (index) {
            0 -> {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            1 -> {
                val `it`: Uri? = p0 as Uri?
                activity.cropImageView?.setImageUriAsync(`it`)
            }
            2 -> {
                val rotationDegrees = p0 as Int?
                val cropImageView = activity.cropImageView
                if (cropImageView != null) {
                    // A null payload throws here, but only when a crop view exists.
                    cropImageView.rotatedDegrees = rotationDegrees!!
                }
            }
            3 -> updateFlip(p0 as Boolean?)
            // Index 4 takes updateFlip's vertical branch; any index above 4 or below 0 launches
            // the picker with the activity's options.
            4 -> updateFlip(p0 as Boolean?)
            else -> activity.pickImageLauncher.launch(activity.pickImageOptions)
        }
    }
}
