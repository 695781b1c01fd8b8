package app.hilt

/** An app that an exported movie can be shared to; [appName] is the name logged with the share. */
enum class SharePlatform(val appName: String) {
    LINE("LINE"),
    FACEBOOK("Facebook"),
    INSTAGRAM("Instagram"),
    TIK_TOK("TikTok"),
    YOU_TUBE("YouTube"),
}
