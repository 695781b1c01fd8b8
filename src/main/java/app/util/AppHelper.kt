/*
 * Static helpers used across the app: fragment builders that pack arguments into bundles under
 * fixed string keys, helpers that show dialogs tagged with their class name, cleanup of temporary
 * videos, a lazily built shared image loader, a live-screen intent and a random color.
 */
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
import app.dialog.followmessage.AlertDialogFragment
import app.dialog.followmessage.ReviewDialogFragment
import app.epoxy.ProfileFragment
import app.gift.CheerLoginDialogFragment
import app.rennezo.GiftSenderRankingDialog
import app.rennezo.UserInfoDialogFragment
import audience.ui.MatchDescriptionDialog
import coil.Coil
import coil.ImageLoader
import java.io.File
import jp.co.oblato.fenleno.data.entity.LiveOrigin
import jp.co.oblato.fenleno.data.entity.ProfileFragmentType
import jp.co.oblato.fenleno.data.entity.response.FollowUser
import jp.co.oblato.fenleno.data.entity.response.LiveGroup
import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.live.LiveActivity
import profile.followuser.coroutine.NotificationSettingsDialogFragment
import dalnobex.LiveRole
import kotlin.random.Random

class AppHelper() {

    companion object {
        /**
         * Four separate instances; lock serves as the monitor in getCachedFactory.
         */
        @JvmField val instance = AppHelper()
        @JvmField val sharedInstance = AppHelper()
        @JvmField val lock = AppHelper()
        @JvmField val defaultInstance = AppHelper()

        /**
         * Null until the first getCachedFactory call stores a loader here.
         */
        @JvmField var cachedFactory: ImageLoader? = null

        @JvmStatic fun newUserInfoDialogFragment(user: User, isBlockButtonVisible: Boolean = false, isNavigateButtonVisible: Boolean = true): UserInfoDialogFragment {
            val fragment = UserInfoDialogFragment()
            // Song selection is always passed as false; only the two button flags come from the
            // caller.
            fragment.arguments = bundleOf("user" to user, "ARG_KEY_BLOCK_BUTTON_VISIBLE" to isBlockButtonVisible, "ARG_KEY_NAVIGATE_TO_PROFILE_BUTTON_VISIBLE" to isNavigateButtonVisible, "ARG_KEY_ENABLE_SONG_SELECTION" to false)
            return fragment
        }

        @JvmStatic fun newRankingFragment(rankingUsers: List<Parcelable>): GiftSenderRankingDialog {
            val fragment = GiftSenderRankingDialog()
            // putParcelableArrayList takes an ArrayList, so the list is copied into one.
            fragment.arguments = Bundle().apply { putParcelableArrayList("ARG_KEY_RANKING_USERS", ArrayList(rankingUsers)) }
            return fragment
        }

        @JvmStatic fun newProfileFragment(fragmentType: ProfileFragmentType, userId: Int, initialTabIndex: Int): ProfileFragment {
            val fragment = ProfileFragment()
            fragment.arguments = bundleOf(
                    "fragment_type"     to fragmentType,
                    "user_id"           to userId,
                    "initial_tab_index" to initialTabIndex
            )
            return fragment
        }

        /**
         * Passes the user as a parcelable argument and shows the dialog with no check for one
         * already open.
         */
        @JvmStatic fun showFollowDialog(fragmentManager: FragmentManager, user: FollowUser) {
            val followFragment = NotificationSettingsDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARG_KEY_USER", user)
            followFragment.arguments = bundle
            followFragment.show(fragmentManager, NotificationSettingsDialogFragment::class.java.name)
        }

        @JvmStatic fun showLiveUsersDialog(fragmentManager: FragmentManager, forLiveAvailableUsers: Boolean, requestCode: Int?) {
            val fragment = MatchDescriptionDialog()
            // requestCode may be null and is stored as null in the bundle.
            fragment.arguments = bundleOf("for_live_available_users" to forLiveAvailableUsers, "request_code" to requestCode)
            fragment.show(fragmentManager, MatchDescriptionDialog::class.java.name)
        }

        @JvmStatic fun showAlertFragment(fragmentManager: FragmentManager) {
            // The class's canonical name is the tag, so a second call while the dialog is attached
            // shows nothing.
            val tag = ReviewDialogFragment::class.java.canonicalName
            if (fragmentManager.findFragmentByTag(tag) == null) ReviewDialogFragment().show(fragmentManager, tag)
        }

        /**
         * Resource ids and the extra bundle go in as given, nulls included; the dialog is tagged
         * with its canonical name.
         */
        @JvmStatic fun showConfirmDialog(fragmentManager: FragmentManager, requestCode: Int?, titleResId: Int?, messageResId: Int, positiveButtonText: Int?, negativeButtonText: Int?, cancelable: Boolean, bundle: Bundle?) {
            val fragment = AlertDialogFragment()
            fragment.arguments = bundleOf("request_code" to requestCode, "title_res_id" to titleResId, "message_res_id" to messageResId, "positive_button_text" to positiveButtonText, "negative_button_text" to negativeButtonText, "cancelable" to cancelable, "bundle" to bundle)
            fragment.show(fragmentManager, AlertDialogFragment::class.java.canonicalName)
        }

        @JvmStatic fun showPickerDialog(fragmentManager: FragmentManager) {
            val fragment = CheerLoginDialogFragment()
            // The request code here is fixed at 1.
            fragment.arguments = bundleOf("request_code" to 1)
            fragment.show(fragmentManager, CheerLoginDialogFragment::class.java.canonicalName)
        }

        @JvmStatic fun deleteTempVideos(context: Context) {
            // Below Android 10 the temp folder under public Movies is deleted on disk with all its
            // contents.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val tempDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                File(tempDir.absolutePath + "/FENLENO/temp").deleteRecursively()
            } else {
                // From Android 10 deletion goes through MediaStore, matching videos whose relative
                // path equals this value exactly, so files in deeper subfolders do not match.
                val selection = MediaStore.Video.Media.RELATIVE_PATH + " = '" + Environment.DIRECTORY_MOVIES + "/FENLENO/temp/'"
                context.contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection, null)
            }
        }

        @JvmStatic fun getCachedFactory(context: Context): ImageLoader {
            // Checks the cache, then checks again inside the lock, so concurrent first callers
            // build one loader and all later calls return it without locking.
            return cachedFactory ?: synchronized(lock) {
                cachedFactory ?: run {
                    context.applicationContext
                    Coil.imageLoader(context).also { cachedFactory = it }
                }
            }
        }

        @JvmStatic fun createLiveIntent(
                context: Context,
                liveId: Int,
                owner: User?,
                group: LiveGroup?,
                origin: LiveOrigin?,
                index: Int?
        ) : Intent {
            // The role is always AUDIENCE; owner, group, origin and index may be null and are
            // passed as given.
            val intent = Intent(context, LiveActivity::class.java)
            intent.putExtra("EXTRA_USER_ROLE", LiveRole.AUDIENCE)
            intent.putExtra("EXTRA_LIVE_ID", liveId)
            intent.putExtra("EXTRA_LIVE_OWNER", owner)
            intent.putExtra("EXTRA_GROUP", group)
            intent.putExtra("EXTRA_ORIGIN", origin)
            intent.putExtra("EXTRA_LIVE_INDEX", index)
            return intent
        }

        @JvmStatic fun liveColor(): Int {
            // nextInt(6) yields 0 to 5 with equal chance; 0 to 4 map to their own colors and 5
            // falls to the else branch.
            return when (Random.nextInt(6)) {
                0 -> Color.rgb(0,33,245)
                1 -> Color.rgb(255,253, 85)
                2 -> Color.rgb(114,251,253)
                3 -> Color.rgb(117,249, 76)
                4 -> Color.rgb(234, 62,247)
                else -> Color.rgb(235, 51, 35)
            }
        }
    }
}
