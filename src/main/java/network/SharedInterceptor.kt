package network

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/** The one HTTP log interceptor that the app's OkHttp clients share: request and response lines go to Timber. */
@JvmField
val SharedInterceptor: Interceptor = HttpLoggingInterceptor { Timber.tag("OkHttp").d(it) }
    .setLevel(HttpLoggingInterceptor.Level.BASIC)
