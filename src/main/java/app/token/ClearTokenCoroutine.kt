package app.token

import app.event2.ClearTokenEvent

internal suspend fun clearTokenCoroutine(repository: ApiInterceptor) {
    // Publishes a fresh ClearTokenEvent on the interceptor's event bus.
    repository.eventBus.emitEvent(ClearTokenEvent())
}
