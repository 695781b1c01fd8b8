package app.event2;

/**
 * 表示中のコンテンツを読み込み直すためのイベント
 */
public final class ContentsRefreshEvent {
}
