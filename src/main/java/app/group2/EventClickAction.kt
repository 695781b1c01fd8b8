package app.group2

/**
 * 指定したイベントを引数にコールバックを呼び出すクリック時のアクションを生成します.
 */
val EventClickAction: ((GroupEventUiModel) -> Unit, GroupEventUiModel) -> () -> Unit = { onEventClick, event ->
    { onEventClick(event) }
}
