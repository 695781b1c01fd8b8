package app.event2;

/**
 * サーバーが426を返したことを知らせるイベント
 */
public final class ClearTokenEvent {
}
