package app.comment

import jp.co.oblato.fenleno.data.entity.response.User

/**
 * ユーザー 無視 アクション
 */
val IgnoreUser: (User) -> Unit = {}
