package app.coroutine.context

import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.media.AudioManager
import android.opengl.GLES20
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.Rational

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController

import com.android.billingclient.api.p_2
import com.google.android.gms.internal.play_billing.m1_2
import com.google.android.gms.internal.play_billing.p1_2
import com.google.android.gms.internal.play_billing.s1_2

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

import jp.co.oblato.fenleno.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import app.audio.AudioRouteState
import app.theme.FenlenoTheme
import app.theme.ThemeColors
import app.ui.Switchable
import app.ui.supportsPictureInPicture
import config.ConfigBuilder
import config.ConfigDefaults
import config.PipBuilderHelper
import ui.CameraErrorReporter
import kotlin.NoWhenBranchMatchedException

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
     * Both arrays must keep the same length and order. The last two entries repeat _sno and _sid,
     * so session_number and ga_session_number share one short name, as do session_id and
     * ga_session_id.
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
    /**
     * These buffers are shared by every caller of AppUtils, and their contents persist between
     * uses.
     */
    val scratchBytes: ByteArray = ByteArray(1024)
    val scratchInts: IntArray = IntArray(1024)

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
     * Every write through item.b or builder.b follows a c() call on that same builder; keep that
     * pairing when adding fields. The item is fully built before it is stored in the outer
     * builder.
     */
    fun buildPurchaseInfo(title: Int, type: Int, price: p_2): m1_2 {
        val builder = m1_2.m()
        val item = s1_2.l()
        val product = price.a
        item.c()
        s1_2.n(item.b as s1_2, product)
        val productType = price.b
        item.c()
        s1_2.o(item.b as s1_2, productType)
        item.c()
        s1_2.p(item.b as s1_2, title)
        builder.c()
        m1_2.p(builder.b as m1_2, item.a() as s1_2)
        builder.c()
        m1_2.l(builder.b as m1_2, type)
        return builder.a() as m1_2
    }

    fun buildSimpleRequest(title: Int): p1_2 {
        val builder = p1_2.l()
        builder.c()
        p1_2.n(builder.b as p1_2, title)
        return builder.a() as p1_2
    }

    /**
     * This reads the presence flag written by writeParcelable; a nonzero flag means a value
     * follows.
     */
    fun Parcel.readParcelable(creator: Parcelable.Creator<*>): Any? = if (this.readInt() != 0) creator.createFromParcel(
        this
    ) else null

    fun Parcel.readParcelableOrNull(creator: Parcelable.Creator<*>): Any? = if (this.readInt() != 0) creator.createFromParcel(
        this
    ) else null

    fun Parcel.writeParcelable(parcelable: Parcelable?, flags: Int) {
        if (parcelable != null) {
            // A flag of 1 is followed by the object, and a flag of 0 stands alone. Readers must
            // match this order.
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
     * Null or blank input gives null, "abc" becomes "/abc", and "/abc" is returned unchanged.
     */
    fun String?.normalizeLeadingSlash(): String? = if (this == null || this.isBlank()
    ) null else if (this.startsWith('/')) this else "/$this"

    suspend fun Context.parseFontAsset(
        rawSpec: f0.s_2,
        imagePath: String?,
        fontPrefix: String?,
        fontSuffix: String?,
        fontFamily: String?
    ): b0.i_2 {
        // A null task fails fast with IllegalArgumentException. A task failure resumes the call
        // with that exception, so the failure is thrown from here.
        val resultTask = this.createLottieTask(
            rawSpec,
            fontFamily
        )
            ?: throw IllegalArgumentException("Unable to create parsing task for $rawSpec.")
        // Waits for the task to deliver either the composition or the failure.
        val result = suspendCancellableCoroutine<b0.i_2> { cont ->
            resultTask.b { composition -> cont.resume(composition) }
            resultTask.a { failure ->
                cont.resumeWithException(failure)
            }
        }
        // The two IO steps run one after the other, and each is skipped when its collection is
        // empty.
        if (!result.d.isEmpty()) {
            withContext(
                Dispatchers.IO,
                f0.v_2(this@parseFontAsset, result, imagePath, null) as suspend CoroutineScope.() -> Unit
            )
        }
        if (!result.e.isEmpty()) {
            withContext(
                Dispatchers.IO,
                f0.u_2(
                    this@parseFontAsset,
                    result,
                    fontPrefix,
                    fontSuffix,
                    null
                ) as suspend CoroutineScope.() -> Unit
            )
        }
        return result
    }

    fun computeScale(
        imageWidth: Int,
        imageHeight: Int,
        targetWidth: Int,
        targetHeight: Int,
        mode: q.g_2
    ): Double {
        // Division is in doubles, so a zero image dimension gives Infinity or NaN. For example, a
        // 200x100 image and a 100x100 target give 0.5 for FIT and 1.0 for FILL.
        val scaleX = targetWidth.toDouble() / imageWidth.toDouble()
        val scaleY = targetHeight.toDouble() / imageHeight.toDouble()
        return when (mode) {
            q.g_2.FIT -> Math.min(scaleX, scaleY)
            q.g_2.FILL -> Math.max(scaleX, scaleY)
        }
    }

    fun createVertexBuffer(vertices: FloatArray): Int {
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
        // Unbinding here keeps later GL_ARRAY_BUFFER calls from writing into this buffer. The
        // caller owns the returned handle.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        return handles[0]
    }

    fun buildPipParams(switchable: Switchable, activity: Activity): PictureInPictureParams {
        PipBuilderHelper.reset()
        val builder = PipBuilderHelper.newBuilder()
            .setAspectRatio(Rational(9, 16))
        // Below API 31 this step is skipped.
        if (Build.VERSION.SDK_INT >= 31) {
            androidx.media3.exoplayer.analytics.x_2.l(builder, switchable.isAvailable())
        }
        val enabled = switchable.getEnabled()
        // With enabled null, no remote action is added. Otherwise the pause and play actions send
        // the same broadcast, so the receiver must toggle on its own.
        if (enabled != null) {
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            val pendingIntent = PendingIntent.getBroadcast(
                activity,
                0,
                Intent("jp.co.oblato.fenleno.ACTION_PLAY"),
                PendingIntent.FLAG_UPDATE_CURRENT or 67108864
            )
            val action = if (enabled) {
                val label = activity.getString(R.string.action_pause)
                androidx.core.app.g_2.r()
                com.google.android.gms.common.d.g(
                    Icon.createWithResource(activity, R.drawable.ic_pip_pause),
                    label,
                    label,
                    pendingIntent
                )
            } else {
                val label = activity.getString(R.string.action_play)
                androidx.core.app.g_2.r()
                com.google.android.gms.common.d.g(
                    Icon.createWithResource(activity, R.drawable.ic_pip_play),
                    label,
                    label,
                    pendingIntent
                )
            }
            com.google.android.gms.common.d.r(builder, listOf(action))
        }
        return builder.build()
    }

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
            // The failed program is deleted before throwing. The shaders are never detached or
            // deleted here.
            GLES20.glDeleteProgram(program)
            throw RuntimeException("Could not link program")
        }
        return program
    }

    fun updatePipParamsLegacy(switchable: Switchable, activity: Activity) {
        if (switchable.isAvailable() && activity.supportsPictureInPicture() && Build.VERSION.SDK_INT < 31) {
            try {
                com.google.android.gms.common.d.o(
                    activity,
                    buildPipParams(switchable, activity)
                )
            } catch (ex: IllegalStateException) {
                CameraErrorReporter.report()
            }
        }
    }

    fun Bundle.filter(predicate: (String, Any?) -> Boolean): Bundle {
        // The receiver is not modified. Keys for which predicate returns false are removed from
        // the copy.
        val result = Bundle(this@filter)
        this@filter.keySet()?.forEach { key ->
            if (!predicate(key, this@filter.get(key))) result.remove(key)
        }
        return result
    }

    @Composable
    fun themeColors(): ThemeColors = FenlenoTheme.LocalThemeColors.current

    @Composable
    @ReadOnlyComposable
    fun ProvidableCompositionLocal<f.h_2?>.currentImageLoader(): f.h_2 = current ?: ri.a_2.j(LocalContext.current)

    fun getAudioRouteState(activity: Activity): AudioRouteState = with(activity.getSystemService("audio") as AudioManager) {
        // The first matching device in the list decides the result. With no matching device, or an
        // empty list, the result is DISCONNECTED.
        for (device in getDevices(3)) {
            // 3, 4, 22: wired headset, wired headphones, USB headset; 7, 8: Bluetooth SCO and A2DP.
            when (device.getType()) {
                3, 4, 22 -> return@with AudioRouteState.WIRED_HEADPHONE_CONNECTED
                7, 8 -> return@with AudioRouteState.WIRELESS_HEADPHONE_CONNECTED
                else -> {}
            }
        }
        return@with AudioRouteState.DISCONNECTED
    }

    fun Intent.isAudioRouteConnected(): Boolean {
        // Only HEADSET_PLUG with a positive state, or the A2DP state 2, counts as connected.
        // Missing extras default to 0 or -1 and give false.
        when (getAction()) {
            "android.intent.action.HEADSET_PLUG" -> if (getIntExtra("state", 0) > 0) return true
            "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED" -> when (getIntExtra(
                "android.bluetooth.profile.extra.STATE",
                -1
            )) {
                2 -> return true
                0 -> {}
                else -> {}
            }
        }
        return false
    }

    fun loadShader(type: Int, shaderCode: String): Int {
        val compileStatus = IntArray(1)
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, shaderCode)
        GLES20.glCompileShader(shader)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
        // This returns 0 instead of throwing. 0 is never a valid GL shader name, so callers must
        // check for it.
        if (compileStatus[0] == 0) {
            Log.d(
                "Load Shader Failed",
                "Compilation\n" + GLES20.glGetShaderInfoLog(shader)
            )
            return 0
        }
        return shader
    }

    /**
     * With the default cache-key sentinel, the third argument becomes b0.m_2.j(rawRes, this)
     * instead of fontFamily. Only f0.r_2 specs are handled; any other spec throws.
     */
    fun Context.createLottieTask(spec: f0.s_2, fontFamily: String?): b0.c0_2<b0.i_2>? = when (spec) {
        is f0.r_2 -> if (fontFamily == "__LottieInternalDefaultCacheKey__") {
            val rawRes = spec.a
            b0.m_2.e(this, rawRes, b0.m_2.j(rawRes, this))
        } else {
            b0.m_2.e(this, spec.a, fontFamily)
        }

        else -> throw NoWhenBranchMatchedException()
    }

    fun createConfig(block: ConfigBuilder.() -> Unit): ConfigBuilder {
        val builder = ConfigBuilder(null, ConfigDefaults())
        // The block runs on a fresh builder, and the builder is returned as it is.
        builder.block()
        return builder
    }

    @Composable
    fun rememberAnimatedNavController(vararg navigators: Navigator<out NavDestination>): NavHostController {
        // remember keeps the same instance across recompositions.
        val animatedNav = remember {
            n2.b()
        }
        return rememberNavController(animatedNav, *navigators)
    }

    @Composable
    fun rememberFontState(rawSpec: f0.r_2): f0.q_2 {
        val holder = f0.x_2(null)
        val context = LocalContext.current
        // Keyed on rawSpec, so a new spec starts over from a fresh f0.q_2 and restarts the effect
        // below.
        val stateHolder = remember(rawSpec) { mutableStateOf(f0.q_2()) }

        val imagePath = remember(rawSpec, "__LottieInternalDefaultCacheKey__") {
            context.createLottieTask(rawSpec, "__LottieInternalDefaultCacheKey__")
        }

        LaunchedEffect(
            rawSpec,
            "__LottieInternalDefaultCacheKey__",
            f0.y_2(
                holder,
                context,
                rawSpec,
                null,
                "fonts/",
                ".ttf",
                "__LottieInternalDefaultCacheKey__",
                stateHolder,
                null
            ) as suspend CoroutineScope.() -> Unit
        )
        return stateHolder.value
    }

    fun setTextureParams(targetType: Int) {
        // Magnification is linear and minification nearest with no mipmaps. Clamping both axes
        // lets this work for non-power-of-two textures in GLES 2.0. The settings apply to
        // whichever texture is currently bound to targetType.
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

    fun Continuation<*>.describeContinuation(): String {
        if (this is mh.f_2<*>) {
            return this.toString()
        }
        // If toString throws, the class name is used instead. Either way the result looks like
        // "Name@1a2b3c".
        return try {
            "$this@${this.hexIdentityHash()}"
        } catch (e: Throwable) {
            "${this.javaClass.name}@${this.hexIdentityHash()}"
        }
    }

    fun <T> unmodifiableListCopy(list: ArrayList<T>): List<T> = when (list.size) {
        // Copying means later changes to list do not show through. Every result is read-only.
        0 -> emptyList()
        1 -> Collections.singletonList(list.first())
        else -> Collections.unmodifiableList(ArrayList(list))
    }

    fun <K, V> unmodifiableMapCopy(map: Map<out K, V>): Map<K, V> = when (map.size) {
        0 -> emptyMap()
        1 -> {
            val e = map.entries.first()
            Collections.singletonMap(e.key, e.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(map))
    }

    /**
     * This uses the identity hash, so an overridden hashCode has no effect; null gives "0".
     */
    fun Any?.hexIdentityHash(): String = Integer.toHexString(System.identityHashCode(this))
}
