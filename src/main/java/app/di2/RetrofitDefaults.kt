package app.di2

import retrofit2.Retrofit

/**
 * The backend's base URL is a setting of the machine the app runs on: the system property
 * `fenleno.api.url` (the start command and the tests set it to the backend in stubs/server); a
 * device, where none is set, keeps the app's own address.
 */
fun Retrofit.Builder.applyDefaults(): Retrofit.Builder = baseUrl(apiBaseUrl())

fun apiBaseUrl(): String = System.getProperty("fenleno.api.url", "https://api.service.example/v1/")
