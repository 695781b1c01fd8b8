package jp.co.oblato.fenleno.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di2.applyDefaults
import app.event2.EventEmitter
import app.image.NavConfigLambda
import app.token.ApiInterceptor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.UUID
import jp.co.oblato.fenleno.data.api.client.AuthApiClient
import jp.co.oblato.fenleno.data.entity.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import network.SharedInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import app.di2.SingletonComponentImpl
import app.repository.AuthRepository
import dagger.hilt.EntryPoints
import java.time.Duration
import java.util.concurrent.TimeUnit
import jp.co.oblato.fenleno.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import stubserver.BackendServer

/** What the screen tests of groups I, J and P share: the backend, the app's own login, waiting for the screen. */
object Screens {
    fun startBackend() {
        BackendServer.start(0)
        System.setProperty("fenleno.api.url", BackendServer.baseUrl())
    }

    /** Compose animations ask for the next frame in every frame: frames come only as the clock moves on. */
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    val app: App get() = ApplicationProvider.getApplicationContext()
    val component: SingletonComponentImpl get() = EntryPoints.get(app, SingletonComponentImpl::class.java)

    /** Logs in as a seeded user through the app's own login path. */
    fun login(email: String, password: String) = runBlocking {
        val c = component
        AuthRepository(app, c.accountProvider.get(), c.preferencesProvider.get(), c.createDataStoreRepository(), c.authApiClientProvider.get())
            .loginWithEmail(email, password)
    }

    /** Another user's API client, built as BackendJobsTest builds one: the app's interfaces with that user's token. */
    fun <T> asUser(email: String, password: String, api: Class<T>): T = runBlocking {
        val other = Account(UUID.randomUUID().toString())
        val retrofit = Retrofit.Builder().applyDefaults()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(Json(Json.Default, NavConfigLambda.JSON_CONFIG).asConverterFactory("application/json".toMediaType()))
            .client(OkHttpClient.Builder().addInterceptor(SharedInterceptor)
                .addInterceptor(ApiInterceptor("test", other, CoroutineScope(Dispatchers.Default), EventEmitter())).build())
            .build()
        val login = retrofit.create(AuthApiClient::class.java).emailLogin(AuthApiClient.EmailLoginRequest(email, password))
        other.login(login.user.id, login.accessToken)
        retrofit.create(api)
    }

    /** Runs the main looper (network answers arrive on it) until [done] holds. */
    fun waitUntil(what: String, done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(50)
        }
        fail("timed out: $what")
    }

    /**
     * The texts shown under [view]: text views, and the texts of Compose content. Compose lays out content that changed
     * inside a root of unchanged size in the draw pass, which the host does not run: it is laid out here, as a frame would.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewRootForTest -> view.measureAndLayoutForTest().let { texts(view.semanticsOwner.unmergedRootSemanticsNode) }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    fun waitForText(view: () -> View, text: String) = try {
        waitUntil("\"$text\" on screen") { texts(view()).any { text in it } }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; shown: ${texts(view())}")
    }
}
