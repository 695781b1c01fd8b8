/*
 * Builds each app-wide dependency on demand, choosing the object to create by the integer id fixed
 * at construction in a single when expression. Each branch pulls its inputs from the
 * SingletonComponentImpl owner, usually through the owner's other providers, so one get() can set
 * off others: an API client asks for a Retrofit, and building a Retrofit asks for an OkHttpClient
 * and a Json. The result is cast unchecked to T, so whoever creates the provider must pair each id
 * with the type its branch returns. Ids 27, 28, 30 and 31 return WorkerFactory instances, which
 * keep this provider so they can reach the owner later.
 */
package app.di2

import app.ui.AnalyticsTracker
import androidx.room.Room
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.download.MovieExporter
import app.event2.EventEmitter
import app.image.NavConfigLambda
import app.iot.IotConnector
import javax.inject.Provider
import jp.co.oblato.fenleno.core.util.PresenceManager
import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.data.api.client.ArtistApiClient
import jp.co.oblato.fenleno.data.api.client.AuthApiClient
import jp.co.oblato.fenleno.data.api.client.BillingApiClient
import jp.co.oblato.fenleno.data.api.client.DataTransferClient
import jp.co.oblato.fenleno.data.api.client.EventApiClient
import jp.co.oblato.fenleno.data.api.client.GroupApiClient
import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.data.api.client.MovieApiClient
import jp.co.oblato.fenleno.data.api.client.RequiredTermsApiClient
import jp.co.oblato.fenleno.data.api.client.SiteApiClient
import jp.co.oblato.fenleno.data.api.client.SongApiClient
import jp.co.oblato.fenleno.data.api.client.UserApiClient
import jp.co.oblato.fenleno.data.database.AppDatabase
import jp.co.oblato.fenleno.data.entity.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.SharedInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.db.migration.AccountLoginLoader
import app.db.migration.SingAndGiftRoomMigration as ContextMigration
import app.db.migration.VersionedRoomMigration as IndexedMigration
import retrofit2.converter.scalars.ScalarsConverterFactory
import app.token.ApiInterceptor
import java.util.concurrent.TimeUnit

/**
 * Provides the singleton-scoped dependency selected by [id].
 */
class DependencyProvider<T>(
    val singletonOwner: SingletonComponentImpl,
    val id: Int,
) : Provider<T> {
    /**
     * Does no caching of its own: every call runs the selected branch again. An id outside 0 to 41
     * reaches the else branch and throws an AssertionError that carries the id. Because the final
     * cast to T is erased, a mismatched T fails only where the caller uses the value, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        return when (id) {
            0 -> {
                val owner = singletonOwner
                val preferencesRepository = owner.createDataStoreRepository()
                // Blocks the calling thread until AccountLoginLoader finishes with the preferences
                // repository. The !! then turns a null result into a NullPointerException.
                val account = runBlocking(block = AccountLoginLoader(preferencesRepository, null)) as Account?
                account!!
            }
            1 -> EventEmitter()
            2 -> {
                val owner = singletonOwner
                // Every branch that builds an API client through configProvider's Retrofit shares
                // that Retrofit's HTTP client and converters.
                val retrofit = owner.configProvider.get() as Retrofit
                retrofit.create(AccountApiClient::class.java)
            }
            3 -> {
                val owner = singletonOwner
                val okHttpClient = owner.httpClientProvider.get() as OkHttpClient
                val json = owner.cacheProvider.get() as Json
                val builder = Retrofit.Builder()
                builder.applyDefaults()
                // Retrofit asks converter factories in the order they were added and uses the
                // first one that accepts the type. Adding scalars before JSON lets String bodies
                // pass through as plain text instead of being parsed as JSON.
                builder.addConverterFactory(ScalarsConverterFactory.create())
                builder.addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                builder.client(okHttpClient)
                builder.build()
            }
            4 -> {
                val owner = singletonOwner
                val userAgent = owner.userSessionProvider.get() as String
                val account = owner.accountProvider.get() as Account
                val coroutineScope = owner.notificationProvider.get() as CoroutineScope
                val eventEmitter = owner.preferencesProvider.get() as EventEmitter
                val interceptor = ApiInterceptor(userAgent, account, coroutineScope, eventEmitter)
                val builder = OkHttpClient.Builder()
                // Application interceptors run in the order they are added. SharedInterceptor
                // therefore sees each request before ApiInterceptor does, and sees each response
                // after it.
                builder.addInterceptor(SharedInterceptor)
                builder.addInterceptor(interceptor)
                // A connect or read that waits longer than 60 seconds fails the call with a
                // timeout.
                builder.connectTimeout(60L, TimeUnit.SECONDS)
                builder.readTimeout(60L, TimeUnit.SECONDS)
                builder.build()
            }
            5 -> {
                val builder = StringBuilder()
                // For example, if http.agent is "A", the result is "A " followed by the app token.
                // If the property is absent, only the app token is returned, with no leading
                // space.
                val httpAgent: String? = System.getProperty("http.agent")
                if (httpAgent != null) {
                    builder.append("$httpAgent ")
                }
                builder.append("FENLENO/13.0.9").toString()
            }
            // With a SupervisorJob, a failing child coroutine does not cancel its siblings or the
            // scope. Work launched here runs on the Default dispatcher.
            6 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)
            // Starts from Json.Default's settings and applies NavConfigLambda.JSON_CONFIG as the
            // builder block.
            7 -> Json(Json.Default, NavConfigLambda.JSON_CONFIG)
            8 -> {
                val owner = singletonOwner
                val retrofit = owner.configProvider.get() as Retrofit
                retrofit.create(AuthApiClient::class.java)
            }
            9 -> {
                val owner = singletonOwner
                val retrofit = owner.configProvider.get() as Retrofit
                retrofit.create(MovieApiClient::class.java)
            }
            10 -> {
                val owner = singletonOwner
                val context = owner.contextHolder.context
                val json = owner.cacheProvider.get() as Json
                val account = owner.accountProvider.get() as Account
                val contentRepository = owner.createSiteUseCase()
                // Receives a freshly created site use case from the owner, along with the shared
                // Json and Account from their providers.
                IotConnector(context, json, account, contentRepository)
            }
            11 -> {
                val owner = singletonOwner
                val coroutineScope = owner.notificationProvider.get() as CoroutineScope
                val accountRepository = owner.createAccountUseCase()
                PresenceManager(coroutineScope, accountRepository)
            }
            12 -> {
                val owner = singletonOwner
                val context = owner.contextHolder.context
                val eventEmitter = owner.preferencesProvider.get() as EventEmitter
                AppNavigator(context, eventEmitter)
            }
            13 -> {
                val owner = singletonOwner
                val context = owner.contextHolder.context
                AnalyticsTracker(context)
            }
            14 -> {
                val owner = singletonOwner
                val context = owner.contextHolder.context
                // dataStore is a Context extension declared inside savedStateModule, so with() is
                // needed to bring it into scope. The !! throws if it yields null.
                val store = with(owner.savedStateModule) { context.dataStore }
                store!!
            }
            15 -> {
                val owner = singletonOwner
                // Unlike the other API clients, DataTransferClient is built from the Retrofit
                // behind cookieProvider rather than configProvider.
                val retrofit = owner.cookieProvider.get() as Retrofit
                retrofit.create(DataTransferClient::class.java)
            }
            16 -> {
                val owner = singletonOwner
                // Repeats the Retrofit setup of id 3, but on the OkHttpClient from
                // imageLoaderProvider.
                val okHttpClient = owner.imageLoaderProvider.get() as OkHttpClient
                val json = owner.cacheProvider.get() as Json
                val builder = Retrofit.Builder()
                builder.applyDefaults()
                builder.addConverterFactory(ScalarsConverterFactory.create())
                builder.addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                builder.client(okHttpClient)
                builder.build()
            }
            17 -> {
                val builder = OkHttpClient.Builder()
                // A read timeout of 0 means no read limit, so a slow response body never times out
                // while being read. This client adds no interceptors and keeps OkHttp's default
                // connect timeout.
                builder.readTimeout(0L, TimeUnit.SECONDS)
                builder.build()
            }
            18 -> {
                val owner = singletonOwner
                val retrofit = owner.configProvider.get() as Retrofit
                retrofit.create(UserApiClient::class.java)
            }
            19 -> {
                val owner = singletonOwner
                // Each DAO branch gets the AppDatabase from ticketProvider. The !! throws if the
                // DAO accessor returns null.
                val database = owner.ticketProvider.get() as AppDatabase
                database.localMovieDao()!!
            }
            20 -> {
                val owner = singletonOwner
                val storageModule = owner.savedStateModule
                val context = owner.contextHolder.context
                val migration2 = IndexedMigration(2)
                val migration3 = IndexedMigration(3)
                val migration4 = IndexedMigration(4)
                val migration5 = IndexedMigration(5)
                val migration6 = IndexedMigration(6)
                val contextMigration1 = ContextMigration(storageModule, context, 1)
                val migration0 = IndexedMigration(0)
                val contextMigration0 = ContextMigration(storageModule, context, 0)
                val migration1 = IndexedMigration(1)
                // Room chooses which migrations to run by their start and end versions, not by the
                // order of these addMigrations calls. The builder receives nine migrations: seven
                // IndexedMigration and two ContextMigration built with the storage module and
                // context.
                val database = Room.databaseBuilder(context, AppDatabase::class.java, "fenleno.db")
                    .addMigrations(migration2).addMigrations(migration3).addMigrations(migration4)
                    .addMigrations(migration5).addMigrations(migration6).addMigrations(contextMigration1)
                    .addMigrations(migration0).addMigrations(contextMigration0).addMigrations(migration1)
                    .build()
                database!!
            }
            21 -> {
                val owner = singletonOwner
                val database = owner.ticketProvider.get() as AppDatabase
                database.cachedMovieDao()!!
            }
            22 -> {
                val owner = singletonOwner
                val retrofit = owner.configProvider.get() as Retrofit
                retrofit.create(BillingApiClient::class.java)
            }
            23 -> {
                val owner = singletonOwner
                val database = owner.ticketProvider.get() as AppDatabase
                database.localPurchaseDao()!!
            }
            24 -> {
                val owner = singletonOwner
                val retrofit = owner.configProvider.get() as Retrofit
                retrofit.create(SiteApiClient::class.java)
            }
            25 -> {
                val owner = singletonOwner
                val database = owner.ticketProvider.get() as AppDatabase
                database.cachedGiftDao()!!
            }
            26 -> {
                val owner = singletonOwner
                val database = owner.ticketProvider.get() as AppDatabase
                database.cachedAssetDao()!!
            }
            // WorkerFactory keeps this provider only to read singletonOwner when WorkManager asks
            // it for a worker. Index 3 (id 31) falls through to that factory's else branch.
            27 -> WorkerFactory(this, 0)
            28 -> WorkerFactory(this, 1)
            29 -> {
                val owner = singletonOwner
                val movieRepository = owner.createMovieUseCase()
                val dataTransferClient = owner.dataTransferClientProvider.get() as DataTransferClient
                // Combines a freshly created movie use case from the owner with the
                // DataTransferClient obtained from dataTransferClientProvider.
                MovieExporter(movieRepository, dataTransferClient)
            }
            30 -> WorkerFactory(this, 2)
            31 -> WorkerFactory(this, 3)
            32 -> {
                val owner = singletonOwner
                val retrofit = owner.configProvider.get() as Retrofit
                retrofit.create(GroupApiClient::class.java)
            }
            33 -> {
                val owner = singletonOwner
                val retrofit = owner.configProvider.get() as Retrofit
                retrofit.create(RequiredTermsApiClient::class.java)
            }
            34 -> {
                val owner = singletonOwner
                val retrofit = owner.configProvider.get() as Retrofit
                retrofit.create(LiveApiClient::class.java)
            }
            35 -> {
                val owner = singletonOwner
                val retrofit = owner.configProvider.get() as Retrofit
                retrofit.create(ArtistApiClient::class.java)
            }
            36 -> {
                val owner = singletonOwner
                val retrofit = owner.configProvider.get() as Retrofit
                retrofit.create(SongApiClient::class.java)
            }
            37 -> {
                val owner = singletonOwner
                val database = owner.ticketProvider.get() as AppDatabase
                database.singSettingsDao()!!
            }
            38 -> {
                val owner = singletonOwner
                val retrofit = owner.configProvider.get() as Retrofit
                retrofit.create(EventApiClient::class.java)
            }
            39 -> {
                val owner = singletonOwner
                val database = owner.ticketProvider.get() as AppDatabase
                database.searchHistoryDao()!!
            }
            40 -> ModuleDefaults()
            // Returns the shared IO dispatcher object itself rather than building a new one.
            41 -> Dispatchers.IO
            else -> throw AssertionError(id)
        } as T
    }
}
