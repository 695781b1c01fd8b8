/*
 * Sets whether clapping is enabled from the live-match allowance type: for everyone, for no one,
 * or only for users whose fetched detail allows live.
 */
package app.audience

import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.live.audience.AudienceViewModel

/**
 * ライブマッチの許可判定を実行
 */
suspend fun AudienceViewModel.resolveAllowanceCoroutine(matchType: AllowLiveMatchType) {
    clapEnabled.value =
        when (matchType) {
            AllowLiveMatchType.ALL_VIEWER ->
                true
            // Only this branch suspends, to fetch the user's detail.
            AllowLiveMatchType.CERTIFIED_VIEWER ->
                fetchUserDetail().isLiveAvailableUser
            AllowLiveMatchType.NONE ->
                false
        }
}
