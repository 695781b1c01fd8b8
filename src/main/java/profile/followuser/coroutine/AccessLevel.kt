package profile.followuser.coroutine

import androidx.annotation.StringRes
import jp.co.oblato.fenleno.R

/** The choices of the bulk push settings dialog: which pushes every followed user sends. */
enum class AccessLevel(val movie: Boolean, val live: Boolean, @StringRes val labelResId: Int) {
    ENABLE_ALL(true, true, R.string.bulk_notification_enable_all),
    ENABLE_ALL_LIVE(false, true, R.string.bulk_notification_enable_all_live),
    ENABLE_ALL_MOVIE(true, false, R.string.bulk_notification_enable_all_movie),
    DISABLE_ALL(false, false, R.string.bulk_notification_disable_all),
}
