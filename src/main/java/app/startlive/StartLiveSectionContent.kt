/*
 * Lays out the start-live controls: a row with an effects icon, the start button and a settings
 * icon, and below it an optional audio-only selector. What is shown comes from
 * viewModel.liveSettings as read during composition. isAudioOnly hides the effects icon and feeds
 * the selector, and isEnabled gates the start button. Taps leave through the constructor
 * callbacks, except on the settings icon, which calls viewModel.openSettings directly.
 */
package app.startlive

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.live.broadcaster.startlive.StartLiveViewModel

/**
 * showSettings only decides whether the audio-only chips and the spacer above them are composed;
 * the three-control row is always drawn.
 */
class StartLiveSectionContent(
    val showSettings: Boolean,
    val viewModel: StartLiveViewModel,
    val onAudioOnlySelected: (Boolean) -> Unit,
    val onEffectsClick: () -> Unit,
    val onSettingsClick: () -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {

        // With zero padding on every side, the caller decides the spacing around the section;
        // children are stacked from the top and centered horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // SpaceEvenly gives equal gaps between the three slots, which relies on each slot
            // keeping its width. That is why the hidden effects icon is replaced by a spacer of
            // the same size.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                //エフェクト
                if (!this@StartLiveSectionContent.viewModel.liveSettings.isAudioOnly) {
                    // Remembered so the same source survives recomposition. Because it lives
                    // inside the branch, it is dropped when audio-only mode removes the icon, and
                    // a new one is made when the icon comes back.
                    val mutableInteractionSource =
                        remember {
                            MutableInteractionSource()
                        }
                    // bounded = false lets the dark-gray ripple spread past the icon's square
                    // instead of being clipped to it.
                    val rememberRipple =
                        rememberRipple(
                            bounded = false,
                            color = Color.DarkGray,
                        )
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            id = R.drawable.ic_live_effects,
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(liveIconSize()).clickable(
                            interactionSource = mutableInteractionSource,
                            indication = rememberRipple,
                        ) {
                            onEffectsClick()
                        },
                        tint = Color.White,
                    )
                } else {
                    // Matches the icon's exact size so the start button stays centered and the
                    // gaps stay equal while the effects icon is hidden.
                    Spacer(
                        modifier = Modifier.size(liveIconSize()),
                    )
                }
                //配信開始ボタン
                Box(
                    modifier = Modifier.clip(
                        RoundedCornerShape(32.dp),
                    ),
                ) {
                    // Receives enabled = false whenever liveSettings.isEnabled is false. A tap is
                    // passed on as onSettingsClick, while the settings icon below uses
                    // viewModel.openSettings, so the two controls reach different handlers.
                    StartLiveButton(
                        modifier = Modifier
                            .padding(horizontal = 4.dp, vertical = 1.dp)
                            .align(Alignment.Center),
                        enabled = this@StartLiveSectionContent.viewModel.liveSettings.isEnabled,
                    ) {
                        onSettingsClick()
                    }
                }
                //設定
                val mutableInteractionSource2 =
                    remember {
                        // A separate source from the effects icon, remembered outside any branch,
                        // so it lasts for as long as this row stays composed.
                        MutableInteractionSource()
                    }
                Icon(
                    imageVector = ImageVector.vectorResource(
                        id = R.drawable.ic_live_settings,
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(liveIconSize()).clickable(
                        interactionSource = mutableInteractionSource2,
                        indication = rememberRipple(
                            bounded = false,
                            color = Color.DarkGray,
                        ),
                    ) {
                        // Goes straight to the view model rather than through a constructor
                        // callback.
                        viewModel.openSettings()
                    },
                    tint = Color.White,
                )
            }

            //音声のみを選択
            if (showSettings) {
                // The 14.dp gap between the control row and the chips is composed only when the
                // chips are.
                Spacer(
                    modifier = Modifier.size(14.dp),
                )
                // The chips show the view model's current isAudioOnly, and a selection is passed
                // to onAudioOnlySelected as a Boolean; what they show changes only when
                // liveSettings changes.
                isAudioOnlyChips(
                    isAudioOnly = this@StartLiveSectionContent.viewModel.liveSettings.isAudioOnly,
                    onSelected = onAudioOnlySelected,
                )
            }
        }
    }

}
