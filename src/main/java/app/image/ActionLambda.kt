package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.ModalBottomSheetState
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavHostController
import search.artist.ui.LegacyArtistsFragment
import audio.AudioFocusHelper
import base.HiltBaseFragment
import app.core.ImageLoadCall
import callbacks.ImageLoaderCallback
import decode.DecodePaintHolder
import decode.DecodeResult
import decode.DecodeTask
import decode.ErrorCapture
import decode.ExifInputStream
import decode.ExifOrientation
import decode.ExifPolicy
import decode.ResourceDensitySource
import decode.SupportedMimeTypes
import app.eventdetail.SelectEventDetailExceptionHandler
import eventdetail.SelectEventDetailTask
import holder.FloatStateHolder
import holder.ValueState
import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsActivity
import jp.co.oblato.fenleno.auth.connect.SmsConnectActivity
import jp.co.oblato.fenleno.auth.login.LoginActivity
import jp.co.oblato.fenleno.auth.signup.email.EmailSignupActivity
import jp.co.oblato.fenleno.auth.signup.sms.SmsSignupActivity
import jp.co.oblato.fenleno.auth.signup.sns.SnsSignUpActivity
import jp.co.oblato.fenleno.editprofile.EditProfileActivity
import jp.co.oblato.fenleno.event.selecteventdetail.SelectEventDetailViewModel
import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity
import jp.co.oblato.fenleno.moviedetail.MovieDetailActivity
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel
import jp.co.oblato.fenleno.jalvevel.JalveVelActivity
import jp.co.oblato.fenleno.notification.NotificationFragment
import jp.co.oblato.fenleno.playlist.PlaylistActivity
import jp.co.oblato.fenleno.search.LegacySearchViewModel
import jp.co.oblato.fenleno.search.dialog.SearchViewModel
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.live.match.MatchRequestState
import app.di2.AppNavigator
import okio.buffer
import playlist.ui.PlaylistsFragment
import playlists.RequireLoginTask
import app.groups.SearchGroupsFragment
import size.ScaleMode
import units.toPx
import util.isHardware
import util.isOriginal
import widget.ImageFrameView

// kind selects which captured action this lambda runs on target.
internal class ActionLambda(
    private val target: Any,
    private val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Each kind runs one fixed action, and target must be the type cast in that branch or a
     * ClassCastException is thrown. Any kind not listed falls to the last branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as ScreenState).request.value
        1 -> {
            val request = (target as DecodeTask)
            val options = BitmapFactory.Options()

            val inputBuffer = request.source.source()
            // The exception is checked after every pass that reads through this wrapper and is
            // rethrown, so a read failure surfaces as that exception rather than as a null bitmap
            // or empty bounds.
            val countingHolder = ErrorCapture(inputBuffer)
            val bufferedHolder = countingHolder.buffer()

            options.inJustDecodeBounds = true
            // The bounds-only pass reads through peek(), so the buffered bytes are not consumed
            // and are still there for the real decode.
            BitmapFactory.decodeStream(bufferedHolder.peek().inputStream(), null, options)
            if (countingHolder.exception != null) {
                throw countingHolder.exception!!
            }
            options.inJustDecodeBounds = false

            val paint = DecodePaintHolder.paint

            // With RESPECT_PERFORMANCE, exif is read only when the bounds pass reported a mime
            // type listed in SupportedMimeTypes.
            val preserveAlphaSupport = options.outMimeType != null && options.outMimeType in SupportedMimeTypes.mimeTypes

            val shouldUseExif = when (request.mode) {
                ExifPolicy.RESPECT_PERFORMANCE -> preserveAlphaSupport
                ExifPolicy.IGNORE -> false
                ExifPolicy.RESPECT_ALL -> true
            }

            val exifData = if (shouldUseExif) {
                // Exif is read through a second peek, so the full stream still remains for the
                // decode below.
                ExifInterface(ExifInputStream(bufferedHolder.peek().inputStream())).run {
                    ExifOrientation(isFlipped, rotationDegrees)
                }
            } else ExifOrientation.NONE

            if (countingHolder.exception != null) {
                throw countingHolder.exception!!
            }
            options.inMutable = false

            val version = Build.VERSION.SDK_INT

            if (version >= Build.VERSION_CODES.O) {
                val colorSpace = request.options.colorSpace
                if (colorSpace != null) {
                    com.google.android.gms.common.d.s(options, colorSpace)
                }
            }
            options.inPremultiplied = request.options.premultipliedAlpha
            var requestedConfig = request.options.config
            val isTransformed = (exifData.flipped || exifData.rotationDegrees > 0)
            // The exif transform below draws into a new bitmap through a software Canvas, which
            // rejects hardware bitmaps, so a null or hardware config becomes ARGB_8888.
            if (isTransformed && (requestedConfig == null || requestedConfig.isHardware())) {
                requestedConfig = Bitmap.Config.ARGB_8888
            }

            // JPEG has no alpha, so RGB_565 loses nothing visible and uses 2 bytes per pixel
            // instead of 4.
            if (request.options.allowRgb565 && requestedConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                requestedConfig = Bitmap.Config.RGB_565
            }
            // outConfig comes from the bounds pass. An F16 source keeps F16 unless a hardware
            // config was requested.
            if (version >= Build.VERSION_CODES.O && options.outConfig == Bitmap.Config.RGBA_F16 && requestedConfig != Bitmap.Config.HARDWARE) {
                requestedConfig = Bitmap.Config.RGBA_F16
            }
            options.inPreferredConfig = requestedConfig

            val metadata = request.source.metadata()
            when {
                // BitmapFactory scales by inTargetDensity / inDensity, e.g. a 160 dpi resource on
                // a 480 dpi screen decodes at 3x.
                metadata is ResourceDensitySource && request.options.size.isOriginal() -> {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = request.options.context.resources.displayMetrics.densityDpi
                }
                options.outWidth > 0 && options.outHeight > 0 -> {
                    // At 90 or 270 degrees the stored width is the displayed height, so sizes are
                    // compared in display orientation.
                    val rotated = exifData.rotationDegrees == 90 || exifData.rotationDegrees == 270
                    val srcWidth = if (rotated) options.outHeight else options.outWidth
                    val srcHeight = if (rotated) options.outWidth else options.outHeight

                    val dstWidth = if (request.options.size.isOriginal()) {
                        srcWidth
                    } else {
                        request.options.size.width.toPx(request.options.scale)
                    }
                    val dstHeight = if (request.options.size.isOriginal()) {
                        srcHeight
                    } else {
                        request.options.size.height.toPx(request.options.scale)
                    }

                    // dstWidth and dstHeight must be positive, because integer division by zero
                    // throws. Example: source 4000x3000 and target 1000x1000 give ratios 4 and 3,
                    // which become powers of two 4 and 2. FILL takes 2 and FIT takes 4.
                    val tentativeWidthScale = Integer.highestOneBit(srcWidth / dstWidth)
                    val tentativeHeightScale = Integer.highestOneBit(srcHeight / dstHeight)
                    var tentativeSampleSize = when (request.options.scale) {
                        ScaleMode.FILL -> min(tentativeWidthScale, tentativeHeightScale)
                        ScaleMode.FIT -> max(tentativeWidthScale, tentativeHeightScale)
                    }
                    // When the target is larger than the source, the ratio is 0 and
                    // highestOneBit(0) is 0, so the sample size is clamped to 1.
                    if (tentativeSampleSize < 1) tentativeSampleSize = 1
                    options.inSampleSize = tentativeSampleSize

                    // Continuing the example, FILL samples to 2000x1500, giving scales 0.5 and
                    // 0.667, and max picks 0.667 (1333x1000). FIT samples to 1000x750, giving
                    // scales 1.0 and 1.333, and min picks 1.0, so there is no extra scaling.
                    val rawAdditionalScaleX = (dstWidth / (srcWidth / tentativeSampleSize.toDouble()))
                    val rawAdditionalScaleY = (dstHeight / (srcHeight / tentativeSampleSize.toDouble()))
                    var additionalScale = when (request.options.scale) {
                        ScaleMode.FILL -> max(rawAdditionalScaleX, rawAdditionalScaleY)
                        ScaleMode.FIT -> min(rawAdditionalScaleX, rawAdditionalScaleY)
                    }
                    // With inexact size allowed, the bitmap is never enlarged past its sampled
                    // size.
                    if (request.options.allowInexactSize && additionalScale > 1.0) {
                        additionalScale = 1.0
                    }
                    options.inScaled = additionalScale != 1.0
                    if (options.inScaled) {
                        if (additionalScale > 1.0) {
                            // One side is pinned at Int.MAX_VALUE so the integer density ratio
                            // keeps the fractional scale precise. For example, 0.5 gives a target
                            // density of about 1073741824 against MAX_VALUE.
                            options.inDensity = (Int.MAX_VALUE / additionalScale).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * additionalScale).roundToInt()
                        }
                    }
                }
                else -> {
                    // When the bounds are unknown (zero or negative), the image is decoded at full
                    // size with no sampling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
            }

            // This pass consumes the stream, and use closes the buffer and the wrapped source
            // afterwards, even if decoding throws.
            val dstBitmap = bufferedHolder.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
            if (countingHolder.exception != null) {
                throw countingHolder.exception!!
            }
            checkNotNull(dstBitmap) {
                "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode " +
                    "the image data read from the input source (e.g. network, disk, or memory) as it's not " +
                    "encoded as a valid image format."
            }
            // Using the display density makes BitmapDrawable report the bitmap's pixel size
            // without rescaling it again.
            dstBitmap.density = request.options.context.resources.displayMetrics.densityDpi

            // Apply any necessary exif transformations to the bitmap.
            val isFlipped = exifData.flipped
            val rotationDegrees = exifData.rotationDegrees
            if (isFlipped || rotationDegrees > 0) {
                val matrix = Matrix()

                // Apply the transformation around the center.
                val dx = dstBitmap.width / 2f
                val dy = dstBitmap.height / 2f
                // postScale is applied before postRotate, so the flip happens first. Swapping them
                // changes the result for orientations that both flip and rotate.
                if (isFlipped) matrix.postScale(-1f, 1f, dx, dy)
                if (rotationDegrees > 0) matrix.postRotate(rotationDegrees.toFloat(), dx, dy)

                // Offset the bitmap back to the origin.
                val dirtyRect = RectF(0f, 0f, dstBitmap.width.toFloat(), dstBitmap.height.toFloat())
                // Rotating a non-square bitmap about its centre moves it off the origin. For
                // example, 400x200 rotated 90 degrees about (200,100) maps to left 100, top -100,
                // so it is translated back to 0,0.
                matrix.mapRect(dirtyRect)
                if (dirtyRect.left != 0f || dirtyRect.top != 0f) {
                    matrix.postTranslate(-dirtyRect.left, -dirtyRect.top)
                }

                // Draw the transformed bitmap.
                val rotated = rotationDegrees == 90 || rotationDegrees == 270
                val transformedWidth = if (rotated) dstBitmap.height else dstBitmap.width
                val transformedHeight = if (rotated) dstBitmap.width else dstBitmap.height
                // config can be null, in which case ARGB_8888 is used for the new bitmap.
                val transformedConfig = dstBitmap.config ?: Bitmap.Config.ARGB_8888
                val transformedBitmap = Bitmap.createBitmap(transformedWidth, transformedHeight, transformedConfig)
                Canvas(transformedBitmap).drawBitmap(dstBitmap, matrix, paint)
                // Only the transformed bitmap is returned, so the source is recycled once it has
                // been drawn.
                dstBitmap.recycle()
                DecodeResult(
                    drawable = BitmapDrawable(request.options.context.resources, transformedBitmap),
                    isSampled = options.inSampleSize > 1 || options.inScaled,
                )
            } else {
                DecodeResult(
                    drawable = BitmapDrawable(request.options.context.resources, dstBitmap),
                    isSampled = options.inSampleSize > 1 || options.inScaled,
                )
            }
        }
        2 -> (((target as FloatStateHolder) as ValueState).value as Number).toFloat()
        3 -> ImageLoaderCallback((target as ImageLoadCall))
        4 -> (target as ModalBottomSheetState).isVisible
        5 -> {
            (target as AccountSettingsActivity).finish(); true
        }
        6 -> {
            (target as SmsConnectActivity).finish(); true
        }
        7 -> {
            (target as LoginActivity).finish(); true
        }
        8 -> {
            (target as EmailSignupActivity).finish(); true
        }
        9 -> {
            (target as SmsSignupActivity).finish(); true
        }
        10 -> {
            (target as SnsSignUpActivity).finish(); true
        }
        11 -> {
            val view = target as ImageFrameView
            view.visible = false
            view.visibility = View.GONE
            view.popup?.dismiss()
            Unit
        }
        12 -> {
            val listState = target as LazyGridState
            // This is true when the last visible item is within 10 of the end, e.g. 50 items with
            // last visible index 40. With no visible items it is false.
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.let { item -> listState.layoutInfo.totalItemsCount - item.index <= 10 } ?: false
        }
        13 -> {
            target as AudioFocusHelper
            androidx.core.view.h_2.q()
            com.google.android.gms.common.d.D().build()
        }
        14 -> {
            (target as EditProfileActivity).finish(); true
        }
        15 -> {
            val viewModel = target as SelectEventDetailViewModel
            // With no songId no task is launched, but updateState still runs.
            viewModel.songId?.let { songId ->
                viewModel.viewModelScope.launch(
                    SelectEventDetailExceptionHandler(viewModel, 2),
                    block = SelectEventDetailTask(viewModel, songId),
                )
            }
            viewModel.updateState()
            Unit
        }
        16 -> {
            val fragment = target as HiltBaseFragment
            fragment.parentFragmentManager.popBackStack()
        }
        17 -> {
            val requestState = target as MatchRequestState
            requestState.dismiss()
        }
        18 -> {
            val activity = target as StartLiveActivity
            val viewModel = activity.startLiveViewModel
            viewModel.onStartClick()
            Unit
        }
        19 -> {
            val player = target as ExoPlayer
            // Each call toggles between playing and paused.
            player.playWhenReady = !player.playWhenReady
            Unit
        }
        20 -> {
            (target as MovieDetailActivity).viewModel.value.saveChanges()
            Unit
        }
        21 -> {
            (target as MovieDetailViewModel).setPinned(true)
            Unit
        }
        22 -> {
            (target as JalveVelActivity).finish(); true
        }

        23 -> {
            // activity is null when the fragment is detached. In that case nothing finishes, but
            // true is still returned.
            val fragmentActivity = (target as NotificationFragment).activity
            fragmentActivity?.finish()
            true
        }

        24 -> {
            val navController = target as NavHostController
            navController.navigate("edit_playlist")
        }

        25 -> {
            val fragment = target as PlaylistsFragment
            val viewModel = fragment.viewModel
            val context = fragment.requireContext()
            // Only a logged-in user opens PlaylistActivity. Otherwise RequireLoginTask runs in the
            // view model scope.
            if (viewModel.accountRepository.isLoggedIn()) {
                viewModel.isPlaylistOpened = true
                val navigator = viewModel.navigator as AppNavigator
                context.startActivity(PlaylistActivity.createIntent(navigator.context))
            } else {
                viewModel.viewModelScope.launch(block = RequireLoginTask(viewModel))
            }
            Unit
        }

        // requireParentFragment throws IllegalStateException when the fragment is not nested.
        26 -> (target as SearchGroupsFragment).requireParentFragment()

        27 -> {
            (target as SearchViewModel).setInputText("")
            Unit
        }

        28 -> (target as LegacySearchViewModel).toastEvent.setValue(Unit)

        else -> (target as LegacyArtistsFragment).requireParentFragment()
    }
}
