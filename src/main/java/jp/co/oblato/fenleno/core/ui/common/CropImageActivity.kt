/*
 * Lets the user pick an image, crop, rotate and flip it, and returns the outcome to the caller
 * through setResult. On first creation it launches the picker, asking for the camera permission
 * first when needed. A picked Uri is loaded into the CropImageView, and the crop menu item starts
 * an asynchronous crop whose completion calls finishWithResult. Rotation, both flips and
 * cancellation live in StateViewModel LiveData: menu taps and back presses only change those
 * values, and observers registered in onCreate apply them to the view or finish the activity.
 */
package jp.co.oblato.fenleno.core.ui.common

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.PickImageContract
import com.canhub.cropper.PickImageContractOptions
import jp.co.oblato.fenleno.R
import app.dialog.followmessage.StateViewModel
import app.ui.requestActivityPermissions
import ui.CameraErrorReporter

class CropImageActivity : AppCompatActivity(R.layout.activity_crop_image),
    CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {

    /**
     * Read from the launch bundle in onCreate, with defaults when it is absent. It supplies the
     * rotation step and the output size for the crop.
     */
    private lateinit var cropImageOptions: CropImageOptions
    internal lateinit var pickImageOptions: PickImageContractOptions

    /**
     * The crop image view library widget used in the activity
     */
    internal var cropImageView: CropImageView? = null
    private val viewModel: StateViewModel by viewModels()
    /**
     * Registered as a property so the launcher exists before the activity starts. A null Uri, as
     * when the picker is closed without a choice, ends the activity with an error result.
     */
    internal val pickImageLauncher = registerForActivityResult(PickImageContract()) { uri ->
        if (uri != null) {
            cropImageView!!.setImageUriAsync(uri)
        } else {
            finishWithResult(null, NullPointerException("CropImage activity received no data"), 1)
        }
    }

    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        if (error != null) {
            finishWithResult(null, error, 1)
        }
        // Applies the rotation held in subState to the newly loaded image, using 0 when none has
        // been chosen.
        cropImageView?.rotatedDegrees = viewModel.subState.value ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Back does not finish here. It sets mainState, and the observer below sets
        // RESULT_CANCELED and finishes.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.mainState.value = true
        }

        cropImageView = findViewById<CropImageView>(R.id.crop_image_view)
        viewModel.mainState.observe(this) { cancelled ->
            if (cancelled) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        viewModel.subState.observe(this) {
            it?.let { degree ->
                cropImageView?.rotatedDegrees = degree
            }
        }
        // Each value is the flip state itself; the menu toggles it on every tap.
        viewModel.extraState.observe(this) {
            cropImageView?.isFlippedHorizontally = it == true
        }
        viewModel.eventState.observe(this) {
            cropImageView?.isFlippedVertically = it == true
        }

        val bundle = intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")
        cropImageOptions = bundle?.getParcelable("CROP_IMAGE_EXTRA_OPTIONS")
            ?: CropImageOptions()
        pickImageOptions = bundle?.getParcelable("PICK_IMAGE_SOURCE_OPTIONS")
            ?: PickImageContractOptions()
        // The picker is launched only on first creation. After recreation, rotation and flips come
        // back through the observers above.
        if (savedInstanceState == null) {
            // the camera permission only has to be asked for when the manifest declares it
            val cameraPermissionDeclared = try {
                packageManager.run { getPackageInfo(packageName, PackageManager.GET_PERMISSIONS) }
                    .requestedPermissions
                    ?.any { it.contains(Manifest.permission.CAMERA) } == true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (cameraPermissionDeclared &&
                checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            ) {
                // If the request is denied, the picker is not launched.
                requestActivityPermissions(arrayOf(Manifest.permission.CAMERA)) { results ->
                    if (results.isGrantedAll()) {
                        pickImageLauncher.launch(pickImageOptions)
                    }
                }
            } else {
                pickImageLauncher.launch(pickImageOptions)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.crop_image_menu, menu)
        val tv = TypedValue()
        theme.resolveAttribute(R.attr.colorControlNormal, tv, true)
        tintMenuIcon(menu, R.id.ic_rotate_right_24, tv.data)
        tintMenuIcon(menu, R.id.ic_flip_24, tv.data)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.crop_image_menu_crop -> {
                // PNG is lossless, so the quality argument 0 is ignored. Completion arrives in
                // onCropImageComplete.
                cropImageView?.croppedImageAsync(
                    Bitmap.CompressFormat.PNG,
                    0,
                    cropImageOptions.outputRequestWidth,
                    cropImageOptions.outputRequestHeight,
                    cropImageOptions.outputRequestSizeOptions,
                    cropImageOptions.customOutputUri
                )
            }
            R.id.ic_rotate_right_24 -> {
                // Each tap adds rotationDegrees to the stored total without wrapping. With a step
                // of 90 the values run 0, 90, 180, 270, 360.
                viewModel.subState.value = (viewModel.subState.value ?: 0) + cropImageOptions.rotationDegrees
            }
            R.id.ic_flip_24_horizontally -> {
                // A null value counts as false, so the first tap turns the horizontal flip on.
                viewModel.extraState.value = !(viewModel.extraState.value ?: false)
            }
            R.id.ic_flip_24_vertically -> {
                viewModel.eventState.value = !(viewModel.eventState.value ?: false)
            }
            android.R.id.home -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // Callbacks are attached here and removed in onStop, so load and crop results are only
        // delivered while the activity is started.
        cropImageView?.setOnSetImageUriCompleteListener(this)
        cropImageView?.setOnCropImageCompleteListener(this)
    }

    override fun onStop() {
        super.onStop()
        cropImageView?.setOnSetImageUriCompleteListener(null)
        cropImageView?.setOnCropImageCompleteListener(null)
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        finishWithResult(result.uriContent, result.error, result.sampleSize)
    }

    /**
     * Result with cropped image data or error if failed.
     */
    fun finishWithResult(uri: Uri?, error: Exception?, sampleSize: Int) {
        // Any error gives CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE instead of RESULT_OK, and the caller must check for it.
        val resultCode = if (error == null) RESULT_OK else CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE
        // Bundles the source Uri, the cropped Uri, the error and the view's crop geometry. When
        // the view is null, the geometry fields are null and the rotation is 0.
        val result = CropImage.ActivityResult(
            cropImageView?.imageUri,
            uri,
            error,
            cropImageView?.cropPoints,
            cropImageView?.cropRect,
            cropImageView?.rotatedDegrees ?: 0,
            cropImageView?.wholeImageRect,
            sampleSize
        )
        val intent = Intent()
        // The caller's own extras are copied back, and the result is added under
        // CROP_IMAGE_EXTRA_RESULT.
        intent.putExtras(getIntent())
        intent.putExtra("CROP_IMAGE_EXTRA_RESULT", result)
        setResult(resultCode, intent)
        finish()
    }

    private fun tintMenuIcon(menu: Menu, itemId: Int, color: Int) {
        menu.findItem(itemId)?.let { item ->
            item.icon?.let { icon ->
                try {
                    // mutate gives this icon its own drawable state, so the tint does not spread
                    // to other users of the same resource.
                    icon.mutate()
                    icon.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        color,
                        BlendModeCompat.SRC_ATOP
                    )
                    item.icon = icon
                } catch (e: Exception) {
                    // A tinting failure is reported, and the icon stays untinted.
                    CameraErrorReporter.report()
                }
            }
        }
    }
}
