package app.webview

/** The WebView screen's state: a pending load and a pending error, each handled once. */
data class WebViewUiState(
    val loadEvent: WebLoadRequest? = null,
    val error: Throwable? = null,
)
