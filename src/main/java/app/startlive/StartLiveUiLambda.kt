/*
 * Chooses one start-live UI section by caseIndex. It reads the inputs from
 * activity.startLiveViewModel and sends user events back to activity methods or view-model method
 * references. Each themed case builds a fresh instance with the unthemed index and calls invoke
 * inside ProvideFenlenoTheme, so the section composes as the theme's content. Nothing is stored
 * between compositions except the activity and the index.
 */
package app.startlive

import androidx.compose.runtime.Composable
import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity

/**
 * Composable content chosen by caseIndex. Even cases 0 to 10 render one section directly. Each odd
 * case wraps the even case below it in the dark Fenleno theme. Negative indices and indices above
 * 10 take the else branch, which renders case 10 themed.
 */
internal class StartLiveUiLambda(
    private val activity: StartLiveActivity,
    private val caseIndex: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // The lambdas call into the activity only when an event fires, not during
                // composition.
                startLiveSettingScreen(
                    viewModel = activity.startLiveViewModel,
                    onStartLocalSession = { activity.onStartLocalSession() },
                    onDestroySettings = { activity.onDestroySettings() },
                )
            }

            1 -> {
                // --- Provide Fenleno Theme Lambda ---
                app.theme.ProvideFenlenoTheme(darkTheme = true) {
                    // A new instance is built on every composition and invoked directly inside the
                    // theme content.
                    StartLiveUiLambda(activity, 0).invoke()
                }
            }

            2 -> {
                // The arguments are positional, and their order must match the parameter list of
                // startLiveSectionContainer. A null title is shown as an empty string.
                startLiveSectionContainer(
                    activity.startLiveViewModel.uiState.isAudioOnly,
                    activity.startLiveViewModel.uiState.title ?: "",
                    { activity.onSwitchScreen(it) },
                    activity.startLiveViewModel.uiState.publishType,
                    activity.startLiveViewModel::setPublishType,
                    activity.startLiveViewModel.uiState.liveOption,
                    { activity.onLiveStart() },
                    activity.isPremium,
                )
            }

            3 -> {
                // --- Provide Fenleno Theme Lambda ---
                app.theme.ProvideFenlenoTheme(darkTheme = true) {
                    StartLiveUiLambda(activity, 2).invoke()
                }
            }

            4 -> {
                // The viewer mode toggle and the premium upgrade go through activity methods, and
                // the view model is passed whole.
                settingSectionContainer(
                    viewModel = activity.startLiveViewModel,
                    onSwitchScreen = { activity.onSwitchScreen(it) },
                    onViewerModeToggle = { activity.updateViewerMode(it) },
                    isPremium = activity.isPremium,
                    onGoPremium = { activity.onGoPremium() },
                )
            }

            5 -> {
                // --- Provide Fenleno Theme Lambda ---
                app.theme.ProvideFenlenoTheme(darkTheme = true) {
                    StartLiveUiLambda(activity, 4).invoke()
                }
            }

            6 -> {
                // This is called on the view model itself. The beauty, filter and menu visibility
                // callbacks are method references on that same view model.
                activity.startLiveViewModel.beautyFilterSection(
                    onVisibleChanged = activity.startLiveViewModel::updateBeautyMenuVisible,
                    onSetBeautyEffect = activity.startLiveViewModel::setBeautyEffect,
                    onSetFilterEffect = activity.startLiveViewModel::setFilterEffect,
                    onUpdateCommentsToggle = { activity.updateCommentsToggle(it) },
                    isPremium = activity.isPremium,
                )
            }

            7 -> {
                // --- Provide Fenleno Theme Lambda ---
                app.theme.ProvideFenlenoTheme(darkTheme = true) {
                    StartLiveUiLambda(activity, 6).invoke()
                }
            }

            8 -> {
                // The switch writes audio-only through the view model, and the chips read it back
                // from uiState.
                isAudioOnlyChips(
                    isAudioOnly = activity.startLiveViewModel.uiState.isAudioOnly,
                    onClickSwitch = { activity.startLiveViewModel.setAudioOnly(it) },
                )
            }

            9 -> {
                // --- Provide Fenleno Theme Lambda ---
                app.theme.ProvideFenlenoTheme(darkTheme = true) {
                    StartLiveUiLambda(activity, 8).invoke()
                }
            }

            10 -> {
                // The developer menu is opened by the view model, and live code copying is handled
                // by the activity.
                activity.startLiveViewModel.liveCautionAndShareBanner(
                    onShowDeveloperMenu = activity.startLiveViewModel::showDeveloperMenu,
                    onCopyLiveCode = { activity.copyLiveCode(it) },
                )
            }

            else -> {
                // --- Provide Fenleno Theme Lambda ---
                app.theme.ProvideFenlenoTheme(darkTheme = true) {
                    // Any index not listed above shows the themed banner section.
                    StartLiveUiLambda(activity, 10).invoke()
                }
            }

        }
    }
}
