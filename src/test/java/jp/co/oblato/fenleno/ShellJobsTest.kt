package jp.co.oblato.fenleno

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.preferences.PreferencesRepository
import app.repository.AuthRepository
import app.repository.FollowRepository
import app.ui.CropImageContract
import app.ui.UrlOpener
import com.canhub.cropper.CropImageView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import jp.co.oblato.fenleno.auth.signup.SignupActivity
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.core.ui.common.CropImageActivity
import jp.co.oblato.fenleno.core.ui.webview.WebViewActivity
import jp.co.oblato.fenleno.data.entity.ErrorResponse
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.initializer.DataInitializer
import jp.co.oblato.fenleno.tagdetail.TagDetailActivity
import jp.co.oblato.fenleno.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.BackendServer

/** The app shell's jobs (group A): deep links, forced update, push, notification permission, login routing, pub/sub, web pages. */
class ShellJobsTest : HostJob() {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The release that tests publish ends with the test: the seeded one is current again. */
    @After
    fun endRelease() = BackendServer.releaseAndroidVersion("13.0.9")

    /** The app runs its main looper before a user acts: its event handling is listening by then. */
    @Before
    fun startMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /** A2: a fenleno:// link reaches DeepLinkActivity, which opens the screen that owns it with the link's parameters. */
    @Test
    fun deepLinkOpensItsScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("fenleno://tags/rock")).setPackage(app.packageName)
        assertEquals(DeepLinkActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TagDetailActivity::class.java.name, next.component!!.className)
        assertEquals("rock", next.getStringExtra("slug"))
        assertTrue(next.getBooleanExtra("is_deep_link_flag", false))
        assertTrue(activity.isFinishing)
    }

    /** A2: a link that no screen owns falls back to the main screen. */
    @Test
    fun unknownDeepLinkOpensMainScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("fenleno://nowhere/1"))
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /**
     * A4: when the backend names a newer release, the start-up config check opens the forced-update screen; the store
     * reports the update, and the dialog's button opens the store's page. A tap closes the screen.
     */
    @Test
    fun newerReleaseForcesUpdate() {
        BackendServer.releaseAndroidVersion("13.1.0")
        DataInitializer().create(app)
        var started: Intent? = null
        waitFor("the forced-update screen") {
            started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ForceUpdateActivity::class.java.name } ?: started
            started != null
        }
        assertTrue(started!!.getStringExtra("EXTRA_PLAY_STORE_URL")!!.contains("id=jp.co.oblato.fenleno"))
        val activity = Robolectric.buildActivity(ForceUpdateActivity::class.java, started).setup().get()
        waitFor("the update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).press()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(started!!.getStringExtra("EXTRA_PLAY_STORE_URL"), shadowOf(activity).nextStartedActivity.dataString)
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertTrue(activity.isFinishing)
    }

    /** A4: once a newer release is out, a call that the backend answers 426 (update required) opens the forced-update screen. */
    @Test
    fun upgradeRequiredAnswerForcesUpdate() {
        BackendServer.releaseAndroidVersion("14.0")
        val failure = runCatching { background { component().createSiteUseCase().getHomeBanners() } }.exceptionOrNull()
        assertEquals(426, (failure as ErrorResponse).code)
        var started: Intent? = null
        waitFor("the forced-update screen") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(ForceUpdateActivity::class.java.name, started!!.component!!.className)
    }

    /** A10: a page of the in-app web host opens in WebViewActivity, titled, with the page loaded. */
    @Test
    fun webPageOpensInApp() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(app).checkActivities(true)
        UrlOpener.openUrl(screen, "https://webview-host.example/faq", "FAQ")
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("FAQ", activity.supportActionBar!!.title)
        assertEquals("https://webview-host.example/faq", shadowOf(activity.webView).lastLoadedUrl)
    }

    /** A5: a new FCM token is registered with the backend; a pushed message shows a notification that opens its link. */
    @Test
    fun pushShowsNotificationAndRegistersToken() {
        login("aoi@example.com", "password1")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The install's token, as FCM hands it to the service when it is new (the app's start registers it too).
        val token = com.google.firebase.messaging.FirebaseMessaging.getInstance().token.result
        service.onNewToken(token)
        waitFor("the token at the backend") { stubserver.db.userBy("aoi").settings["fcm_token"]?.toString() == "\"$token\"" }
        // FCM hands a data message to the service as this intent.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "m1").putExtra("from", "000000000000")
            .putExtra("body", "れんさんがライブを始めました").putExtra("url", "fenleno://lives"))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("れんさんがライブを始めました", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(Uri.parse("fenleno://lives"), shadowOf(notification.contentIntent).savedIntent.data)
        // A push meant only for a user who is away (ignore_absence "1") shows while no presence is reported.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m3")
            .putExtra("google.sent_time", 3L).putExtra("body", "みおさんからメッセージ").putExtra("ignore_absence", "1"))
        val away = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(3)
        assertEquals("みおさんからメッセージ", away?.extras?.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    /** A5: a push that names the signed-in user among those to skip shows nothing. */
    @Test
    fun pushForOwnActionIsSkipped() {
        login("aoi@example.com", "password1")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val me = stubserver.db.userBy("aoi").id
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "m2").putExtra("body", "自分の投稿").putExtra("ignore_user_ids", "0,$me"))
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    private fun follow(screenName: String) = background {
        val c = component()
        FollowRepository(c.accountProvider.get(), c.preferencesProvider.get(), c.userApiClientProvider.get(), c.accountApiClientProvider.get())
            .followUser(stubserver.db.userBy(screenName).id, null)
    }

    /** A6: after a follow the app asks for the notification permission; once declined it does not ask again within the week. */
    @Test
    fun followAsksForNotificationPermissionOnce() {
        login("mio@example.com", "password3")
        follow("aoi")
        var asked: Intent? = null
        waitFor("the permission screen") { shadowOf(app).nextStartedActivity?.also { asked = it } != null }
        assertEquals(RequestNotificationPermissionActivity::class.java.name, asked!!.component!!.className)
        val activity = Robolectric.buildActivity(RequestNotificationPermissionActivity::class.java, asked).setup().get()
        // It draws nothing of its own: see-through over the screen that opened it.
        assertTrue(activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).getBoolean(0, false))
        waitFor("the screen to close") { activity.isFinishing }
        waitFor("the time of the request to be kept") { runBlocking {
            component().createDataStoreRepository().dataStore.data.first()[PreferencesRepository.notificationPermissionWhenFollowUserDeniedAtKey] != null } }
        follow("ren")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** A7: a logged-out user who tries to follow is sent to sign-up. */
    @Test
    fun loggedOutFollowOpensSignup() {
        assertThrows(java.io.IOException::class.java) { follow("ren") }
        var next: Intent? = null
        waitFor("the sign-up screen") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(SignupActivity::class.java.name, next!!.component!!.className)
    }

    /** A7: when the backend no longer knows the session, the app clears its own and returns to the main screen. */
    @Test
    fun expiredSessionReturnsToMainScreen() {
        login("aoi@example.com", "password1")
        synchronized(BackendServer) { stubserver.db.tokens.clear() }
        val failure = runCatching { follow("mio") }.exceptionOrNull()
        assertEquals(401, (failure as ErrorResponse).code)
        var next: Intent? = null
        waitFor("the main screen") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(!component().accountProvider.get().isLoggedIn())
    }

    /** A11: the cropper opens the image picker (the gallery, or the camera); when nothing is picked, the caller gets the cropper's error. */
    @Test
    fun cropperOpensImagePicker() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val contract = CropImageContract()
        val activity = Robolectric.buildActivity(CropImageActivity::class.java, contract.createIntent(app, Unit)).setup().get()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
        val result = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertTrue(!result.isSuccessful && result.error is NullPointerException)
    }

    /**
     * A11: a picked image loads into the cropper (whose loader first asks EGL for the largest texture: the host's
     * stand-in EGLContext answers as the device would), and a tap on Crop hands the caller the cropped image's file.
     */
    @Test
    fun cropperCropsPickedImage() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val contract = CropImageContract()
        val activity = Robolectric.buildActivity(CropImageActivity::class.java, contract.createIntent(app, Unit)).setup().get()
        val picked = File(app.cacheDir, "photo.png").also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val cropper = activity.findViewById<CropImageView>(R.id.crop_image_view)
        waitFor("the picked image in the cropper") { cropper.wholeImageRect != null }
        shadowOf(activity).clickMenuItem(R.id.crop_image_menu_crop)
        waitFor("the cropped image") { activity.isFinishing }
        val result = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertTrue(result.error?.toString() ?: "", result.isSuccessful)
        assertEquals(Rect(0, 0, 64, 48), result.wholeImageRect)
        assertTrue(app.contentResolver.openInputStream(result.uriContent!!)!!.use { it.readBytes() }.isNotEmpty())
    }
}
