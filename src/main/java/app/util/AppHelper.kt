package app.util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.m6_2
import com.google.android.gms.internal.measurement.t6_2
import com.google.android.gms.internal.measurement.v6_2
import java.io.File
import java.net.InetAddress
import java.net.UnknownHostException
import jp.co.oblato.fenleno.data.entity.LiveOrigin
import jp.co.oblato.fenleno.data.entity.ProfileFragmentType
import jp.co.oblato.fenleno.data.entity.response.FollowUser
import jp.co.oblato.fenleno.data.entity.response.LiveGroup
import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.live.LiveActivity
import role.UserRole
import app.task.v2_2
import app.task.x2_2
import app.dialog.followmessage.AlertDialogFragment
import dialog.ConfirmDialogFragment
import follow.FollowUserDialogFragment
import liveusers.LiveUsersDialogFragment
import picker.PickerDialogFragment
import app.epoxy.ProfileFragment
import user.RankingUsersFragment
import user.UserActionFragment

class AppHelper() : Converter, v2_2, pg.h_2, m0.g0_2, o.f_2, yh.m_2, gi.d0_2 {

    constructor(value: Any?) : this()

    constructor(flag: Int) : this() {
        f3_2.f
    }

    companion object {
        /**
         * Four separate instances. lock serves only as the monitor in getCachedFactory.
         */
        @JvmField val instance = AppHelper()
        @JvmField val sharedInstance = AppHelper()
        @JvmField val lock = AppHelper()
        @JvmField val defaultInstance = AppHelper()

        @JvmField var cachedFactory: f.o_2? = null

        fun newUserActionFragment(user: User, isBlockButtonVisible: Boolean = false, isNavigateButtonVisible: Boolean = true): UserActionFragment {
            val fragment = UserActionFragment()
            fragment.arguments = bundleOf("user" to user, "ARG_KEY_BLOCK_BUTTON_VISIBLE" to isBlockButtonVisible, "ARG_KEY_NAVIGATE_TO_PROFILE_BUTTON_VISIBLE" to isNavigateButtonVisible, "ARG_KEY_ENABLE_SONG_SELECTION" to false)
            return fragment
        }

        fun newRankingFragment(rankingUsers: List<Parcelable>): RankingUsersFragment {
            val fragment = RankingUsersFragment()
            // The list is copied because putParcelableArrayList takes an ArrayList.
            fragment.arguments = Bundle().apply { putParcelableArrayList("ARG_KEY_RANKING_USERS", ArrayList(rankingUsers)) }
            return fragment
        }

        fun newProfileFragment(fragmentType: ProfileFragmentType, userId: Int, initialTabIndex: Int): ProfileFragment {
            val fragment = ProfileFragment()
            fragment.arguments = bundleOf(
                    "fragment_type"     to fragmentType,
                    "user_id"           to userId,
                    "initial_tab_index" to initialTabIndex
            )
            return fragment
        }

        fun showFollowDialog(fragmentManager: FragmentManager, user: FollowUser) {
            val followFragment = FollowUserDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARG_KEY_USER", user)
            followFragment.arguments = bundle
            followFragment.show(fragmentManager, FollowUserDialogFragment::class.java.name)
        }

        fun showLiveUsersDialog(fragmentManager: FragmentManager, forLiveAvailableUsers: Boolean, requestCode: Int?) {
            val fragment = LiveUsersDialogFragment()
            fragment.arguments = bundleOf("for_live_available_users" to forLiveAvailableUsers, "request_code" to requestCode)
            fragment.show(fragmentManager, LiveUsersDialogFragment::class.java.name)
        }

        fun showAlertFragment(fragmentManager: FragmentManager) {
            val tag = AlertDialogFragment::class.java.canonicalName
            // The tag check keeps repeated calls from stacking a second alert once one has been
            // added.
            if (fragmentManager.findFragmentByTag(tag) == null) AlertDialogFragment().show(fragmentManager, tag)
        }

        fun showConfirmDialog(fragmentManager: FragmentManager, requestCode: Int?, titleResId: Int?, messageResId: Int, positiveButtonText: Int?, negativeButtonText: Int?, cancelable: Boolean, bundle: Bundle?) {
            val fragment = ConfirmDialogFragment()
            fragment.arguments = bundleOf("request_code" to requestCode, "title_res_id" to titleResId, "message_res_id" to messageResId, "positive_button_text" to positiveButtonText, "negative_button_text" to negativeButtonText, "cancelable" to cancelable, "bundle" to bundle)
            fragment.show(fragmentManager, ConfirmDialogFragment::class.java.canonicalName)
        }

        fun showPickerDialog(fragmentManager: FragmentManager) {
            val fragment = PickerDialogFragment()
            fragment.arguments = bundleOf("request_code" to 1)
            fragment.show(fragmentManager, PickerDialogFragment::class.java.canonicalName)
        }

        fun deleteTempVideos(context: Context) {
            // Below Q the folder is deleted on disk. From Q on, rows are deleted through
            // MediaStore, whose RELATIVE_PATH column exists only from Q.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val tempDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                mg.t_2.d0(File(tempDir.absolutePath + "/FENLENO/temp"))
            } else {
                // This matches only videos directly in the temp folder, with its trailing slash.
                // Subfolders are left alone.
                val selection = MediaStore.Video.Media.RELATIVE_PATH + " = '" + Environment.DIRECTORY_MOVIES + "/FENLENO/temp/'"
                context.contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection, null)
            }
        }

        fun markReferrerUpdated() {
            // apply() writes asynchronously, so the flag may not yet be on disk when this returns.
            h1.m_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("is_referrer_updated", true)
                .apply()
        }

        fun getCachedFactory(context: Context): f.o_2 {
            // The second null check inside the lock makes only the first of several racing callers
            // build the factory.
            return cachedFactory ?: synchronized(lock) {
                cachedFactory ?: run {
                    context.applicationContext
                    kotlin.jvm.internal.m_2.x(context).also { cachedFactory = it }
                }
            }
        }

        // Returns whether the bytes in [index, limit) form well-formed UTF-8
        fun isValidUtf8(index: Int, limit: Int, bytes: ByteArray): Boolean {
            var index = index
            // Leading ASCII bytes, which are non-negative as signed bytes, are skipped quickly. An
            // empty range returns true.
            while (index < limit && bytes[index] >= 0) {
                index++
            }

            // Continuation bytes lie in -128..-65. When a three- or four-byte sequence is cut off
            // by limit, the tail is handed to m6_2.a, and the range is valid only if that returns
            // 0.
            while (index < limit) {
                val lead = bytes[index++].toInt()
                if (lead >= 0) continue
                if (lead < -32) {
                    // Two-byte sequence
                    if (index >= limit) return false
                    // Leads below -62 would give overlong two-byte forms.
                    if (lead < -62 || bytes[index++] > -65) return false
                } else if (lead < -16) {
                    // Three-byte sequence
                    if (index >= limit - 1) return m6_2.a(index, limit, bytes) == 0
                    val second = bytes[index++].toInt()
                    // This rejects a bad continuation byte, overlong forms after lead -32, and
                    // surrogates after lead -19.
                    if (second > -65 || (lead == -32 && second < -96) || (lead == -19 && second >= -96) || bytes[index++] > -65) {
                        return false
                    }
                } else {
                    // Four-byte sequence
                    if (index >= limit - 2) return m6_2.a(index, limit, bytes) == 0
                    val second = bytes[index++].toInt()
                    // The shift rejects overlong four-byte forms and code points above U+10FFFF.
                    if (second > -65 || ((lead shl 28) + (second + 112)) shr 30 != 0 || bytes[index++] > -65 || bytes[index++] > -65) {
                        return false
                    }
                }
            }
            return true
        }

        fun createLiveIntent(
                context: Context,
                liveId: Int,
                owner: User?,
                group: LiveGroup?,
                origin: LiveOrigin?,
                index: Int?
        ) : Intent {
            val intent = Intent(context, LiveActivity::class.java)
            intent.putExtra("EXTRA_USER_ROLE", UserRole.AUDIENCE)
            intent.putExtra("EXTRA_LIVE_ID", liveId)
            intent.putExtra("EXTRA_LIVE_OWNER", owner)
            intent.putExtra("EXTRA_GROUP", group)
            intent.putExtra("EXTRA_ORIGIN", origin)
            intent.putExtra("EXTRA_LIVE_INDEX", index)
            return intent
        }

        fun liveColor(): Int {
            // Results 0 to 4 map to fixed colors, and any other value gives the last one.
            return when (ah.e_2.a.c(6)) {
                0 -> Color.rgb(0,33,245)
                1 -> Color.rgb(255,253, 85)
                2 -> Color.rgb(114,251,253)
                3 -> Color.rgb(117,249, 76)
                4 -> Color.rgb(234, 62,247)
                else -> Color.rgb(235, 51, 35)
            }
        }
    }

    override fun a(): Boolean {
        return true
    }

    override fun zza(): Any {
        x2_2.a
        t6_2.b.zza() as v6_2
        return v6_2.L.b() as Long
    }

    @Throws(n0.a_2::class)
    override fun c(reader: n0.c, scale: Float): Any {
        // Brackets are optional. Alpha is read only when a number follows blue, and otherwise
        // defaults to 1.0.
        val isArray = reader.L() === n0.b.BEGIN_ARRAY
        if (isArray) reader.e()
        var r = reader.F()
        var g = reader.F()
        var b = reader.F()
        var a = if (reader.L() === n0.b.NUMBER) reader.F() else 1.0
        if (isArray) reader.h()
        // When every channel is at most 1, the channels are treated as fractions. [1, 0.5, 0]
        // becomes argb(255, 255, 127, 0), since 127.5 truncates. [1, 1, 1] therefore reads as
        // white, not near-black.
        if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
            r *= 255.0
            g *= 255.0
            b *= 255.0
            if (a <= 1) {
                a *= 255.0
            }
        }
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }

    fun resolveHostAddresses(hostname: String): List<InetAddress> {
        try {
            return yg.a_2.Q0(InetAddress.getAllByName(hostname))
        } catch (e: NullPointerException) {
            // A NullPointerException from the lookup is rethrown as UnknownHostException, with the
            // original kept as its cause, so callers handle a single failure type.
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                initCause(e)
            }
        }
    }

    override fun convert(value: Any): Any {
        return value.toString()
    }

    override fun shutdown() {}
}
