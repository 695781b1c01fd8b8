/*
 * Loads one page of blocked users into uiState, replacing the list when no cursor is stored and
 * appending to it otherwise, then saves the response's next cursor for the following call.
 */
package app.blockusers

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.settings.blockusers.BlockUsersViewModel

internal suspend fun BlockUsersViewModel.BlockUsersLoader() {
    // Read the cursor once, since it is overwritten below and both the request and the merge must
    // agree on it.
    val last = cursor

    //ローディング状態へスイッチ
    uiState = uiState.copy(
        pagingState = PagingLoadState.Loading
    )

    //取得
    val res = when {
        last != null -> repository.accountApiClient.getBlockUsers(last)
        else -> repository.accountApiClient.getBlockUsers()
    }

    //リスト作成
    val newItems = when (last) {
        null -> {
            //リロード(cursorなし)の場合は取得結果のみ
            res.results.map { BlockUserItem(it) }
        }
        else -> {
            //続きの場合は未取得のユーザーのみ追加
            val existingIds = uiState.users.map { it.userId }
            // Users already in the list are dropped, so an overlapping page adds no duplicate
            // rows, and existing rows keep their order.
            val addItems = res.results
                .map { BlockUserItem(it) }
                .filter { !existingIds.contains(it.userId) }
            uiState.users + addItems
        }
    }

    //次ページ取得用のカーソル設定
    cursor = res.next

    //取得結果を反映
    uiState = uiState.copy(
        pagingState = PagingLoadState.NotLoading(cursor == null),
        users = newItems,
        count = res.count
    )
}
