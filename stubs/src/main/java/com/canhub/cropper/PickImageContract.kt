// Stand-in: the image-source picker contract (PickImageContract, PickImageContractOptions) that the
// cropper library no longer serves. It picks an image from the gallery (GET_CONTENT) and, where
// asked, from the camera into a cache file shared through the library's CropFileProvider.
package com.canhub.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import kotlinx.parcelize.Parcelize
import java.io.File

/** Which sources the picker offers. */
@Parcelize
data class PickImageContractOptions(
    val includeGallery: Boolean = true,
    val includeCamera: Boolean = true,
) : Parcelable

/** Picks an image; the result is its uri, or null when nothing was picked. */
class PickImageContract : ActivityResultContract<PickImageContractOptions, Uri?>() {
    private var cameraUri: Uri? = null

    override fun createIntent(context: Context, input: PickImageContractOptions): Intent {
        val gallery = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
        cameraUri = null
        if (!input.includeCamera) return gallery
        val file = File.createTempFile("picked", ".jpg", context.cacheDir)
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.cropper.fileprovider", file)
        cameraUri = uri
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        if (!input.includeGallery) return camera
        return Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode != Activity.RESULT_OK) null else intent?.data ?: cameraUri
}
