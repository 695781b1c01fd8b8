/*
 * Holds the application-wide object graph and builds objects from it on demand. Each provider
 * field wraps a DependencyProvider that carries this component and a binding index. DoubleCheck or
 * SingleCheck keeps the first result, so a binding is created only when a get() call first reaches
 * it. injectApp, the create methods and the two child builders all draw on these fields. The
 * create methods make a new repository on each call around the cached bindings, and the builders
 * pass this component on to the activity-retained and service components they make. Fields are
 * initialized in declaration order, but wrapping a provider calls nothing, so construction itself
 * creates no binding.
 */
package app.di2

import android.app.Service
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import app.data.dao.BaseDao
import app.data.dao.EffectDao
import app.data.dao.EntityUpsertHelper
import app.data.dao.LatestCommentDao
import app.data.dao.LocalMovieDao
import app.data.dao.LocalPurchaseDao
import app.data.dao.SingSettingDao
import app.db.migration.SettingsStore
import app.download.MovieExporter
import app.event2.EventEmitter
import app.initializer.StartStateHolder
import app.iot.IotConnector
import app.navigation.CoreNavigator
import app.preferences.PreferencesRepository
import app.repository.AccountRepository
import app.repository.BillingRepository
import app.repository.ContentRepository
import app.repository.MovieRepository
import app.ui.AnalyticsTracker
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider
import jp.co.oblato.fenleno.App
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
import jp.co.oblato.fenleno.data.api.client.PlayBillingClient
import jp.co.oblato.fenleno.data.api.client.RequiredTermsApiClient
import jp.co.oblato.fenleno.data.api.client.SiteApiClient
import jp.co.oblato.fenleno.data.api.client.SongApiClient
import jp.co.oblato.fenleno.data.api.client.UserApiClient
import jp.co.oblato.fenleno.data.database.AppDatabase
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.SongCategoriesProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The application context that the context module holds. */
internal val ApplicationContextModule.context: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)

/**
 * contextHolder is read again by each method that needs a Context, through the context extension
 * declared above, so no Context is stored in a field of this class.
 */
class SingletonComponentImpl(
    @JvmField val contextHolder: ApplicationContextModule,
    @JvmField val savedStateModule: SettingsStore,
) : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    StartStateHolder,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    // Same object as this; every DependencyProvider and both child builders receive it, so they
    // all resolve bindings through this one component instance.
    @JvmField
    val self: SingletonComponentImpl = this

    // Each provider is bound to a binding index; the indices are not in declaration order.
    @JvmField
    var accountProvider: Provider<Account> = DoubleCheck.provider(DependencyProvider<Account>(self, 0))

    // Field names here do not follow their types: this one yields an EventEmitter. injectApp
    // stores it as app.startupState, and the create methods pass it where a local called
    // preferences is expected. Go by the type argument and the index, not the field name.
    @JvmField
    var preferencesProvider: Provider<EventEmitter> = DoubleCheck.provider(DependencyProvider<EventEmitter>(self, 1))

    @JvmField
    var userSessionProvider: Provider<String> = DoubleCheck.provider(DependencyProvider<String>(self, 5))

    @JvmField
    var notificationProvider: Provider<CoroutineScope> = DoubleCheck.provider(DependencyProvider<CoroutineScope>(self, 6))

    // There are two OkHttpClient bindings, index 4 here and index 17 in imageLoaderProvider, and
    // likewise two Retrofit bindings at 3 and 16. Each field caches its own instance, so the two
    // of a kind are not shared.
    @JvmField
    var httpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(DependencyProvider<OkHttpClient>(self, 4))

    @JvmField
    var cacheProvider: Provider<Json> = DoubleCheck.provider(DependencyProvider<Json>(self, 7))

    @JvmField
    var configProvider: Provider<Retrofit> = DoubleCheck.provider(DependencyProvider<Retrofit>(self, 3))

    @JvmField
    var accountApiClientProvider: Provider<AccountApiClient> = DoubleCheck.provider(DependencyProvider<AccountApiClient>(self, 2))

    @JvmField
    var authApiClientProvider: Provider<AuthApiClient> = DoubleCheck.provider(DependencyProvider<AuthApiClient>(self, 8))

    @JvmField
    var movieApiClientProvider: Provider<MovieApiClient> = DoubleCheck.provider(DependencyProvider<MovieApiClient>(self, 9))

    // injectApp stores this IotConnector as app.pubSubManager; the next two fields feed
    // app.presenceManager and app.coreNavigator the same way.
    @JvmField
    var playlistProvider: Provider<IotConnector> = DoubleCheck.provider(DependencyProvider<IotConnector>(self, 10))

    @JvmField
    var searchProvider: Provider<PresenceManager> = DoubleCheck.provider(DependencyProvider<PresenceManager>(self, 11))

    @JvmField
    var historyProvider: Provider<CoreNavigator> = DoubleCheck.provider(DependencyProvider<CoreNavigator>(self, 12))

    @JvmField
    var favoriteProvider: Provider<AnalyticsTracker> = DoubleCheck.provider(DependencyProvider<AnalyticsTracker>(self, 13))

    @JvmField
    var dataStoreProvider: Provider<DataStore<Preferences>> = DoubleCheck.provider(DependencyProvider<DataStore<Preferences>>(self, 14))

    @JvmField
    var imageLoaderProvider: Provider<OkHttpClient> = DoubleCheck.provider(DependencyProvider<OkHttpClient>(self, 17))

    @JvmField
    var cookieProvider: Provider<Retrofit> = DoubleCheck.provider(DependencyProvider<Retrofit>(self, 16))

    @JvmField
    var dataTransferClientProvider: Provider<DataTransferClient> = DoubleCheck.provider(DependencyProvider<DataTransferClient>(self, 15))

    @JvmField
    var userApiClientProvider: Provider<UserApiClient> = DoubleCheck.provider(DependencyProvider<UserApiClient>(self, 18))

    // Index 20 is declared before index 19. The order of declaration does not decide which binding
    // is created first, since each waits for its first get().
    @JvmField
    var ticketProvider: Provider<AppDatabase> = DoubleCheck.provider(DependencyProvider<AppDatabase>(self, 20))

    @JvmField
    var liveRepositoryProvider: Provider<LocalMovieDao> = DoubleCheck.provider(DependencyProvider<LocalMovieDao>(self, 19))

    @JvmField
    var userRepositoryProvider: Provider<LatestCommentDao> = DoubleCheck.provider(DependencyProvider<LatestCommentDao>(self, 21))

    @JvmField
    var billingApiClientProvider: Provider<BillingApiClient> = DoubleCheck.provider(DependencyProvider<BillingApiClient>(self, 22))

    @JvmField
    var billingRepositoryProvider: Provider<LocalPurchaseDao> = DoubleCheck.provider(DependencyProvider<LocalPurchaseDao>(self, 23))

    @JvmField
    var siteApiClientProvider: Provider<SiteApiClient> = DoubleCheck.provider(DependencyProvider<SiteApiClient>(self, 24))

    @JvmField
    var siteRepositoryProvider: Provider<EffectDao> = DoubleCheck.provider(DependencyProvider<EffectDao>(self, 25))

    @JvmField
    var siteCacheProvider: Provider<EntityUpsertHelper> = DoubleCheck.provider(DependencyProvider<EntityUpsertHelper>(self, 26))

    /**
     * Indices 27, 28, 30 and 31 are built with SingleCheck.provider around DependencyProvider,
     * while the other indices use DoubleCheck.provider. When an index moves to another field, move
     * its wrapper with it, or that binding is provided a different way.
     */
    @JvmField
    var coroutineScopeProvider: Provider<WorkerAssistedFactory<ListenableWorker>> = SingleCheck.provider(DependencyProvider<WorkerAssistedFactory<ListenableWorker>>(self, 27))

    // Index 29 sits among the SingleCheck fields but keeps DoubleCheck, which locks, so its
    // MovieExporter is built once even under concurrent first calls. SingleCheck does not lock, so
    // concurrent first calls around it may each build a WorkerAssistedFactory before one is kept.
    @JvmField
    var dispatcherProvider: Provider<MovieExporter> = DoubleCheck.provider(DependencyProvider<MovieExporter>(self, 29))

    @JvmField
    var sessionProvider: Provider<WorkerAssistedFactory<ListenableWorker>> = SingleCheck.provider(DependencyProvider<WorkerAssistedFactory<ListenableWorker>>(self, 28))

    @JvmField
    var loggerProvider: Provider<WorkerAssistedFactory<ListenableWorker>> = SingleCheck.provider(DependencyProvider<WorkerAssistedFactory<ListenableWorker>>(self, 30))

    @JvmField
    var analyticsProvider: Provider<WorkerAssistedFactory<ListenableWorker>> = SingleCheck.provider(DependencyProvider<WorkerAssistedFactory<ListenableWorker>>(self, 31))

    @JvmField
    var groupApiClientProvider: Provider<GroupApiClient> = DoubleCheck.provider(DependencyProvider<GroupApiClient>(self, 32))

    @JvmField
    var groupRepositoryProvider: Provider<RequiredTermsApiClient> = DoubleCheck.provider(DependencyProvider<RequiredTermsApiClient>(self, 33))

    @JvmField
    var liveApiClientProvider: Provider<LiveApiClient> = DoubleCheck.provider(DependencyProvider<LiveApiClient>(self, 34))

    @JvmField
    var artistApiClientProvider: Provider<ArtistApiClient> = DoubleCheck.provider(DependencyProvider<ArtistApiClient>(self, 35))

    @JvmField
    var songApiClientProvider: Provider<SongApiClient> = DoubleCheck.provider(DependencyProvider<SongApiClient>(self, 36))

    @JvmField
    var singSettingDaoProvider: Provider<SingSettingDao> = DoubleCheck.provider(DependencyProvider<SingSettingDao>(self, 37))

    @JvmField
    internal var eventApiClientProvider: Provider<EventApiClient> = DoubleCheck.provider(DependencyProvider<EventApiClient>(self, 38))

    @JvmField
    var eventRepositoryProvider: Provider<BaseDao> = DoubleCheck.provider(DependencyProvider<BaseDao>(self, 39))

    @JvmField
    var videoProvider: Provider<SongCategoriesProvider> = DoubleCheck.provider(DependencyProvider<SongCategoriesProvider>(self, 40))

    // Index 41 is the highest: the 42 provider fields cover indices 0 through 41, each exactly
    // once.
    @JvmField
    var settingsProvider: Provider<CoroutineDispatcher> = DoubleCheck.provider(DependencyProvider<CoroutineDispatcher>(self, 41))

    /** Sets the application's @Inject fields. */
    fun injectApp(app: App) {
        // Each create call here builds its own PreferencesRepository. So app.dataStore and the
        // ones inside the three repositories are four separate wrappers around the one DataStore
        // cached by dataStoreProvider. A second injectApp call assigns new repository objects but
        // the same provider-cached objects.
        app.dataStore = createDataStoreRepository()
        app.accountRepository = createAccountUseCase()
        app.siteRepository = createSiteUseCase()
        app.movieRepository = createMovieUseCase()
        app.pubSubManager = playlistProvider.get()
        app.presenceManager = searchProvider.get()
        app.coreNavigator = historyProvider.get()
        // preferencesProvider is cached by DoubleCheck, so app.startupState is the same
        // EventEmitter that the account and movie repositories above received.
        app.startupState = preferencesProvider.get()
        app.analyticsHelper = favoriteProvider.get()
    }

    /** Hilt's activity-retained component of each activity: one ComponentManagerImpl. */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        // The holder is ignored, and each build() makes a new ComponentManagerImpl around this
        // component.
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build(): ActivityRetainedComponent = ComponentManagerImpl(self)
    }

    /** No @DisableFragmentGetContextFix is bound: Hilt's fragments keep the default. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /** Hilt's service component: FragmentComponentImpl holds only this component. */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        override fun service(service: Service) = this
        // The service is ignored, and each build() returns a new FragmentComponentImpl around this
        // component.
        override fun build(): ServiceComponent = FragmentComponentImpl(self)
    }

    /**
     * PlayBillingClient is built here directly, not through a provider, so each call makes a new
     * one around contextHolder.context. The cast states what each binding returns, whatever the field is
     * called: billingRepositoryProvider is read as a LocalPurchaseDao.
     */
    fun createBillingUseCase(): BillingRepository {
        // The Account is the one cached instance, so this repository shares it with every other
        // repository built here.
        return BillingRepository(
            accountProvider.get() as Account,
            PlayBillingClient(contextHolder.context),
            billingApiClientProvider.get() as BillingApiClient,
            billingRepositoryProvider.get() as LocalPurchaseDao,
        )
    }

    fun createMovieUseCase(): MovieRepository {
        // Locals are read in the order MovieRepository's constructor takes them, and the first
        // get() on each provider creates that binding. An exception from any creation ends the
        // call before MovieRepository is built.
        val context = contextHolder.context
        val accountInstance = accountProvider.get() as Account
        val createDataStoreRepository = createDataStoreRepository()
        val preferencesInstance = preferencesProvider.get() as EventEmitter
        val movieApiClientInstance = movieApiClientProvider.get() as MovieApiClient
        val dataTransferClientInstance = dataTransferClientProvider.get() as DataTransferClient
        val accountApiClientInstance = accountApiClientProvider.get() as AccountApiClient
        val userApiClientInstance = userApiClientProvider.get() as UserApiClient
        val liveDaoInstance = liveRepositoryProvider.get() as LocalMovieDao
        val commentCacheDaoInstance = userRepositoryProvider.get() as LatestCommentDao

        return MovieRepository(
            context,
            accountInstance,
            createDataStoreRepository,
            preferencesInstance,
            movieApiClientInstance,
            dataTransferClientInstance,
            accountApiClientInstance,
            userApiClientInstance,
            liveDaoInstance,
            commentCacheDaoInstance,
        )
    }

    fun createAccountUseCase(): AccountRepository {
        // AccountRepository takes the EventEmitter second, while MovieRepository takes it fourth,
        // so each call must follow its own constructor's order.
        val accountInstance = accountProvider.get() as Account
        val preferencesInstance = preferencesProvider.get() as EventEmitter
        val createDataStoreRepository = createDataStoreRepository()
        val accountApiClientInstance = accountApiClientProvider.get() as AccountApiClient
        val authApiClientInstance = authApiClientProvider.get() as AuthApiClient
        val movieApiClientInstance = movieApiClientProvider.get() as MovieApiClient

        return AccountRepository(
            accountInstance,
            preferencesInstance,
            createDataStoreRepository,
            accountApiClientInstance,
            authApiClientInstance,
            movieApiClientInstance,
        )
    }

    /**
     * Returns a new PreferencesRepository on every call, so every factory method that uses it gets
     * its own wrapper around whatever dataStoreProvider returns.
     */
    fun createDataStoreRepository(): PreferencesRepository {
        return PreferencesRepository(dataStoreProvider.get())
    }

    fun createSiteUseCase(): ContentRepository {
        // Reads httpClientProvider at index 4, not imageLoaderProvider at 17, so this repository
        // uses only the OkHttpClient of that binding.
        val httpClientInstance = httpClientProvider.get() as OkHttpClient
        val createDataStoreRepository = createDataStoreRepository()
        val siteApiClientInstance = siteApiClientProvider.get() as SiteApiClient
        val siteRepositoryInstance = siteRepositoryProvider.get() as EffectDao
        val siteCacheInstance = siteCacheProvider.get() as EntityUpsertHelper

        return ContentRepository(
            httpClientInstance,
            createDataStoreRepository,
            siteApiClientInstance,
            siteRepositoryInstance,
            siteCacheInstance,
        )
    }
}
