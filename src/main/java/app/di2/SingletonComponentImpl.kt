package app.di2

import androidx.datastore.core.DataStore
import app.data.dao.EffectDao
import app.data.dao.EntityUpsertHelper
import app.data.dao.LatestCommentDao
import app.data.dao.LocalMovieDao
import app.data.dao.LocalPurchaseDao
import app.db.migration.SettingsStore
import app.event2.EventEmitter
import app.initializer.StartStateHolder
import app.preferences.PreferencesRepository
import app.repository.AccountRepository
import app.repository.BillingRepository
import app.repository.ContentRepository
import app.repository.MovieRepository
import com.google.android.gms.internal.instantapps.a_2
import component.GeneratedComponent
import dagger.hilt.android.internal.managers.d
import dagger.hilt.android.internal.managers.j_2
import http.HttpClient
import injection.SingletonProvider
import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.data.api.client.AuthApiClient
import jp.co.oblato.fenleno.data.api.client.BillingApiClient
import jp.co.oblato.fenleno.data.api.client.DataTransferClient
import jp.co.oblato.fenleno.data.api.client.MovieApiClient
import jp.co.oblato.fenleno.data.api.client.PlayBillingClient
import jp.co.oblato.fenleno.data.api.client.SiteApiClient
import jp.co.oblato.fenleno.data.api.client.UserApiClient
import jp.co.oblato.fenleno.data.entity.Account
import loading.Load
import module.AppModule
import provider.ProviderComponent
import provision.Provider2

/**
 * Every dependency comes from one of the provider fields below. Each factory method casts what the
 * provider returns to the type its constructor needs. If a provider is bound to another type, the
 * ClassCastException appears only when that method runs, not when the component is built.
 */
class SingletonComponentImpl(
    @JvmField val applicationModule: AppModule,
    @JvmField val contextHolder: a_2,
    @JvmField val savedStateModule: SettingsStore,
    @JvmField val applicationContext: AppModule,
) : GeneratedComponent,
    d,
    j_2,
    ProviderComponent,
    EditGroupUiState,
    StartStateHolder {

    /**
     * This property must stay first. Kotlin runs property initializers from top to bottom, and
     * every provider below receives this reference while the component is still being built. If
     * this property were declared after them, they would be handed null.
     */
    @JvmField
    val self: SingletonComponentImpl = this

    // Each provider is bound to a binding index; the indices are not in declaration order.
    @JvmField
    var accountProvider: Provider2<*> = Load.createFlowState(self, 0)

    @JvmField
    var preferencesProvider: Provider2<*> = Load.createFlowState(self, 1)

    @JvmField
    var userSessionProvider: Provider2<*> = Load.createFlowState(self, 5)

    @JvmField
    var notificationProvider: Provider2<*> = Load.createFlowState(self, 6)

    @JvmField
    var httpClientProvider: Provider2<*> = Load.createFlowState(self, 4)

    @JvmField
    var cacheProvider: Provider2<*> = Load.createFlowState(self, 7)

    @JvmField
    var configProvider: Provider2<*> = Load.createFlowState(self, 3)

    @JvmField
    var accountApiClientProvider: Provider2<*> = Load.createFlowState(self, 2)

    @JvmField
    var authApiClientProvider: Provider2<*> = Load.createFlowState(self, 8)

    @JvmField
    var movieApiClientProvider: Provider2<*> = Load.createFlowState(self, 9)

    @JvmField
    var playlistProvider: Provider2<*> = Load.createFlowState(self, 10)

    @JvmField
    var searchProvider: Provider2<*> = Load.createFlowState(self, 11)

    @JvmField
    var historyProvider: Provider2<*> = Load.createFlowState(self, 12)

    @JvmField
    var favoriteProvider: Provider2<*> = Load.createFlowState(self, 13)

    @JvmField
    var dataStoreProvider: Provider2<*> = Load.createFlowState(self, 14)

    @JvmField
    var imageLoaderProvider: Provider2<*> = Load.createFlowState(self, 17)

    @JvmField
    var cookieProvider: Provider2<*> = Load.createFlowState(self, 16)

    @JvmField
    var dataTransferClientProvider: Provider2<*> = Load.createFlowState(self, 15)

    @JvmField
    var userApiClientProvider: Provider2<*> = Load.createFlowState(self, 18)

    @JvmField
    var ticketProvider: Provider2<*> = Load.createFlowState(self, 20)

    @JvmField
    var liveRepositoryProvider: Provider2<*> = Load.createFlowState(self, 19)

    @JvmField
    var userRepositoryProvider: Provider2<*> = Load.createFlowState(self, 21)

    @JvmField
    var billingApiClientProvider: Provider2<*> = Load.createFlowState(self, 22)

    @JvmField
    var billingRepositoryProvider: Provider2<*> = Load.createFlowState(self, 23)

    @JvmField
    var siteApiClientProvider: Provider2<*> = Load.createFlowState(self, 24)

    @JvmField
    var siteRepositoryProvider: Provider2<*> = Load.createFlowState(self, 25)

    @JvmField
    var siteCacheProvider: Provider2<*> = Load.createFlowState(self, 26)

    /**
     * Indices 27, 28, 30 and 31 are built with SingletonProvider.of around EditEventSlotContent,
     * while the other indices use Load.createFlowState. When an index moves to another field, move
     * its wrapper with it, or that binding is provided a different way.
     */
    @JvmField
    var coroutineScopeProvider: Provider2<*> = SingletonProvider.of(EditEventSlotContent(self, 27))

    @JvmField
    var dispatcherProvider: Provider2<*> = Load.createFlowState(self, 29)

    @JvmField
    var sessionProvider: Provider2<*> = SingletonProvider.of(EditEventSlotContent(self, 28))

    @JvmField
    var loggerProvider: Provider2<*> = SingletonProvider.of(EditEventSlotContent(self, 30))

    @JvmField
    var analyticsProvider: Provider2<*> = SingletonProvider.of(EditEventSlotContent(self, 31))

    @JvmField
    var groupApiClientProvider: Provider2<*> = Load.createFlowState(self, 32)

    @JvmField
    var groupRepositoryProvider: Provider2<*> = Load.createFlowState(self, 33)

    @JvmField
    var liveApiClientProvider: Provider2<*> = Load.createFlowState(self, 34)

    @JvmField
    var artistApiClientProvider: Provider2<*> = Load.createFlowState(self, 35)

    @JvmField
    var songApiClientProvider: Provider2<*> = Load.createFlowState(self, 36)

    @JvmField
    var singSettingDaoProvider: Provider2<*> = Load.createFlowState(self, 37)

    @JvmField
    var eventApiClientProvider: Provider2<*> = Load.createFlowState(self, 38)

    @JvmField
    var eventRepositoryProvider: Provider2<*> = Load.createFlowState(self, 39)

    @JvmField
    var videoProvider: Provider2<*> = Load.createFlowState(self, 40)

    @JvmField
    var settingsProvider: Provider2<*> = Load.createFlowState(self, 41)

    /**
     * PlayBillingClient is built here directly, not through a provider, so each call makes a new
     * one around contextHolder.a. The cast states what each binding returns, whatever the field is
     * called: billingRepositoryProvider is read as a LocalPurchaseDao.
     */
    fun createBillingUseCase(): BillingRepository {
        return BillingRepository(
            accountProvider.get() as Account,
            PlayBillingClient(contextHolder.a),
            billingApiClientProvider.get() as BillingApiClient,
            billingRepositoryProvider.get() as LocalPurchaseDao,
        )
    }

    /**
     * Arguments are positional and must follow the MovieRepository constructor's order.
     * liveRepositoryProvider and userRepositoryProvider are read as LocalMovieDao and
     * LatestCommentDao, so a change to either binding's type breaks this method at run time.
     */
    fun createMovieUseCase(): MovieRepository {
        val context = contextHolder.a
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
     * its own wrapper around whatever dataStoreProvider returns. The DataStore<*> cast does not
     * check the element type.
     */
    fun createDataStoreRepository(): PreferencesRepository {
        return PreferencesRepository(dataStoreProvider.get() as DataStore<*>)
    }

    /**
     * siteRepositoryProvider is read as an EffectDao and siteCacheProvider as an
     * EntityUpsertHelper. These casts, not the field names, state what the two bindings must
     * return.
     */
    fun createSiteUseCase(): ContentRepository {
        val httpClientInstance = httpClientProvider.get() as HttpClient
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
