/*
 * Renders the notification settings screen and routes its events through the view model's UI
 * state. The state carries one-shot permission requests and errors, which the screen clears before
 * acting on so that recomposition does not repeat them. Toggling a switch either raises a
 * permission request or launches a server update, and a failure of that update is written back as
 * an error and shown as a toast.
 */
package app.coroutine

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose.LoadStatePlaceholderWithText
import app.ui.showErrorToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.settings.notification.NotificationSettingsViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@Composable
fun NotificationSettingsScreen(
    onPermissionRequired: (onResult: (granted: Boolean) -> Unit) -> Unit,
    onPermissionDenied: (onRequestPermission: () -> Unit) -> Unit,
    model: NotificationSettingsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current

    val uiState = model.uiState

    // Runs once when the screen enters composition, recording whether the app may post
    // notifications.
    LaunchedEffect(Unit) {
        model._uiState.value = uiState.copy(
            hasPermission = NotificationManagerCompat.from(context).areNotificationsEnabled()
        )
    }

    uiState.permissionRequest?.let {
        // Cleared before the callback so the next recomposition does not request the permission
        // again.
        model._uiState.value = model.uiState.copy(permissionRequest = null)
        onPermissionRequired { granted ->
            if (granted) {
                model._uiState.value = model.uiState.copy(hasPermission = true)
            } else {
                // On denial the caller gets a callback that raises the request again, which brings
                // this block round once more.
                onPermissionDenied {
                    model._uiState.value = model.uiState.copy(permissionRequest = Unit)
                }
            }
        }
    }

    uiState.error?.let {
        // Cleared first so the toast is shown once per error.
        model._uiState.value = model.uiState.copy(error = null)
        LocalContext.current.showErrorToast(it)
    }

    NotificationSettingsContent(
        state = uiState,
        onCheckedChange = { item, enabled ->
            if (!model.uiState.hasPermission) {
                // Ask for the permission first; the change is not applied
                model._uiState.value = model.uiState.copy(permissionRequest = Unit)
            } else {
                // Runs in the view model's scope, and any failure lands in the error field handled
                // above.
                model.viewModelScope.launch(
                    CoroutineExceptionHandler { _, throwable ->
                        model._uiState.value = model.uiState.copy(error = throwable)
                    }
                ) {
                    updateNotificationSetting(model, item, enabled)
                }
            }
        },
        onRetry = { model.loadSettingItems() }
    )
}

@Composable
fun NotificationSettingsContent(
    state: NotificationSettingsUiState,
    onCheckedChange: (NotificationSetting, Boolean) -> Unit,
    onRetry: () -> Unit,
) {
    // Any state other than SUCCESS shows the placeholder, which offers onRetry.
    if (state.loadState == LoadState.SUCCESS) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(state.items) { setting ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Weight 1 gives the text the remaining width, pushing the switch to the row's
                    // end.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = setting.title)
                        Text(text = setting.description)
                    }
                    // The switch shows only the item's enabled state, which changes after a
                    // successful update, not on the tap itself.
                    Switch(
                        checked = setting.enabled.value,
                        onCheckedChange = { onCheckedChange(setting, it) }
                    )
                }
            }
        }
    } else {
        LoadStatePlaceholderWithText(
            state.loadState,
            onRetry,
            stringResource(R.string.placeholder_empty_items),
            Modifier.fillMaxSize()
        )
    }
}
