package app.token

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType

internal suspend fun expireTokenCoroutine(repository: ApiInterceptor) {
    // Publishes TOKEN_EXPIRED on the interceptor's event bus with null detail.
    repository.eventBus.emitEvent(AccountErrorEvent(AccountErrorType.TOKEN_EXPIRED, null))
}
