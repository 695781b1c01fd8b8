/*
 * Sets up the screen where a broadcaster configures and starts a live. onCreate reads the launch
 * extras into StartLiveViewModel, works out from the screen's aspect ratio whether the layout goes
 * full screen, and fills Compose sections whose callbacks write changed copies of liveSettings
 * back into liveSettingsState. A collector rebinds the data-bound views when that state changes.
 * The camera permission result picks between the camera preview and the audio-only view.
 * Publishing, refreshing availability and sharing run as coroutines whose failures go to
 * StartLiveErrorHandler.
 */
package jp.co.oblato.fenleno.live.broadcaster.startlive.screens

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.binding4.StartLiveBinding as ActivityStartLiveBinding
import app.dialog.followmessage.DialogResultListener
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PublishType
import jp.co.oblato.fenleno.data.entity.response.LiveAvailability
import jp.co.oblato.fenleno.live.broadcaster.startlive.StartLiveViewModel
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel
import kotlinx.coroutines.launch
import app.startlive.HiltBaseActivity
import app.live.startlive.ShareTarget
import app.live.startlive.StartLiveExceptionHandler as StartLiveErrorHandler
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as RequestPermissionContract
import app.ui.pxToDp
import android.content.Intent
import androidx.compose.runtime.snapshotFlow
import app.live.startlive.copy
import app.startlive.HeaderView
import app.startlive.LiveCautionAndShareBanner
import app.startlive.SettingSectionContainer
import app.startlive.StartLiveCallback
import app.startlive.StartLiveSectionContainer
import app.startlive.StartLiveSettingScreen
import app.ui.requestActivityPermissions
import app.ui.showErrorToast
import dalnobex.LiveRole
import jp.co.oblato.fenleno.live.LiveActivity

class StartLiveActivity : HiltBaseActivity(), DialogResultListener {

    /**
     * Assigned in onCreate; applyCameraState and the click handlers read it, so none of them may
     * run before onCreate.
     */
    lateinit var binding: ActivityStartLiveBinding
    override fun onDialogDismissed(resultSent: Boolean) {
    }

    val startLiveViewModel: StartLiveViewModel by viewModels()

    val visualEffectsViewModel: VisualEffectsViewModel by viewModels()

    val delayMillis = 50L

    /** Draws the camera preview with the visual effects (made once the camera permission is granted). */
    var renderer: app.pelnovia.BeautyRenderer? = null

    /**
     * The result is ignored: whatever the started activity returns, startBroadcast runs again once
     * it closes.
     */
    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startBroadcast()
        }

    /**
     * A refusal is dropped here, because applyCameraState(false) would launch this same request
     * again.
     */
    val permissionLauncher =
        registerForActivityResult(RequestPermissionContract()) { granted -> if (granted) applyCameraState(granted) }

    // Whether the activity was recreated from a saved state.
    private var restored = false

    // Height in pixels of the bottom black bar left by a 16:9 preview.
    var blackBarSize = 0

    /**
     * Returns true when the bottom black bar is narrower than 30, with the same pxToDp conversion
     * on both sides. For example, a 20 px bar gives true and onCreate takes the full-screen
     * branch.
     */
    fun shouldShouldFullScreen(): Boolean {
        Log.d("shouldShouldFullScreen: black dp: ", blackBarSize.pxToDp(this).toString())
        val minSpaceRequired = 30f
        Log.d("shouldShouldFullScreen: minSpace dp: ", minSpaceRequired.pxToDp(this).toString())
        return blackBarSize.pxToDp(this) < minSpaceRequired.pxToDp(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read by applyCameraState, so a recreated activity does not switch comments back on.
        restored = savedInstanceState != null
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start_live)

        // snapshotFlow emits when liveSettingsState.value changes, and invalidateAll makes data
        // binding re-evaluate its expressions. Collection ends with the activity's lifecycle.
        lifecycleScope.launch {
            snapshotFlow { startLiveViewModel.liveSettingsState.value }.collect { binding.invalidateAll() }
        }

        val liveAvailability: LiveAvailability? = intent.getParcelableExtra("ARG_LIVE_AVAILABILITY")
        val isAudioOnly: Boolean = intent.getBooleanExtra("ARG_AUDIO_ONLY", false)
        val groupId: Int = intent.getIntExtra("ARG_KEY_GROUP_ID", -1)
        val groupScreenName: String = intent.getStringExtra("ARG_KEY_GROUP_SCREEN_NAME") ?: ""
        // Without ARG_LIVE_AVAILABILITY the view model is not initialized here at all.
        if (liveAvailability != null) {

            // A negative id, including the -1 default for a missing extra, starts a live without a
            // group. Otherwise the group's id and screen name are passed.
            if (groupId < 0)
                startLiveViewModel.initialize(isAudioOnly, liveAvailability, null, null, this)
            else
                startLiveViewModel.initialize(
                    isAudioOnly,
                    liveAvailability,
                    groupId,
                    groupScreenName,
                    this
                )
        }
        binding.setLifecycleOwner(this@StartLiveActivity)
        binding.setStartLiveViewModel(startLiveViewModel)
        // Both branches give the full window size in pixels: window bounds on API 30 and later,
        // display metrics before that.
        val (screenWidth, screenHeight) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = getSystemService(WindowManager::class.java).currentWindowMetrics
            val bounds = windowMetrics.bounds
            Pair(bounds.width(), bounds.height())
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
        // For 1080×2400: targetHeight 1920, verticalPadding 240, bottomPadding 240. For a height
        // of 2401 the bottom gets 241, because integer division rounds the top down. A screen
        // shorter than 16:9, such as 1080×1800, gives -60, which selects full screen.
        val targetHeight = (screenWidth * 16) / 9
        val verticalPadding = (screenHeight - targetHeight) / 2
        val bottomPadding = screenHeight - verticalPadding - targetHeight
        Log.d("getBlackBarSizes : top: ", verticalPadding.toString())
        Log.d("getBlackBarSizes : bottom: ", bottomPadding.toString())
        Log.d("getBlackBarSizes : total: ", (screenHeight - targetHeight).toString())
        blackBarSize = bottomPadding


        binding.closeImage.setOnClickListener {
            finishAndRemoveTask()
        }

        binding.cautionShareCompose.setContent {
            LiveCautionAndShareBanner(startLiveViewModel, onWarningClick = {}, onShareClick = { shareLive() })
        }
        // The live's settings: its category, who may ask for a match and who may watch.
        binding.liveSwitchCompose.setContent {
            // Each callback replaces the whole state with a copy of liveSettings that has one
            // field changed, which the collector started above then picks up.
            val model = startLiveViewModel
            SettingSectionContainer(model,
                onShareOutsideClick = { model.liveSettingsState.value = model.liveSettings.copy(category = it) },
                onShareFollowerClick = { model.liveSettingsState.value = model.liveSettings.copy(allowLiveMatchType = it) },
                OnPublicConfigChange = { model.liveSettingsState.value = model.liveSettings.copy(publishType = it) })
        }
        // Video or audio only, and the start button.
        binding.startLiveCompose.setContent {
            // The start button shares startBroadcast with the result of startActivityLauncher.
            StartLiveSectionContainer(startLiveViewModel, onIsAudioOnlyChange = { startLiveViewModel.setAudioOnly(it) },
                isAudioOnly = startLiveViewModel.liveSettings.isAudioOnly, onStartStreamingClick = { startBroadcast() })
        }

        // In full screen the settings and header sections get no content; the card loses its
        // corner radius and padding, and a second close button replaces the first.
        if (!shouldShouldFullScreen()) {
            binding.settingsCompose.setContent {
                // On success LiveActivity opens as broadcaster with the session, and finish
                // removes this screen from the back stack.
                StartLiveSettingScreen(startLiveViewModel, onStartLiveSuccess = { session ->
                    startActivity(Intent(this, LiveActivity::class.java)
                        .putExtra(LiveActivity.EXTRA_USER_ROLE, LiveRole.BROADCASTER)
                        .putExtra("EXTRA_LIVE_SESSION", session))
                    finish()
                }, showSubscriptionDialog = {})
            }
            binding.headerCompose.setContent {
                val state = startLiveViewModel.liveSettings
                HeaderView(
                    isAudioOnly = state.isAudioOnly,
                    thumbnailUrl = state.thumbnail ?: "",
                    title = state.title,
                    onTitleTextChange = { title ->
                        startLiveViewModel.liveSettingsState.value = startLiveViewModel.liveSettings.copy(title = title, isTitleValid = title.isNotBlank())
                    },
                    tags = state.tags.map { it.toString() },
                )
            }
        } else {
            binding.cardView.radius = 0f
            binding.rootLayout.setPadding(0, 0, 0, 0)
            binding.closeFullScreenImage.visibility = View.VISIBLE
            binding.closeImage.visibility = View.GONE
            binding.closeFullScreenImage.setOnClickListener {
                finishAndRemoveTask()
            }
        }

        // A granted camera shows its preview through the effects renderer (StartLiveCallback 0).
        requestActivityPermissions(arrayOf(Manifest.permission.CAMERA)) { result ->
            applyCameraState(result.isGrantedAll())
            // applyCameraState runs first, so the preview's visibility is already set when the
            // callback receives the result.
            StartLiveCallback(this, 0)(result)
        }
        // The effects reach the renderer: its resources once loaded, the account's beauty effect and the filter.
        visualEffectsViewModel.loadState.observe(this) { StartLiveCallback(this, 1)(it) }
        visualEffectsViewModel.selectedBeautyEffect.observe(this) { StartLiveCallback(this, 3)(it) }
        visualEffectsViewModel.selectedFilterEffect.observe(this) { StartLiveCallback(this, 4)(it) }

        // The observers are attached before loading starts, so every loadState change reaches the
        // callbacks.
        visualEffectsViewModel.loadEffects()

    }

    override fun onStart() {
        super.onStart()
        val model = startLiveViewModel
        // Runs on every start unless the live is published to a group. viewModelScope keeps the
        // refresh going if the activity stops.
        if (model.liveSettings.publishType != PublishType.GROUP) {
            model.viewModelScope.launch(StartLiveErrorHandler(model, 2)) {
                model.refreshLiveAvailability()
            }
        }
    }



    override fun onResume() {
        super.onResume()
        // The ?. call does nothing while renderer is still null.
        renderer?.resume()
    }

    override fun onPause() {
        super.onPause()
        renderer?.pause()
    }

    /**
     * A denial requests the permission once more; a denial of that request keeps the audio-only
     * view without requesting again.
     */
    fun applyCameraState(granted: Boolean) {
        if (granted) {
            // A first creation turns comments on; after recreation the view model keeps its
            // current value.
            if (!restored) startLiveViewModel.setCommentsAllowed(true)
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        if (granted) {
            binding.cameraPreview.visibility = View.VISIBLE
            binding.audioOnlyView.visibility = View.GONE
        } else {
            binding.cameraPreview.visibility = View.GONE
            binding.audioOnlyView.visibility = View.VISIBLE
        }
    }

    fun startBroadcast() {
        val model = startLiveViewModel
        val shareTarget = ShareTarget.APPS
        // A blank title, such as "  ", stores an error in the state instead of publishing.
        if (model.liveSettings.title.isBlank()) {
            model.liveSettingsState.value = model.liveSettings.copy(
                error = Throwable(getString(R.string.error_live_title_empty))
            )
        } else {
            // Launched in viewModelScope, so publishing is not cancelled by a configuration
            // change; failures go to the handler with code 1.
            model.viewModelScope.launch(StartLiveErrorHandler(model, 1)) {
                model.publishLive(shareTarget, this@StartLiveActivity)
            }
        }
    }

    override fun onPositiveClick(requestCode: Int, bundle: Bundle?) {
    }

    override fun onNegativeClick(requestCode: Int) {
    }

    /** Shares the live's text and URL through the apps that take plain text. */
    fun shareLive() {
        val model = startLiveViewModel
        // lifecycleScope cancels the share if the activity is destroyed first. The chooser has no
        // title, since null is passed.
        lifecycleScope.launch(StartLiveErrorHandler(model, 0)) {
            val text = model.buildShareText(this@StartLiveActivity)
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
        }
    }

    companion object {
        /** Read by the Java handlers of the screen's controls. */
        const val STABILITY_PARAMETERS = 0
    }
}
