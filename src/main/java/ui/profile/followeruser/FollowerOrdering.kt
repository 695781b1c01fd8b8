package ui.profile.followeruser

import androidx.annotation.StringRes
import jp.co.oblato.fenleno.R

/** Orders of a user's follower list: the API's ordering value and the label shown for it. */
enum class FollowerOrdering(val value: String, @StringRes val descriptionResId: Int) {
    GIFT_POINT_AMOUNT("-gift_point_amount", R.string.ordering_gift_point_amount),
    FOLLOWED_AT("-followed_at", R.string.ordering_followed_at),
}
