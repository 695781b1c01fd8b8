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
import com.canhub.cropper.CropImageView
import jp.co.oblato.fenleno.R
import app.dialog.followmessage.StateViewModel
import a1.k0_2
import a1.l0_2
import a1.m_2
import a1.q_2
import a1.r_2
import a1.u_2
import a1.y_2
import app.ui.requestActivityPermissions
import ui.CameraErrorReporter

class CropImageActivity : AppCompatActivity(R.layout.activity_crop_image),
    y_2,
    u_2 {

    private lateinit var cropImageOptions: q_2
    private lateinit var pickImageOptions: l0_2

    /**
     * The crop image view library widget used in the activity
     */
    private var cropImageView: CropImageView? = null
    private val viewModel: StateViewModel by viewModels()
    /**
     * A null uri means nothing was picked, so the activity finishes with an error and a sample
     * size of 1.
     */
    private val cropImageLauncher = registerForActivityResult(k0_2()) { uri ->
        if (uri != null) {
            cropImageView!!.setImageUriAsync(uri)
        } else {
            finishWithResult(null, NullPointerException("CropImage activity received no data"), 1)
        }
    }

    override fun e(view: CropImageView, uri: Uri, error: Exception?) {
        if (error != null) {
            finishWithResult(null, error, 1)
        }
        // The rotation held in the ViewModel is reapplied to every newly set image.
        cropImageView?.rotatedDegrees = viewModel.subState.value ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Back doesn't finish directly. It sets the cancel state, and the mainState observer sets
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
        // Each emission flips once, whatever its value. The menu toggles the boolean only so that
        // every tap produces a new value.
        viewModel.extraState.observe(this) {
            cropImageView?.flipHorizontally()
        }
        viewModel.eventState.observe(this) {
            cropImageView?.flipVertically()
        }

        val bundle = intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")
        // Missing bundle or entries fall back to default options.
        cropImageOptions = bundle?.getParcelable("CROP_IMAGE_EXTRA_OPTIONS")
            ?: q_2()
        pickImageOptions = bundle?.getParcelable("PICK_IMAGE_SOURCE_OPTIONS")
            ?: l0_2(false, 3)
        // The picker is launched only on first creation, so recreating the activity doesn't open
        // it again.
        if (savedInstanceState == null) {
            // the camera permission only has to be asked for when the manifest declares it
            val cameraPermissionDeclared = try {
                packageManager.run { getPackageInfo(packageName, PackageManager.GET_PERMISSIONS) }
                    .requestedPermissions
                    ?.any { it.contains(Manifest.permission.CAMERA) } == true
            } catch (e: PackageManager.NameNotFoundException) {
                // If the package lookup fails, the permission is treated as not declared.
                false
            }
            if (cameraPermissionDeclared &&
                checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            ) {
                // If permission is denied, the picker is not launched and the screen stays open.
                requestActivityPermissions(arrayOf(Manifest.permission.CAMERA)) { isGranted ->
                    if (isGranted) {
                        cropImageLauncher.launch(pickImageOptions)
                    }
                }
            } else {
                cropImageLauncher.launch(pickImageOptions)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.crop_image_menu, menu)
        val tv = TypedValue()
        // tv.data holds the theme's control colour, used to tint the menu icons.
        theme.resolveAttribute(R.attr.colorControlNormal, tv, true)
        tintMenuIcon(menu, R.id.ic_rotate_right_24, tv.data)
        tintMenuIcon(menu, R.id.ic_flip_24, tv.data)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.crop_image_menu_crop -> {
                cropImageView?.c(
                    0,
                    cropImageOptions.b0,
                    cropImageOptions.c0,
                    Bitmap.CompressFormat.PNG,
                    cropImageOptions.Y,
                    cropImageOptions.d0
                )
            }
            R.id.ic_rotate_right_24 -> {
                // Adds the configured step to the current rotation, starting from 0. With a step
                // of 90, taps give 90, 180, 270, 360; no wrap-around is applied here.
                viewModel.subState.value = (viewModel.subState.value ?: 0) + cropImageOptions.k0
            }
            R.id.ic_flip_24_horizontally -> {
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
        // Every handled item is reported as consumed.
        return true
    }

    override fun onStart() {
        super.onStart()
        // Listeners are attached only while started and removed in onStop, so callbacks don't
        // reach a stopped activity.
        cropImageView?.setOnSetImageUriCompleteListener(this)
        cropImageView?.setOnCropImageCompleteListener(this)
    }

    override fun onStop() {
        super.onStop()
        cropImageView?.setOnSetImageUriCompleteListener(null)
        cropImageView?.setOnCropImageCompleteListener(null)
    }

    override fun b(view: CropImageView, result: r_2) {
        // Passes the crop outcome's uri, error and sample size straight through.
        finishWithResult(result.b, result.c, result.z)
    }

    /**
     * Result with cropped image data or error if failed.
     */
    fun finishWithResult(uri: Uri?, error: Exception?, sampleSize: Int) {
        // Any error gives result code 204 instead of RESULT_OK, and the caller must check for it.
        val resultCode = if (error == null) RESULT_OK else 204
        val result = m_2(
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
        // The launching intent's extras are copied into the result alongside the crop data.
        intent.putExtras(getIntent())
        intent.putExtra("CROP_IMAGE_EXTRA_RESULT", result)
        setResult(resultCode, intent)
        finish()
    }

    private fun tintMenuIcon(menu: Menu, itemId: Int, color: Int) {
        menu.findItem(itemId)?.let { item ->
            item.icon?.let { icon ->
                try {
                    // mutate() keeps the tint on this icon instead of on the drawable state shared
                    // with other users.
                    icon.mutate()
                    icon.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        color,
                        BlendModeCompat.SRC_ATOP
                    )
                    item.icon = icon
                } catch (e: Exception) {
                    // A tinting failure is reported and the icon stays untinted.
                    CameraErrorReporter.report()
                }
            }
        }
    }
}
