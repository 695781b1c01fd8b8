/*
 * Toggles one row between blocked and unblocked: it disables the button, sends unblockUser or
 * blockUser based on checkedState, then flips checkedState and re-enables the button.
 */
package app.blockusers

import jp.co.oblato.fenleno.settings.blockusers.BlockUsersViewModel

internal suspend fun BlockUserItem.ToggleBlockCoroutine(viewModel: BlockUsersViewModel) {
    //ボタンリクエストNGの判定
    enabledState.value = false

    //ボタンテキスト判定
    val isBlocked = checkedState.value

    //ブロック/ブロック解除リクエスト
    when (isBlocked) {
        true -> viewModel.repository.unblockUser(userId)
        false -> viewModel.repository.blockUser(userId)
    }

    //ボタンステータスを変更
    checkedState.value = !isBlocked

    //ボタンリクエストOKの判定
    enabledState.value = true
}
