package app.webview

/** A page for the WebView to open: in another app, by POST with postData, or else by GET. */
data class WebLoadRequest(
    val url: String,
    val openExternally: Boolean = false,
    val postData: ByteArray? = null,
)
