package app.token

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType

internal suspend fun requireActivationCoroutine(repository: ApiInterceptor) {
    // Publishes ACTIVATION_REQUIRED on the interceptor's event bus with null detail.
    repository.eventBus.emitEvent(AccountErrorEvent(AccountErrorType.ACTIVATION_REQUIRED, null))
}
