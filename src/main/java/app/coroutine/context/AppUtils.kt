/*
 * Groups unrelated helpers in one object: picture-in-picture setup, flag-prefixed parcel encoding,
 * OpenGL ES 2.0 buffer, shader and texture setup, audio route checks, Compose helpers and
 * read-only collection copies. Picture-in-picture state flows from setPipParams or
 * updatePipParamsLegacy into buildPipParams, which reads the given Switchable each time it is
 * called. The GL helpers act on whatever GL context is current on the calling thread; loadShader
 * results are meant to be passed to linkProgram. The parcel writers put an int flag before each
 * value, so readers must consume values in the same order they were written.
 */
package app.coroutine.context

import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.opengl.GLES20
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.Rational

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import coil.size.Scale


import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

import jp.co.oblato.fenleno.R


import app.audio.AudioRouteState
import app.theme.LocalThemeColors
import com.google.accompanist.navigation.animation.AnimatedComposeNavigator
import app.theme.ThemeColors
import app.ui.Switchable
import app.ui.supportsPictureInPicture
import ui.CameraErrorReporter

object AppUtils {
    // User property names reserved by Firebase Analytics; the short form of each is at the same index below.
    val reservedEventNames: Array<String> = arrayOf(
        "firebase_last_notification",
        "first_open_time",
        "first_visit_time",
        "last_deep_link_referrer",
        "user_id",
        "last_advertising_id_reset",
        "first_open_after_install",
        "lifetime_user_engagement",
        "session_user_engagement",
        "non_personalized_ads",
        "ga_session_number",
        "ga_session_id",
        "last_gclid",
        "session_number",
        "session_id"
    )
    /**
     * Paired by index with reservedEventNames, so index 4 "user_id" maps to "_id"; both arrays
     * must keep the same length and order.
     */
    val reservedParamNames: Array<String> = arrayOf(
        "_ln",
        "_fot",
        "_fvt",
        "_ldl",
        "_id",
        "_lair",
        "_fi",
        "_lte",
        "_se",
        "_npa",
        "_sno",
        "_sid",
        "_lgclid",
        "_sno",
        "_sid"
    )
    val scratchBytes: ByteArray = ByteArray(1024)
    val scratchInts: IntArray = IntArray(1024)

    /**
     * Pushes fresh params whenever the activity supports picture-in-picture, with no SDK or
     * availability check; an IllegalStateException from the framework is reported instead of
     * thrown.
     */
    fun setPipParams(switchable: Switchable, activity: Activity) {
        if (activity.supportsPictureInPicture()) {
            try {
                activity.setPictureInPictureParams(buildPipParams(switchable, activity))
            } catch (ex: IllegalStateException) {
                CameraErrorReporter.report()
            }
        }
    }

    /**
     * This reads the presence flag written by writeParcelableWithFlag; a nonzero flag means a value
     * follows.
     */
    fun Parcel.readParcelable(creator: Parcelable.Creator<*>): Any? = if (this.readInt() != 0) creator.createFromParcel(
        this
    ) else null

    /**
     * Same logic as readParcelable; it reads the layout written by writeParcelableOrNull, which
     * matches writeParcelableWithFlag.
     */
    fun Parcel.readParcelableOrNull(creator: Parcelable.Creator<*>): Any? = if (this.readInt() != 0) creator.createFromParcel(
        this
    ) else null

    /**
     * Writes 1 followed by the value, or 0 alone for null, so the reader learns from the flag
     * whether to call the creator.
     */
    fun Parcel.writeParcelableWithFlag(parcelable: Parcelable?, flags: Int) {
        if (parcelable != null) {
            writeInt(1)
            parcelable.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
    }

    fun Parcel.writeParcelableOrNull(parcelable: Parcelable?, flags: Int) {
        if (parcelable != null) {
            writeInt(1)
            parcelable.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
    }

    /**
     * Null or blank input gives null, "abc" becomes "/abc", and "/abc" is kept; the input is not
     * trimmed, so " x" becomes "/ x".
     */
    fun String?.normalizeLeadingSlash(): String? = if (this == null || this.isBlank()
    ) null else if (this.startsWith('/')) this else "/$this"

    /**
     * Example: a 200x100 image and a 100x100 target give scaleX 0.5 and scaleY 1.0, so FIT returns
     * 0.5 (100x50, whole image visible) and FILL returns 1.0 (200x100, covering the target). A
     * zero image side makes the division give Infinity or NaN rather than throw.
     */
    fun computeScale(
        imageWidth: Int,
        imageHeight: Int,
        targetWidth: Int,
        targetHeight: Int,
        mode: Scale
    ): Double {
        val scaleX = targetWidth.toDouble() / imageWidth.toDouble()
        val scaleY = targetHeight.toDouble() / imageHeight.toDouble()
        return when (mode) {
            Scale.FIT -> Math.min(scaleX, scaleY)
            Scale.FILL -> Math.max(scaleX, scaleY)
        }
    }

    fun createVertexBuffer(vertices: FloatArray): Int {
        // Four bytes per float in native order, since GL reads the raw memory of this direct
        // buffer; 12 floats take 48 bytes.
        val buffer = ByteBuffer.allocateDirect(vertices.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
        (buffer.put(vertices) as Buffer).position(0)
        val handles = IntArray(1)
        GLES20.glGenBuffers(1, handles, 0)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, handles[0])
        GLES20.glBufferData(
            GLES20.GL_ARRAY_BUFFER,
            buffer.capacity() * 4,
            buffer,
            GLES20.GL_STATIC_DRAW
        )
        // Unbinding stops later GL_ARRAY_BUFFER calls from changing this buffer; the caller owns
        // the returned handle.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        return handles[0]
    }

    fun buildPipParams(switchable: Switchable, activity: Activity): PictureInPictureParams {
        val builder = PictureInPictureParams.Builder()
            .setAspectRatio(Rational(9, 16))
        // setAutoEnterEnabled exists only from Android 12 (S), so older versions rely on
        // updatePipParamsLegacy instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setAutoEnterEnabled(switchable.isAvailable())
        }
        // A null state adds no action at all; true shows a pause button and false shows a play
        // button.
        val enabled = switchable.getEnabled()
        if (enabled != null) {
            // Both buttons share one immutable broadcast with request code 0, so
            // FLAG_UPDATE_CURRENT reuses the same PendingIntent on each rebuild.
            val pendingIntent = PendingIntent.getBroadcast(
                activity,
                0,
                Intent("jp.co.oblato.fenleno.ACTION_PLAY"),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val action = if (enabled) {
                val label = activity.getString(R.string.action_pause)
                RemoteAction(
                    Icon.createWithResource(activity, R.drawable.ic_pip_pause),
                    label,
                    label,
                    pendingIntent
                )
            } else {
                val label = activity.getString(R.string.action_play)
                RemoteAction(
                    Icon.createWithResource(activity, R.drawable.ic_pip_play),
                    label,
                    label,
                    pendingIntent
                )
            }
            builder.setActions(listOf(action))
        }
        return builder.build()
    }

    /**
     * Throws if the program cannot be created or does not link, deleting it in the link case; on
     * success the caller owns the program and the shaders stay attached.
     */
    fun linkProgram(vertexShader: Int, fragmentShader: Int): Int {
        val program: Int = GLES20.glCreateProgram()
        if (program == 0) {
            throw RuntimeException("Could not create program")
        }
        GLES20.glAttachShader(program, vertexShader)
        GLES20.glAttachShader(program, fragmentShader)
        GLES20.glLinkProgram(program)
        val link = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, link, 0)
        if (link[0] != GLES20.GL_TRUE) {
            GLES20.glDeleteProgram(program)
            throw RuntimeException("Could not link program")
        }
        return program
    }

    /**
     * Does nothing on Android 12 and later, where buildPipParams sets auto-enter; below that it
     * refreshes params only while the Switchable reports it is available.
     */
    fun updatePipParamsLegacy(switchable: Switchable, activity: Activity) {
        if (switchable.isAvailable() && activity.supportsPictureInPicture() && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            try {
                activity.setPictureInPictureParams(buildPipParams(switchable, activity))
            } catch (ex: IllegalStateException) {
                CameraErrorReporter.report()
            }
        }
    }

    fun Bundle.filter(predicate: (String, Any?) -> Boolean): Bundle {
        // Filters a copy while iterating the original's keys, so removals never disturb the
        // iteration and the receiver is left unchanged.
        val result = Bundle(this@filter)
        this@filter.keySet()?.forEach { key ->
            if (!predicate(key, this@filter.get(key))) result.remove(key)
        }
        return result
    }

    /**
     * Reads a composition local, so it can be called only during composition.
     */
    @Composable
    fun themeColors(): ThemeColors = LocalThemeColors.current

    /**
     * Scans every input and output device and returns on the first headphone match, so when wired
     * and Bluetooth devices are both present the device list order decides which state is
     * returned.
     */
    fun getHeadphoneState(activity: Activity): AudioRouteState = with(activity.getSystemService("audio") as AudioManager) {
        for (device in getDevices(AudioManager.GET_DEVICES_ALL)) {
            when (device.getType()) {
                AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_USB_HEADSET -> return@with AudioRouteState.WIRED_HEADPHONE_CONNECTED
                AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> return@with AudioRouteState.WIRELESS_HEADPHONE_CONNECTED
                else -> {}
            }
        }
        return@with AudioRouteState.DISCONNECTED
    }

    fun isHeadsetConnected(intent: Intent): Boolean {
        // Only HEADSET_PLUG with a positive state, or the A2DP state STATE_CONNECTED, counts as connected.
        // Missing extras default to 0 or -1 and give false.
        when (intent.getAction()) {
            "android.intent.action.HEADSET_PLUG" -> if (intent.getIntExtra("state", 0) > 0) return true
            "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED" -> when (intent.getIntExtra(
                "android.bluetooth.profile.extra.STATE",
                -1
            )) {
                BluetoothProfile.STATE_CONNECTED -> return true
                BluetoothProfile.STATE_DISCONNECTED -> {}
                else -> {}
            }
        }
        // Also reached for any other action, an unplug, or an A2DP state other than
        // STATE_CONNECTED.
        return false
    }

    /**
     * Returns 0 on a compile error instead of throwing, after logging the info log and deleting
     * the shader, so callers must check for 0.
     */
    fun loadShader(type: Int, shaderCode: String): Int {
        val compileStatus = IntArray(1)
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, shaderCode)
        GLES20.glCompileShader(shader)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
        if (compileStatus[0] == 0) {
            Log.d(
                "Load Shader Failed",
                "Compilation\n" + GLES20.glGetShaderInfoLog(shader)
            )
            GLES20.glDeleteShader(shader)
            return 0
        }
        return shader
    }

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun rememberAnimatedNavController(vararg navigators: Navigator<out NavDestination>): NavHostController {
        // Remembered so the same navigator survives recomposition; it is added to the caller's
        // navigators.
        val animatedNav = remember {
            AnimatedComposeNavigator()
        }
        return rememberNavController(animatedNav, *navigators)
    }

    /**
     * Acts on the texture currently bound to targetType, so the caller must bind it first; nearest
     * minification needs no mipmaps, and clamping stops edge texels from wrapping.
     */
    fun setTextureParams(targetType: Int) {
        GLES20.glTexParameterf(targetType, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameterf(
            targetType,
            GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_NEAREST.toFloat()
        )
        GLES20.glTexParameteri(
            targetType,
            GLES20.GL_TEXTURE_WRAP_S,
            GLES20.GL_CLAMP_TO_EDGE
        )
        GLES20.glTexParameteri(
            targetType,
            GLES20.GL_TEXTURE_WRAP_T,
            GLES20.GL_CLAMP_TO_EDGE
        )
    }

    /**
     * Returns a snapshot, so later changes to the source list do not show; sizes 0 and 1 use the
     * compact empty and singleton forms.
     */
    fun <T> unmodifiableListCopy(list: ArrayList<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> Collections.singletonList(list.first())
        else -> Collections.unmodifiableList(ArrayList(list))
    }

    /**
     * The LinkedHashMap copy keeps the source's iteration order.
     */
    fun <K, V> unmodifiableMapCopy(map: Map<out K, V>): Map<K, V> = when (map.size) {
        0 -> emptyMap()
        1 -> {
            val e = map.entries.first()
            Collections.singletonMap(e.key, e.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(map))
    }

    /**
     * Uses the identity hash, not hashCode, so equal objects usually differ; null gives "0".
     */
    fun Any?.hexIdentityHash(): String = Integer.toHexString(System.identityHashCode(this))
}
