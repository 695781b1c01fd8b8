package app.group2

/**
 * イベント一覧アイテムに対して識別を行うユニークなIDを抽出するインターフェースを表します.
 */
val EventIdSelector: (GroupEventUiModel) -> String = { it.id.toString() }
