/*
 * Builds the settings screen in Compose. SettingsScreen reads the view model's uiState and handles
 * its one-shot fields (logout, contact URL, error) by clearing each and then acting on it. It
 * passes a click handler down to SettingsScreenContent. SettingsScreenContent lays out a scrolling
 * column of sections whose rows depend on isLoggedIn. Each row is drawn by SettingItem, which
 * hands its own item back to that handler when tapped.
 */
package app.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.ui.UrlOpener
import app.ui.showErrorToast
import app.theme.LocalThemeColors
import app.ui.compose.ListDivider
import jp.co.oblato.fenleno.BuildConfig
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.settings.SettingsViewModel

/**
 * Draws one row titled from the item's string resource. The row is clickable only when onItemClick
 * is given, so a null callback leaves it without a click action.
 */
@Composable
fun SettingItem(
    settingItem: SettingItem,
    modifier: Modifier = Modifier,
    onItemClick: ((SettingItem) -> Unit)? = null,
) {
    ListItem(
        headlineContent = {
            Text(
                text = stringResource(settingItem.titleResId),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight(400),
            )
        },
        modifier =
            if (onItemClick != null) {
                // The item itself is passed back, so one handler can serve every row.
                modifier.clickable { onItemClick(settingItem) }
            } else {
                modifier
            },
    )
}

@Composable
fun SettingsScreen(
    navController: NavController,
    onAccountSettingsClick: () -> Unit,
    onStatisticsClick: () -> Unit,
    onSubscriptionBannerClick: () -> Unit,
    onLinkClick: (SettingItem) -> Unit,
    onLogout: () -> Unit,
    model: SettingsViewModel = hiltViewModel(),
) {
    // One snapshot is read here and the checks below use it, while the writes go to the live
    // model.uiState.
    val uiState = model.uiState.value
    val context = LocalContext.current

    // One-shot events are cleared from the state before they are handled.
    uiState.loggedOut?.let {
        // Clearing first keeps a later pass over the same state from calling onLogout a second
        // time.
        model.uiState.value = model.uiState.value.copy(loggedOut = null)
        onLogout()
    }
    uiState.contactUrl?.let { url ->
        model.uiState.value = model.uiState.value.copy(contactUrl = null)
        UrlOpener.openUrl(context, url, context.getString(R.string.contact))
    }
    uiState.error?.let {
        model.uiState.value = model.uiState.value.copy(error = null)
        context.showErrorToast(it)
    }
    SettingsScreenContent(
        isLoggedIn = uiState.isLoggedIn,
        // In-app screens open by route, account settings and statistics through their callbacks,
        // contact and logout through the view model, and the web pages through onLinkClick.
        onItemClick = SettingItemClickHandler(navController, onAccountSettingsClick, onStatisticsClick, model, onLinkClick),
        onSubscriptionBannerClick = onSubscriptionBannerClick,
    )
}

/**
 * Takes only plain values and callbacks, not the view model. Logged-out users see only these rows:
 * video quality, dark mode and keyboard in the first section; the version row, terms, singer terms
 * and privacy policy; and FAQ.
 */
@Composable
fun SettingsScreenContent(
    isLoggedIn: Boolean,
    onItemClick: (SettingItem) -> Unit,
    onSubscriptionBannerClick: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
    ) {
        SettingsSection(stringResource(R.string.individual_settings))
        if (isLoggedIn) {
            // These four rows are drawn only when the user is logged in.
            SettingItem(SettingItem.BLOCK_USERS, onItemClick = onItemClick)
            SettingItem(SettingItem.ACCOUNT_SETTINGS, onItemClick = onItemClick)
            SettingItem(SettingItem.PRIVACY_SETTINGS, onItemClick = onItemClick)
            SettingItem(SettingItem.NOTIFICATION_SETTINGS, onItemClick = onItemClick)
        }
        SettingItem(SettingItem.VIDEO_QUALITY_SETTINGS, onItemClick = onItemClick)
        SettingItem(SettingItem.DARK_MODE, onItemClick = onItemClick)
        SettingItem(SettingItem.KEYBOARD_SETTINGS, onItemClick = onItemClick)
        ListDivider()
        SettingsSection(stringResource(R.string.app_info))
        // The version row is not a SettingItem and has no click action. Its headline is the
        // build's VERSION_NAME, with the version_info string beneath it.
        ListItem(
            headlineContent = {
                Text(
                    text = BuildConfig.VERSION_NAME,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight(400),
                )
            },
            supportingContent = {
                Text(
                    text = stringResource(R.string.version_info),
                    style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight(400)),
                )
            })
        SettingItem(SettingItem.TERMS, onItemClick = onItemClick)
        SettingItem(SettingItem.SINGER_TERMS, onItemClick = onItemClick)
        SettingItem(SettingItem.APP_PRIVACY_POLICY, onItemClick = onItemClick)
        ListDivider()
        SettingsSection(stringResource(R.string.support))
        if (isLoggedIn) {
            SettingItem(SettingItem.STATISTICS, onItemClick = onItemClick)
        }
        SettingItem(SettingItem.FAQ, onItemClick = onItemClick)
        if (isLoggedIn) {
            SettingItem(SettingItem.CONTACT, onItemClick = onItemClick)
            SettingItem(SettingItem.MANAGE_SUBSCRIPTION, onItemClick = onItemClick)
            SettingItem(SettingItem.LOGOUT, onItemClick = onItemClick)
            // The subscription banner fills the width, and ContentScale.FillWidth sets its height.
            // Tapping it calls onSubscriptionBannerClick directly rather than onItemClick.
            Image(
                painter = painterResource(R.drawable.subscription),
                contentDescription = stringResource(R.string.subscription),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable { onSubscriptionBannerClick() },
                contentScale = ContentScale.FillWidth,
            )
        } else {
            // Logged-out users get a divider in place of the banner, before the license text.
            ListDivider()
        }
        // The license text is shown in both states, in the theme's tertiary colour.
        Text(
            text = stringResource(R.string.license_numbers),
            modifier = Modifier.padding(16.dp),
            color = LocalThemeColors.current.tertiary,
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight(400),
            ),
        )
    }
}
