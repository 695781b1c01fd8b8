/*
 * Stacks several start-live setting controls top to bottom in a gray column. Each control gets
 * fixed literal option lists and preselected values. The callbacks passed here are empty lambdas,
 * so any change the controls report is discarded. The column sets no size, only its background and
 * top arrangement.
 */
package app.startlive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.data.entity.PublishType

internal object StartLiveSettingContent {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .background(color = Color.Gray),
            verticalArrangement = Arrangement.Top
        ) {
            // Offers only ALL and FOLLOWS, with ALL preselected.
            publishTypeSwitch(
                listOf(
                    PublishType.ALL,
                    PublishType.FOLLOWS,
                ),
                PublishType.ALL,
            ) {

            }

            startLiveSettingUi(null)

            allowLiveMatchTypeSetting(
                listOf(
                    AllowLiveMatchType.NONE,
                    AllowLiveMatchType.CERTIFIED_VIEWER,
                    AllowLiveMatchType.ALL_VIEWER,
                ),
                AllowLiveMatchType.NONE
            )


            // Unlike the switch above, this list also includes VIP, again with ALL selected.
            publishTypeSettings(
                listOf(
                    PublishType.ALL,
                    PublishType.FOLLOWS,
                    PublishType.VIP,
                ),
                PublishType.ALL,
                {}
            )

            // Passes a null view model and empty start and settings lambdas, and omits the
            // modifier that StartLiveScreenContent supplies.
            liveCautionAndShareBanner(null, {}, {})

            // The 100dp top padding pushes the audio-only chips well below the preceding controls.
            isAudioOnlyChips(
                modifier = Modifier
                    .padding(top = 100.dp),
                isAudioOnly = false
            ) {
            }
        }
    }
}
