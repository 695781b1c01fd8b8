/*
 * Decides how the web view should load a URL and publishes that decision as a WebLoadRequest in
 * the view model's uiState. Logged-out users and URLs on other hosts get the URL unchanged;
 * own-host URLs are routed through the auth connect endpoint, either as a POST carrying the access
 * token or, when useOnetimeToken is set, as a GET with a freshly fetched one-time token. Every
 * branch copies the current state, so a null uiState stays null and no request is published.
 */
package app.webview

import android.net.Uri
import jp.co.oblato.fenleno.core.ui.webview.WebViewViewModel
import java.net.URLEncoder
import kotlinx.coroutines.withContext

// Builds the load request for a URL; own-site URLs go through the auth connect endpoint.
class LoadUrlCoroutine(private val viewModel: WebViewViewModel, private val url: String, private val useOnetimeToken: Boolean) {
    suspend fun load() {
        if (!viewModel.account.isLoggedIn()) {
            viewModel.uiState.value = viewModel.uiState.value?.copy(
                loadEvent = WebLoadRequest(url, useOnetimeToken)
            )
            return
        }
        val uri = Uri.parse(url)
        if (uri.host != "service.example") {
            viewModel.uiState.value = viewModel.uiState.value?.copy(
                loadEvent = WebLoadRequest(url, useOnetimeToken)
            )
            return
        }
        val next = uri.run {
            "${encodedPath ?: ""}${encodedQuery?.let { "?$it" } ?: ""}${encodedFragment?.let { "#$it" } ?: ""}"
        }
        if (!useOnetimeToken) {
            // Encodes next on the IO dispatcher so it travels as a single form field inside the
            // POST body.
            val data = withContext(viewModel.ioDispatcher) {
                URLEncoder.encode(next, "UTF-8")
            }
            val postData = "access_token=${viewModel.account.accessToken}&next=$data".toByteArray()
            viewModel.uiState.value = viewModel.uiState.value?.copy(
                loadEvent = WebLoadRequest("https://service.example/auth/connect", postData = postData)
            )
            return
        }
        // If fetching the token throws, the exception leaves load and no request is published.
        val onetime = viewModel.repository.authApiClient.getOnetimeToken()
        // Uri.Builder percent-encodes both query parameters, so next is appended here without
        // manual encoding.
        val u = Uri.parse("https://service.example/auth/connect").buildUpon()
            .appendQueryParameter("token", onetime.token)
            .appendQueryParameter("next", next)
            .toString()
        viewModel.uiState.value = viewModel.uiState.value?.copy(
            loadEvent = WebLoadRequest(u, true)
        )
    }
}
