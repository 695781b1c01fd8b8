/*
 * Stateless UI helpers: toasts and confirm dialogs, keyboard showing, hiding and detection, date,
 * duration and count formatting, input checks by regular expression, dp and px conversion, window
 * and system bar flags, image loading, and navigation that first checks the current destination.
 * Most are extensions, and the JvmName makes Java callers see them as static methods of
 * AndroidExtensionsKt. The plain functions at the end repeat some extensions with the receiver as
 * an ordinary parameter, so Java code can call them in that form.
 */
@file:JvmName("AndroidExtensionsKt")

package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.TypedValue
import android.view.Display
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import jp.co.oblato.fenleno.data.entity.PermissionResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import app.coroutine.CoroutineLauncher
import app.dialog.followmessage.AlertDialogFragment
import app.dispatch.ImageSourceType
import app.util.AppHelper
import coil.request.ImageRequest
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Uses the child fragment manager, so the dialog belongs to this fragment rather than to its
 * activity.
 */
fun Fragment.showDialogFragment(
    title: Int? = null,
    icon: Int? = null,
    message: Int,
    okText: Int? = null,
    cancelText: Int? = null,
    cancelable: Boolean = true,
    args: Bundle? = null
) = AppHelper.showConfirmDialog(
    this.childFragmentManager,
    title,
    icon,
    message,
    okText,
    cancelText,
    cancelable,
    args
)

fun showKeyboard(context: Context, editText: EditText){
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.showToastRes(@StringRes resId: Int){
    showToast(getString(resId))
}

fun Context.showToast(message: String?){
    // A null or empty message shows nothing, so showErrorToast is silent for a throwable without a
    // message.
    if(message.isNullOrEmpty()) return
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.showErrorToast(throwable: Throwable){
    showToast(throwable.localizedMessage)
}

/**
 * When the fragment is detached its activity is null and the toast is skipped.
 */
fun Fragment.showFragmentToast(@StringRes resId: Int){
    (activity)?.showToastRes(resId)
}

fun Fragment.showFragmentErrorToast(throwable: Throwable){
    (activity)?.showErrorToast(throwable)
}

/**
 * Minutes are not wrapped into hours: 3,725,000 ms gives 62 minutes and 3725 - 3720 = 5 seconds,
 * so "62:05". %02d pads short values but does not cut long ones.
 */
fun formatDuration(durationMs: Long): String {
    return String.format(
        Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(durationMs),
        TimeUnit.MILLISECONDS.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMs)))
}



@SuppressLint("SimpleDateFormat")
fun Date.formatDateJapanese(): String {
    // M and d print without leading zeros, and the Japanese year, month and day marks are literal
    // text in the pattern.
    val format: DateFormat = SimpleDateFormat("yyyy年 M月 d日", Locale.JAPANESE)
    return format.format(this)
}

@SuppressLint("SimpleDateFormat")
fun Date.formatDateWithWeekday(): String {
    // E prints the short weekday name of Locale.JAPANESE.
    val format: DateFormat = SimpleDateFormat("yyyy年 M月 d日 (E)", Locale.JAPANESE)
    return format.format(this)
}

@SuppressLint("SimpleDateFormat")
fun Date.formatDateSlash(): String {
    val format: DateFormat = SimpleDateFormat("yyyy/M/d", Locale.JAPANESE)
    return format.format(this)
}

fun Fragment.requestFragmentPermissions(permissions: Array<String>, listener: (PermissionResult) -> Unit){
    // A detached fragment drops the request, and the listener is never called.
    val context = activity ?: return
    ImageSourceType.requestPermissions(context, permissions.toList(), listener)
}

fun FragmentActivity.requestActivityPermissions(permissions: Array<String>, listener: (PermissionResult) -> Unit){
    ImageSourceType.requestPermissions(this, permissions.toList(), listener)
}

/**
 * Truncates toward zero: 10 dp at density 2.625 is 26.25 px, returned as 26.
 */
fun Number.dpToPx(context: Context): Int {
    return this.dpToPxFloat(context).toInt()
}

fun Number.dpToPxFloat(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.getResources().getDisplayMetrics()
    )
}

@JvmOverloads
fun formatCount(count: Int, shortCount: Int = 10_000): String {
    return when {
        count < shortCount -> {
            formatNumber(count)
        }
        count < 1_000_000 -> {
            formatNumber(count / 1000) + "." + count / 100 % 10 + "K"
        }
        else -> {
            formatNumber(count / 1_000_000) + "." + count / 100_000 % 10 + "M"
        }
    }
}

fun formatDateTime(inputDate: Date): String {
    val simpleDateFormat = SimpleDateFormat("yyyy/M/d HH:mm", Locale.JAPANESE)
    return simpleDateFormat.format(inputDate)
}

fun formatNumber(num: Int): String {
    // The US locale fixes comma grouping whatever the device locale is, e.g. 9999 becomes "9,999".
    val format = NumberFormat.getNumberInstance(Locale.US)
    return format.format(num)
}

fun View.getCenterInWindow(): Point {
    val coords = IntArray(2)
    getLocationInWindow(coords)
    val x = coords[0] + width / 2
    val y = coords[1] + height / 2
    return Point(x, y)
}

fun Context.getDisplayRotation(): Int {
    val displayManager =
        getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    // Converts the Surface rotation constants of the default display into degrees, with 0 for any
    // other value.
    return when (displayManager.getDisplay(Display.DEFAULT_DISPLAY).getRotation()) {
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> 0
    }
}

// キーボードを隠す
fun Activity.hideKeyboard() {
    // Does nothing when no view has focus. Clearing the focus first keeps the field from holding
    // focus once the keyboard is gone.
    this.currentFocus?.let {
        it.clearFocus()
        val inputMethodManager: InputMethodManager = this
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
    }

}

fun AppCompatActivity.hasTaggedFragment(): Boolean {
    // True whenever a fragment tagged with the canonical class name of AlertDialogFragment is in
    // the activity's fragment manager.
    return supportFragmentManager.findFragmentByTag(AlertDialogFragment::class.java.canonicalName) != null
}

fun isKeyboardVisible(mainView: View): Boolean {
    val rect = Rect()
    // mainViewで使用可能な画面領域の長方形取得
    mainView.getWindowVisibleDisplayFrame(rect)
    // mainViewのルートビューの高さ
    val screenHeight = mainView.rootView.height
    // 高さの差がキーボードの高さ
    val displayHeight = screenHeight - rect.bottom
    // The threshold is 100 dp. At density 3 the frame must end more than 300 px above the root
    // view's bottom before the keyboard counts as visible.
    val visible = displayHeight > (100 * mainView.resources.displayMetrics.density).toInt()
    return visible
}

fun String.isValidEmail(): Boolean {
    // The local part has 1 to 256 allowed characters, the first domain label 1 to 65, and each of
    // one or more dot labels 1 to 26. matches() requires the whole string to fit.
    val emailPattern =
        "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0" + "-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0" + "-9\\-]{0,25})+";
    val pattern = Pattern.compile(emailPattern)
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

fun String.isValidPassword(): Boolean {
    // Needs at least 8 characters, including a letter and a digit; the dot does not match line
    // breaks.
    val passwordPattern =  "^(?=.*[a-zA-Z])(?=.*[0-9]).{8,}$";
    val pattern = Pattern.compile(passwordPattern)
    val matcher = pattern.matcher(this)
    return  matcher.matches()
}


fun String.isValidPhoneNumber(): Boolean {
    // Accepts 11 digits shaped 0, one of 5, 7, 8 or 9, then 0, in groups of 3, 4 and 4, with each
    // hyphen optional.
    val phoneNumberPattern =  "^0[5789]0-?[0-9]{4}-?[0-9]{4}$";
    val pattern = Pattern.compile(phoneNumberPattern)
    val matcher = pattern.matcher(this)
    return  matcher.matches()
}

/**
 * The trimmed length must be from 4 through 15, so "abc " trims to 3 and fails.
 */
fun String.isValidLength() = this.trim().length in 4 until 16

fun Activity.setKeepScreenOn(keepScreenOn: Boolean){
    if(keepScreenOn){
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }else{
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

fun FragmentActivity.openAppSettings(){
    startActivity(Intent(ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", packageName, null)))
}

suspend fun loadBitmap(ctx: Context, thumbUrl: String): Bitmap?{
    // A software bitmap, so that the caller can read and compress its pixels.
    val req = ImageRequest.Builder(ctx).data(thumbUrl).allowHardware(false).build()
    val imageLoader = AppHelper.getCachedFactory(ctx)
    // The result is null when no drawable was loaded.
    val res = imageLoader.execute(req)
    return res.drawable?.toBitmap()
}

fun Activity.setTransparentSystemBars(){
    // Alpha 0x4C is about 30% opaque black, so the bars stay visible over the content.
    val transparentColor = Color.argb(0x4C, 0, 0, 0)
    window.apply {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = transparentColor
        navigationBarColor = transparentColor
    }
    // Before API 30 the layout flag is used; from 30 on, setDecorFitsSystemWindows(false). Either
    // way content is drawn behind the system bars.
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }else{
        window.setDecorFitsSystemWindows(false)
    }
}

fun Context.supportsPictureInPicture(): Boolean {
    // Picture-in-picture needs API 26 and the device feature, and both must hold.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
}

fun Number.pxToDp(context: Context): Int {
    val px = this
    // Truncates: 100 px at density 3 gives 33 dp.
    return (px.toFloat() / context.resources.displayMetrics.density).toInt()
}


fun Context.getThemeColor(resId: Int): Int {
    // Falls back to white when the attribute does not resolve. The TypedArray is recycled once the
    // color has been read.
    val array = obtainStyledAttributes(intArrayOf(resId))
    val color = array.getColor(0, Color.WHITE)
    array.recycle()
    return color
}

fun NavController.navigateToAction(@IdRes actionId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    // Returns silently when there is no current destination, when it lacks the action, or when the
    // action's destination is not found in the graph (the current node if it is a graph, or else
    // its parent). navigate would throw in the first two cases.
    val currentNode = currentDestination ?: return
    val action = currentNode.getAction(actionId) ?: return
    val destId = action.destinationId
    val graph = if (currentNode is NavGraph) currentNode else currentNode.parent
    if(graph?.findNode(destId) == null) return
    navigate(actionId, args, navOptions)
}

fun NavController.navigateToDirections(directions: NavDirections) {
    // Checks only that the current destination has the action, not where the action leads.
    val currentNode = currentDestination ?: return
    currentNode.getAction(directions.actionId) ?: return
    navigate(directions)
}

fun NavController.navigateToDirectionsWithExtras(directions: NavDirections, args: FragmentNavigator.Extras) {
    val currentNode = currentDestination ?: return
    currentNode.getAction(directions.actionId) ?: return
    navigate(directions, args)
}

/**
 * The activity form always passes null args.
 */
fun AppCompatActivity.showDialogFromActivity(
    title: Int?=null, icon: Int?=null, message: Int, okText: Int?=null, cancelText: Int? = null, cancelable: Boolean = true) = AppHelper.showConfirmDialog(
    this.supportFragmentManager,
    title, icon, message, okText, cancelText, cancelable, null)

// The forms Java callers use: the receiver passed after the arguments, and showDialogFragment with
// the default-argument mask (a set bit means the default: bit 0 requestCode, 1 title, 3 okText,
// 4 cancelText, 6 args).

fun showToastRes(@StringRes resId: Int, context: Context) = context.showToastRes(resId)

/** showErrorToast with the context passed first, as Kotlin callers write it. */
@JvmName("showErrorToastOf")
fun showErrorToast(context: Context, throwable: Throwable) = context.showErrorToast(throwable)

fun getThemeColor(resId: Int, context: Context): Int = context.getThemeColor(resId)

/**
 * Each set mask bit replaces that argument with null. For example, mask 3 nulls requestCode and
 * title, and mask 64 drops args. Bits 2 and 5 have no effect here, and cancelable is always true.
 */
fun showDialogFragment(
    fragment: Fragment,
    requestCode: Int?,
    title: Int?,
    message: Int,
    okText: Int?,
    cancelText: Int?,
    args: Bundle?,
    mask: Int
) = fragment.showDialogFragment(
    if (mask and 1 != 0) null else requestCode,
    if (mask and 2 != 0) null else title,
    message,
    if (mask and 8 != 0) null else okText,
    if (mask and 16 != 0) null else cancelText,
    true,
    if (mask and 64 != 0) null else args
)

