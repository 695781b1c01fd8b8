/*
 * Shows a Compose dialog that renders the current required term in a WebView, with an agree button
 * below it. The WebView is created once and stored in webViewState, so the LaunchedEffect and the
 * retry action can reach it. Load progress goes into loadStatus through WebViewHandler, and a
 * placeholder covers the page until loading succeeds. Tapping the button launches
 * AgreeTermCoroutine in the view model's scope, and that coroutine changes uiState.
 */
package agreeterms.ui

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import app.ui.compose.LoadStatePlaceholderWithText
import app.ui.showErrorToast
import jp.co.oblato.fenleno.auth.login.agreeterms.AgreeTermsViewModel
import jp.co.oblato.fenleno.data.entity.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AgreeTermsDialog(
    viewModel: AgreeTermsViewModel,
) {
    // Stays null until the AndroidView factory runs, and the effect is keyed on it, so
    // TermUrlLoader runs again once the view exists.
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    // Starts as LOADING, so the placeholder covers the view until WebViewHandler reports
    // otherwise.
    val loadStatus = remember { mutableStateOf(LoadState.LOADING) }
    val uiState = viewModel.uiState.value
    // The effect restarts whenever the WebView instance or the current term index changes.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        webViewState.value,
        uiState.currentTermIndex,
        TermUrlLoader(uiState, webViewState, null) as suspend CoroutineScope.() -> Unit,
    )
    // The error is cleared in the state before the toast is shown, so one error produces one toast
    // and not one on every recomposition.
    uiState.error?.let { error ->
        viewModel.uiState.value = uiState.copy(error = null)
        LocalContext.current.showErrorToast(error)
    }
    Column(verticalArrangement = Arrangement.Top) {
        Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // The same loadStatus object drives the placeholder below.
                        webViewClient = WebViewHandler(loadStatus, 0)
                        settings.javaScriptEnabled = true
                        settings.userAgentString =
                            settings.userAgentString + " FENLENO/13.0.9"
                        webViewState.value = this
                    }
                }
            )
            // The retry action in the placeholder reloads the current page in the stored WebView
            // and does nothing if none exists yet.
            if (loadStatus.value != LoadState.SUCCESS) {
                LoadStatePlaceholderWithText(loadStatus.value, { webViewState.value?.reload() }, "", Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface))
            }
        }
        // The term is read from the view model's current state at click time rather than from the
        // captured uiState; getOrNull turns an out-of-range index into no action.
        app.ui.compose.Button(
            onClick = {
                viewModel.uiState.value.requiredTerms.getOrNull(
                    viewModel.uiState.value.currentTermIndex
                )?.let {
                    // Launching in viewModelScope rather than a composition scope keeps the
                    // request running if the dialog leaves composition.
                    viewModel.viewModelScope.launch(
                        AgreeTermsExceptionHandler(viewModel, 0),
                    ) {
                        AgreeTermCoroutine(viewModel, it)
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = uiState.agreeButtonEnabled,
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.primary, contentColor = Color.White)
        ) {
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(jp.co.oblato.fenleno.R.string.agree_terms))
        }
    }
}
