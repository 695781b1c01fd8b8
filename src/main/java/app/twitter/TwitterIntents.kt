package app.twitter

import android.content.Context
import android.content.Intent
import jp.co.oblato.fenleno.auth.TwitterWebViewActivity

/** The Twitter sign-in page: connectOnly links Twitter to the signed-in account instead of logging in. */
object TwitterIntents {
    @JvmStatic
    fun createIntent(context: Context, connectOnly: Boolean): Intent =
        Intent(context, TwitterWebViewActivity::class.java).putExtra("IS_CONNECT", connectOnly)
}
